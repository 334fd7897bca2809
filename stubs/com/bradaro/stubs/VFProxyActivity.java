// Stand-in for the virtualization engine's proxy activity; the engine's callers use only its class
// name, which the stand-in keeps. It declares no activity, since the stand-in starts no virtual app.
package com.bradaro.stubs;

public final class VFProxyActivity {
}
