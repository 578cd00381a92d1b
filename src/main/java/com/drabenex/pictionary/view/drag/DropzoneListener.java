package com.drabenex.pictionary.view.drag;

import android.view.DragEvent;
import android.view.View;

/**
 * A drop zone for a dragged drawing: the zone dims while the drawing is over it and lights up
 * again when the drag leaves or ends; the dropped drawing is shown again.
 */
public class DropzoneListener implements View.OnDragListener {

    private static final float HOVER_ALPHA = 0.6f;

    @Override
    public boolean onDrag(View zone, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return event.getLocalState() instanceof View;
            case DragEvent.ACTION_DRAG_ENTERED:
                zone.setAlpha(HOVER_ALPHA);
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
            case DragEvent.ACTION_DRAG_ENDED:
                zone.setAlpha(1f);
                return true;
            case DragEvent.ACTION_DROP:
                zone.setAlpha(1f);
                ((View) event.getLocalState()).setVisibility(View.VISIBLE);
                return true;
            default:
                return true;
        }
    }
}
