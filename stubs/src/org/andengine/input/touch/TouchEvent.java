// AndEngine stand-in: a scene touch event.
package org.andengine.input.touch;

public class TouchEvent {
}
