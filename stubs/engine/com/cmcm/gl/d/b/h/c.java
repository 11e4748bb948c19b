// Stand-in for the launcher's GL engine, which no registry serves: a scene node.
package com.cmcm.gl.d.b.h;

import com.cmcm.gl.engine.scene.node.SceneObject;

public class c extends SceneObject {
    /**
     * The node's frame; nothing here.
     */
    public void a() {
    }

    /**
     * Asks the renderer for another frame. The host here draws every frame anyway.
     */
    public void a_() {
    }
}
