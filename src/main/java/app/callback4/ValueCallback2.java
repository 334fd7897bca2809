package app.callback4;

public interface ValueCallback2 {
}
