// Stand-in for the launcher's GL engine, which no registry serves: the root node that the
// launcher hosts and updates once a frame.
package com.cmcm.gl.render.scene.node;

import com.cmcm.gl.d.b.h.c;
import com.cmcm.gl.d.b.h.d;

public class NodeGroup extends d {
    public void addChild(c child) {
        b(child);
    }

    public void update() {
        a();
    }
}
