package app.callback4;

public class EmptyPlaybackListener {
}
