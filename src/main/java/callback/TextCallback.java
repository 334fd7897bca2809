package callback;

/**
 * Receives fetched text as a single string; onFailed is called when no text came.
 */
public interface TextCallback{
    public abstract void onText(String str) throws Exception;

    void onFailed();
}
