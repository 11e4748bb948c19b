/*
 * Checks each wallpaper Effect in isolation on a fixed node: prepare sets the starting pose, and
 * update(node, fraction) sets the pose for that fraction of the animation. assertNode compares
 * position x and y, a uniform x/y scale and the separate z scale.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import static org.junit.Assert.assertEquals;

import com.cmcm.gl.d.b.h.f;
import com.cmcm.gl.engine.scene.node.SceneObject;
import com.telbenex.common.utils.DisplayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    private final SceneObject node = new f(400, 600);

    @Before
    public void initScreen() {
        // 320x470: a 400x600 node zoomed by 1.3 reaches 100 px past each side and 155 px past
        // the top and bottom.
        DisplayUtils.init(RuntimeEnvironment.getApplication());
    }

    private void assertNode(float x, float y, float scale, float scaleZ) {
        assertEquals(x, node.position().x, 0.01f);
        assertEquals(y, node.position().y, 0.01f);
        assertEquals(scale, node.scale().x, 0.001f);
        assertEquals(scale, node.scale().y, 0.001f);
        assertEquals(scaleZ, node.scale().z, 0.001f);
    }

    @Test
    public void pansZoomAndMoveTowardTheirCorner() {
        Effect[] pans = {new PanRight(), new PanLeft(), new PanDown(), new PanUp(),
                new PanBottomLeft(), new PanBottomRight(), new PanTopLeft(), new PanTopRight()};
        float[][] ends = {{100, 0}, {-100, 0}, {0, 155}, {0, -155},
                {-100, 155}, {100, 155}, {-100, -155}, {100, -155}};
        for (int i = 0; i < pans.length; i++) {
            // A junk position that prepare must overwrite with the centre.
            node.position().set(7, 7, 7);
            pans[i].prepare(node);
            assertNode(0, 0, 1.3f, 1);
            pans[i].update(node, 0.5f);
            // Motion is linear in the fraction: at 0.5 a pan is halfway, for example 50 px of
            // PanRight's 100.
            assertNode(ends[i][0] / 2, ends[i][1] / 2, 1.3f, 1);
            pans[i].update(node, 1);
            assertNode(ends[i][0], ends[i][1], 1.3f, 1);
        }
    }

    @Test
    public void zoomsStopShortOfTheirEndScale() {
        Effect in = new ZoomInEffect();
        in.prepare(node);
        assertNode(0, 0, 1f, 1);
        in.update(node, 0.5f);
        // Zoom in reaches 1.15 by the halfway point and holds it at 1, never reaching the 1.3 that
        // zoom out starts from.
        assertNode(0, 0, 1.15f, 1);
        in.update(node, 1);
        assertNode(0, 0, 1.15f, 1);

        Effect out = new ZoomOutEffect();
        out.prepare(node);
        assertNode(0, 0, 1.3f, 1);
        out.update(node, 0.5f);
        // Zoom out falls from 1.3 to the same 1.15 and likewise stays there.
        assertNode(0, 0, 1.15f, 1);
        out.update(node, 1);
        assertNode(0, 0, 1.15f, 1);
    }

    @Test
    public void hideFlattensOnUpdateAndIdleResetsOnPrepare() {
        node.position().set(5, 5, 5);
        Effect hide = new HideEffect();
        hide.prepare(node);
        // Hide's prepare leaves the node alone; only update resets it.
        assertEquals(5, node.position().x, 0f);
        hide.update(node, 0.3f);
        // Flattened: centred, with scale 1 in x and y and 0 in z.
        assertNode(0, 0, 1f, 0);

        node.position().set(5, 5, 5);
        node.scale().set(2, 2, 2);
        Effect idle = new IdleEffect();
        // Idle's prepare brings the junk position and the scale of 2 back to the centre and to 1
        // on every axis.
        idle.prepare(node);
        idle.update(node, 0.7f);
        assertNode(0, 0, 1f, 1);
    }
}
