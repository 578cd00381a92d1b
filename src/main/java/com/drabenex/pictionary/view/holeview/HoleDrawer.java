/*
 * Callback that draws onto a HoleTarget; HoleView calls each one every draw pass.
 */
package com.drabenex.pictionary.view.holeview;

public interface HoleDrawer {

    void draw(HoleTarget holeTarget);

}
