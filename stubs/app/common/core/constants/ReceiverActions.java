// Stand-in for the virtualization engine's broadcast action that tells of a change to a virtual
// app's data.
package app.common.core.constants;

public class ReceiverActions {
    public static final ReceiverActions instance = new ReceiverActions();

    public String getAction() {
        return "com.bradaro.action.DATA_CHANGED";
    }
}
