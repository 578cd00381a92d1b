/*
 * Anti-aliased paint using DST_OUT, so shapes drawn with it erase the existing pixels beneath
 * them, cutting holes.
 */
package com.drabenex.pictionary.view.holeview;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class HolePaint extends Paint {

    public HolePaint() {
        setAntiAlias(true);
        setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

}
