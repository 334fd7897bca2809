// Stand-in for the virtualization engine's stub content provider, through which the outside reaches
// a virtual app's providers. The stand-in starts no virtual app, so there is no provider of one to
// map a URI to: a URI stays as it is.
package com.bradaro.stubs;

import android.net.Uri;

public class VFStubProvider {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public Uri mapUri(Uri uri, int userId) {
            return uri;
        }
    }
}
