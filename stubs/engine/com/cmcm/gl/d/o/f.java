// Stand-in for the launcher's GL engine, which no registry serves: a texture, which takes its
// bitmap from its source the first time a sprite binds it; nothing is uploaded.
package com.cmcm.gl.d.o;

import android.graphics.Bitmap;

public class f {
    private final i source;
    private Bitmap bitmap;

    public f(i source) {
        this.source = source;
    }

    public void bind() {
        if (bitmap == null) {
            bitmap = source.a();
        }
    }
}
