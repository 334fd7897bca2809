// Stand-in for the virtualization engine's broadcast action names: the action that closes its
// waiting page once the engine is ready.
package core.broadcast.action;

public class ReceiverActions {
    public static String getCloseAction() {
        return "com.bradaro.action.CLOSE_WAITING";
    }
}
