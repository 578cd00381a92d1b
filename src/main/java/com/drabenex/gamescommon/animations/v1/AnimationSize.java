/*
 * Holds an integer width and height, exposed only through read-only getters.
 */
package com.drabenex.gamescommon.animations.v1;

public class AnimationSize {
	private int width;
	private int height;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

}
