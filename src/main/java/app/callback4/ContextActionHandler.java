package app.callback4;

public interface ContextActionHandler<T> {
}
