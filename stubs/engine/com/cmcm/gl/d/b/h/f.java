// Stand-in for the launcher's GL engine, which no registry serves: a sprite that holds its
// texture and alpha; nothing is drawn.
package com.cmcm.gl.d.b.h;

public class f extends c {
    private com.cmcm.gl.d.o.f texture;
    private float alpha = 255;

    public f(float width, float height) {
        b(width, height);
    }

    public void a(com.cmcm.gl.d.o.f texture) {
        this.texture = texture;
        texture.bind();
    }

    public com.cmcm.gl.d.o.f getTexture() {
        return texture;
    }

    public void b(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @param alpha 0 to 255
     */
    public void g(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    public void onResume() {
        b();
    }

    public void onPause() {
        c();
    }

    public void onDestroy() {
        d();
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
