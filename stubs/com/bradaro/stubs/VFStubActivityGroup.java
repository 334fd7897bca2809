// Stand-in for the virtualization engine's stub activities, in which virtual apps' activities run;
// the engine's callers use only their class names, which the stand-in keeps. It declares no
// activity, since the stand-in starts no virtual app.
package com.bradaro.stubs;

public final class VFStubActivityGroup {
    public static final class Companion {
        public static final class VFStubActivity {
        }

        public static final class VFStubActivityH {
        }

        public static final class VFStubActivityS {
        }
    }
}
