/*
 * Fills FreeDrawingFragment's bound view fields and click handlers from the inflated layout; this
 * is the ButterKnife binding class for FreeDrawingFragment. The constructor looks up each id,
 * assigns the target's fields, and attaches debounced click listeners that call redo, undo, clear
 * and onStrokeSelectorClicked. unbind nulls the same fields and detaches those four listeners. The
 * clickable views are also kept in their own fields so unbind can reach them after the target's
 * fields are gone.
 */
package com.drabenex.pictionary.freedrawing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.drawing.zoom.ZoomLayerView;
import com.drabenex.pictionary.view.DismissViewGroup;
import com.drabenex.pictionary.view.DrawingToolBarView;
import com.drabenex.pictionary.view.SelectableColorBoardView;
import com.drabenex.pictionary.view.StrokeWidthButton;
import com.drabenex.pictionary.view.StrokeWidthSelectorView;

public class FreeDrawingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to detect a second call.
   */
  private FreeDrawingFragment target;

  /**
   * These four views are kept here so their listeners can be removed after the target's fields are
   * nulled. The stroke width container has no field on the target at all.
   */
  private View redoView;
  private View undoView;
  private View clearView;
  private View strokeSelectorContainerView;

  /**
   * ButterKnife's findRequiredView and findRequiredViewAsType throw when an id is missing or the
   * view has the wrong type. A layout mismatch therefore fails at bind time instead of surfacing
   * later as a null field.
   */
  public FreeDrawingFragment_ViewBinding(final FreeDrawingFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FreeDrawingToolbar.class);
    target.emptyDrawingMessage = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_placeholder, "field 'emptyDrawingMessage'", LinearLayout.class);
    target.zoomPlaceholder = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_zoom_placeholder, "field 'zoomPlaceholder'", ImageView.class);
    target.drawingToolBar = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_brushes_layout, "field 'drawingToolBar'", DrawingToolBarView.class);
    target.colorBoardView = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_palette, "field 'colorBoardView'", SelectableColorBoardView.class);
    target.currentStrokeWidth = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_current_stroke_width, "field 'currentStrokeWidth'", StrokeWidthButton.class);
    target.strokeWidthSelectorView = Utils.findRequiredViewAsType(source, R.id.stroke_width_selector, "field 'strokeWidthSelectorView'", StrokeWidthSelectorView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root'", DismissViewGroup.class);
    target.sectionStrokeWidthUndoClear = Utils.findRequiredViewAsType(source, R.id.section_stroke_width_undo_clear, "field 'sectionStrokeWidthUndoClear'", LinearLayout.class);
    target.zoomLayerView = Utils.findRequiredViewAsType(source, R.id.zoom_layer_view, "field 'zoomLayerView'", ZoomLayerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_drawing_redo, "field 'redoButton' and method 'redo'");
    target.redoButton = view;
    redoView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset is posted to
    // the main thread, so a fast double tap runs redo once. The same applies to undo, clear and
    // the stroke container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_drawing_undo, "field 'undoButton' and method 'undo'");
    target.undoButton = view;
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_drawing_clear, "field 'clearCanvasButton' and method 'clear'");
    target.clearCanvasButton = view;
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    target.canvas = Utils.findRequiredViewAsType(source, R.id.canvas_background, "field 'canvas'", ViewGroup.class);
    // Bound only for its click handler. The target has no field for this view.
    view = Utils.findRequiredView(source, R.id.fragment_drawing_current_stroke_width_container, "method 'onStrokeSelectorClicked'");
    strokeSelectorContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStrokeSelectorClicked();
      }
    });
  }

  /**
   * Clears target first, so a second call throws. It then nulls every field the constructor set
   * and removes the click listeners, so the views no longer hold lambdas that reference the
   * fragment.
   */
  @Override
  public void unbind() {
    FreeDrawingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyDrawingMessage = null;
    target.zoomPlaceholder = null;
    target.drawingToolBar = null;
    target.colorBoardView = null;
    target.currentStrokeWidth = null;
    target.strokeWidthSelectorView = null;
    target.root = null;
    target.sectionStrokeWidthUndoClear = null;
    target.zoomLayerView = null;
    target.redoButton = null;
    target.undoButton = null;
    target.clearCanvasButton = null;
    target.canvas = null;

    redoView.setOnClickListener(null);
    redoView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    strokeSelectorContainerView.setOnClickListener(null);
    strokeSelectorContainerView = null;
  }
}
