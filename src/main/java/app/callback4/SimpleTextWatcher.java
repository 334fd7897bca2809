package app.callback4;

public class SimpleTextWatcher {
}
