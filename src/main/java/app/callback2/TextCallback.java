package app.callback2;

/**
 * Receives changed text as a single string.
 */
public interface TextCallback{
    public abstract void onTextChanged(String str);
}
