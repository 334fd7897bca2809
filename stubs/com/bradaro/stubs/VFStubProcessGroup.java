// Stand-in for the virtualization engine's stub process components, one per process of a virtual
// app; the engine's callers use only the class name, which the stand-in keeps. It declares no
// component, since the stand-in starts no virtual app process.
package com.bradaro.stubs;

public final class VFStubProcessGroup {
    public static final class Companion {
        public static final class VFStubProcess {
        }
    }
}
