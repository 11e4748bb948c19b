// Stand-in for the launcher's GL engine, which no registry serves: where a texture's bitmap
// comes from.
package com.cmcm.gl.d.o;

import android.graphics.Bitmap;

public abstract class i {
    public abstract Bitmap a();
}
