// Stand-in for the launcher's GL engine, which no registry serves: its text view is a plain
// TextView here.
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GLTextView extends TextView {
    public GLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
