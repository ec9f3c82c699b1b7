// Stand-in for desugar's runtime ThrowableExtension (com.google.devtools.build.android.desugar.runtime),
// which the desugaring tool put in place of Throwable calls; here they go straight to Throwable.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }
}
