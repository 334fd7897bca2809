package app.callback4;

public interface VisibilityListener {
}
