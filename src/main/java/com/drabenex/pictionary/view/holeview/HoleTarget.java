/*
 * Empty marker interface for surfaces passed to HoleDrawer; HoleView implements it.
 */
package com.drabenex.pictionary.view.holeview;

public interface HoleTarget {
	
}
