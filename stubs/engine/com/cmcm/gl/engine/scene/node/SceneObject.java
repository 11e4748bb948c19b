// Stand-in for the launcher's GL engine, which no registry serves: a plain scene object with a
// size, a position and a scale, and no drawing.
package com.cmcm.gl.engine.scene.node;

public class SceneObject {
    /**
     * An x, y, z holder.
     */
    public static class Vector {
        public float x;
        public float y;
        public float z;

        Vector(float x, float y, float z) {
            set(x, y, z);
        }

        public void reset() {
            set(0, 0, 0);
        }

        public void set(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    protected float width;
    protected float height;
    private final Vector position = new Vector(0, 0, 0);
    private final Vector scale = new Vector(1, 1, 1);

    public Vector position() {
        return position;
    }

    public Vector scale() {
        return scale;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
