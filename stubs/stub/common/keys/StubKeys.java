// Stand-in for the virtualization engine's extra name of the intent a stub broadcast carries.
package stub.common.keys;

public class StubKeys {
    public static final StubKeys INSTANCE = new StubKeys();

    public String getTargetIntentKey() {
        return "vf_target_intent";
    }
}
