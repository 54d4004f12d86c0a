// AndEngine stand-in: the root entity the engine updates and draws.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;

public class Scene extends Entity {
}
