// Stand-in for the virtualization engine's name of the host's private folder that holds the
// virtual apps' data (the same "vfengine" folder as its other files).
package app.common.core.constants;

public class PathConstants {
    public static final PathConstants instance = new PathConstants();

    public String getDataDirName() {
        return "vfengine";
    }
}
