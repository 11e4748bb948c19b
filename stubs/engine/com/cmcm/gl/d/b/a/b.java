// Stand-in for the launcher's GL engine, which no registry serves: the render thread, which
// here is the caller's own thread.
package com.cmcm.gl.d.b.a;

public class b {
    private static final b INSTANCE = new b();

    public static b e() {
        return INSTANCE;
    }

    public void c(Runnable runnable) {
        runnable.run();
    }
}
