// Stand-in for the virtualization engine's shared text constants: the empty text it answers with.
package app.common.core.constants;

public class DefaultStrings {
    public static final DefaultStrings instance = new DefaultStrings();

    public String getEmpty() {
        return "";
    }
}
