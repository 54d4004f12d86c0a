// AndEngine stand-in: the scene drawn over the main scene, updated with the camera.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
