/*
 * Animation load/play states and one-shot versus infinite repeat modes.
 */
package com.drabenex.gamescommon.animations;

public interface AnimationTypes {
	
	public enum AnimationState {
		EMPTY,
		PRE_LOADED,
		LOADED,
		PLAYING
	}
	
	public enum RepeatMode {
		INFINITE,
		ONESHOT
	}

}
