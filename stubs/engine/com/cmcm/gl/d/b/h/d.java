// Stand-in for the launcher's GL engine, which no registry serves: a group of nodes.
package com.cmcm.gl.d.b.h;

import java.util.ArrayList;

public class d extends c {
    private final ArrayList<c> children = new ArrayList<c>();

    public void b(c child) {
        children.add(child);
    }

    public boolean c(c child) {
        return children.remove(child);
    }

    public c getChildAt(int index) {
        return children.get(index);
    }

    @Override
    public void a() {
        for (c child : children) {
            child.a();
        }
    }
}
