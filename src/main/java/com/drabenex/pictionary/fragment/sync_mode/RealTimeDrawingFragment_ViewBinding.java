/*
 * Wires a RealTimeDrawingFragment to the views of its inflated layout. The constructor looks up
 * each view by resource id, stores it in the matching fragment field, and attaches click handlers
 * that forward redo, undo, clear and stroke-selector taps to fragment methods. unbind reverses
 * this by nulling the fragment's view fields and detaching the four listeners whose views it kept.
 * The constructor needs the fragment's root view with all listed ids present. unbind may run once
 * per binding; a second call throws.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.drawing.zoom.ZoomLayerView;
import com.drabenex.pictionary.view.AutoResizeTextView;
import com.drabenex.pictionary.view.DismissViewGroup;
import com.drabenex.pictionary.view.DrawingToolBarView;
import com.drabenex.pictionary.view.GameToolbar;
import com.drabenex.pictionary.view.GuesserWordView;
import com.drabenex.pictionary.view.SelectableColorBoardView;
import com.drabenex.pictionary.view.StrokeWidthButton;
import com.drabenex.pictionary.view.StrokeWidthSelectorView;

public class RealTimeDrawingFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, set to null by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private RealTimeDrawingFragment target;
    /**
     * The four clickable views are kept here only so unbind can remove their listeners later.
     */
    private View redoView;
    private View undoView;
    private View clearView;
    /**
     * The stroke-width container has no matching fragment field, so this is the only reference to
     * it and the only way unbind can reach its listener.
     */
    private View strokeSelectorView;

    /**
     * Each findRequired call throws if the id is absent or the view is not of the requested class.
     * The quoted description names the field or method for that error message. The captured
     * fragment parameter is used inside the click listeners, so they act on this fragment
     * instance.
     */
    public RealTimeDrawingFragment_ViewBinding(final RealTimeDrawingFragment realTimeDrawingFragment, View view) {
        this.target = realTimeDrawingFragment;
        realTimeDrawingFragment.guesserWordView = Utils.findRequiredViewAsType(view, R.id.guesser_word, "field 'guesserWordView'", GuesserWordView.class);
        realTimeDrawingFragment.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", GameToolbar.class);
        realTimeDrawingFragment.mTutorialView = Utils.findRequiredViewAsType(view, R.id.fragment_drawing_tutorial, "field 'mTutorialView'", LinearLayout.class);
        realTimeDrawingFragment.emptyDrawingMessage = Utils.findRequiredViewAsType(view, R.id.fragment_drawing_placeholder, "field 'emptyDrawingMessage'", LinearLayout.class);
        realTimeDrawingFragment.zoomPlaceholder = Utils.findRequiredViewAsType(view, R.id.fragment_drawing_zoom_placeholder, "field 'zoomPlaceholder'", ImageView.class);
        realTimeDrawingFragment.drawingToolBar = Utils.findRequiredViewAsType(view, R.id.fragment_drawing_brushes_layout, "field 'drawingToolBar'", DrawingToolBarView.class);
        realTimeDrawingFragment.mScroll = Utils.findRequiredViewAsType(view, R.id.fragment_drawing_brushes_scroll, "field 'mScroll'", ViewGroup.class);
        realTimeDrawingFragment.mToolkitLayout = Utils.findRequiredViewAsType(view, R.id.fragment_drawing_toolkit_layout, "field 'mToolkitLayout'", LinearLayout.class);
        realTimeDrawingFragment.mColorBoardView = Utils.findRequiredViewAsType(view, R.id.fragment_drawing_palette, "field 'mColorBoardView'", SelectableColorBoardView.class);
        realTimeDrawingFragment.currentStrokeWidth = Utils.findRequiredViewAsType(view, R.id.fragment_drawing_current_stroke_width, "field 'currentStrokeWidth'", StrokeWidthButton.class);
        realTimeDrawingFragment.strokeWidthSelectorView = Utils.findRequiredViewAsType(view, R.id.stroke_width_selector, "field 'strokeWidthSelectorView'", StrokeWidthSelectorView.class);
        realTimeDrawingFragment.root = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'root'", DismissViewGroup.class);
        realTimeDrawingFragment.sectionStrokeWidthUndoClear = Utils.findRequiredViewAsType(view, R.id.section_stroke_width_undo_clear, "field 'sectionStrokeWidthUndoClear'", LinearLayout.class);
        realTimeDrawingFragment.resultText = Utils.findRequiredViewAsType(view, R.id.fragment_drawing_result_text, "field 'resultText'", AutoResizeTextView.class);
        realTimeDrawingFragment.zoomLayerView = Utils.findRequiredViewAsType(view, R.id.zoom_layer_view, "field 'zoomLayerView'", ZoomLayerView.class);
        // The redo view is both published to the fragment as mRedo and kept locally for unbind.
        // Its DebouncingOnClickListener drops a click that arrives too soon after an earlier one,
        // so a rapid double tap calls redo once.
        View findRequiredView = Utils.findRequiredView(view, R.id.fragment_drawing_redo, "field 'mRedo' and method 'redo'");
        realTimeDrawingFragment.mRedo = findRequiredView;
        this.redoView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                realTimeDrawingFragment.redo();
            }
        });
        // Undo follows the same pattern as redo: a field assignment, a local copy for unbind, and
        // a debounced click that calls the fragment's undo.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.fragment_drawing_undo, "field 'mUndo' and method 'undo'");
        realTimeDrawingFragment.mUndo = findRequiredView2;
        this.undoView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                realTimeDrawingFragment.undo();
            }
        });
        // Clear is bound the same way; each tap that passes the debounce calls the fragment's
        // clear method.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.fragment_drawing_clear, "field 'mClear' and method 'clear'");
        realTimeDrawingFragment.mClear = findRequiredView3;
        this.clearView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                realTimeDrawingFragment.clear();
            }
        });
        realTimeDrawingFragment.mCanvas = Utils.findRequiredViewAsType(view, R.id.canvas_background, "field 'mCanvas'", ViewGroup.class);
        // Only the click is bound for this container; the fragment receives no reference to the
        // view itself.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.fragment_drawing_current_stroke_width_container, "method 'onStrokeSelectorClicked'");
        this.strokeSelectorView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                realTimeDrawingFragment.onStrokeSelectorClicked();
            }
        });
    }

    /**
     * Clearing target first means a second call sees null and reaches the exception instead of
     * touching views that are already released.
     */
    public void unbind() {
        RealTimeDrawingFragment realTimeDrawingFragment = this.target;
        if (realTimeDrawingFragment != null) {
            this.target = null;
            realTimeDrawingFragment.guesserWordView = null;
            realTimeDrawingFragment.mToolbar = null;
            realTimeDrawingFragment.mTutorialView = null;
            realTimeDrawingFragment.emptyDrawingMessage = null;
            realTimeDrawingFragment.zoomPlaceholder = null;
            realTimeDrawingFragment.drawingToolBar = null;
            realTimeDrawingFragment.mScroll = null;
            realTimeDrawingFragment.mToolkitLayout = null;
            realTimeDrawingFragment.mColorBoardView = null;
            realTimeDrawingFragment.currentStrokeWidth = null;
            realTimeDrawingFragment.strokeWidthSelectorView = null;
            realTimeDrawingFragment.root = null;
            realTimeDrawingFragment.sectionStrokeWidthUndoClear = null;
            realTimeDrawingFragment.resultText = null;
            realTimeDrawingFragment.zoomLayerView = null;
            realTimeDrawingFragment.mRedo = null;
            realTimeDrawingFragment.mUndo = null;
            realTimeDrawingFragment.mClear = null;
            realTimeDrawingFragment.mCanvas = null;
            // Listeners are removed before the references are dropped, because each anonymous
            // listener holds the fragment and would otherwise keep it reachable from the view.
            this.redoView.setOnClickListener(null);
            this.redoView = null;
            this.undoView.setOnClickListener(null);
            this.undoView = null;
            this.clearView.setOnClickListener(null);
            this.clearView = null;
            this.strokeSelectorView.setOnClickListener(null);
            this.strokeSelectorView = null;
            return;
        }
        // Reached only when unbind runs on a binding that has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
