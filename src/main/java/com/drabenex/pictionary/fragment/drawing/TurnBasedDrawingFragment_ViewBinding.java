/*
 * Connects TurnBasedDrawingFragment to its inflated layout: the constructor looks up each id in
 * the source view, assigns it to the matching fragment field, and installs debounced click
 * listeners that forward to redo, undo, clear and onStrokeSelectorClicked. unbind reverses this by
 * nulling the fields and removing the four listeners, and it may run only once per binding. The
 * fragment can use its bound fields only between construction and unbind.
 */
package com.drabenex.pictionary.fragment.drawing;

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
import com.drabenex.pictionary.view.SelectableColorBoardView;
import com.drabenex.pictionary.view.StrokeWidthButton;
import com.drabenex.pictionary.view.StrokeWidthSelectorView;

public class TurnBasedDrawingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the sign that the bindings are gone.
   */
  private TurnBasedDrawingFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the fragment fields
   * are nulled.
   */
  private View redoView;

  private View undoView;

  private View clearView;

  private View strokeWidthContainerView;

  public TurnBasedDrawingFragment_ViewBinding(final TurnBasedDrawingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is
    // missing, so a layout mismatch shows up at binding time rather than at first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", GameToolbar.class);
    target.emptyDrawingMessage = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_placeholder, "field 'emptyDrawingMessage'", LinearLayout.class);
    target.zoomPlaceholder = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_zoom_placeholder, "field 'zoomPlaceholder'", ImageView.class);
    target.drawingToolBar = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_brushes_layout, "field 'drawingToolBar'", DrawingToolBarView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_brushes_scroll, "field 'mScroll'", ViewGroup.class);
    target.mToolkitLayout = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_toolkit_layout, "field 'mToolkitLayout'", LinearLayout.class);
    target.mColorBoardView = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_palette, "field 'mColorBoardView'", SelectableColorBoardView.class);
    target.currentStrokeWidth = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_current_stroke_width, "field 'currentStrokeWidth'", StrokeWidthButton.class);
    target.strokeWidthSelectorView = Utils.findRequiredViewAsType(source, R.id.stroke_width_selector, "field 'strokeWidthSelectorView'", StrokeWidthSelectorView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root'", DismissViewGroup.class);
    target.sectionStrokeWidthUndoClear = Utils.findRequiredViewAsType(source, R.id.section_stroke_width_undo_clear, "field 'sectionStrokeWidthUndoClear'", LinearLayout.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.fragment_drawing_result_text, "field 'resultText'", AutoResizeTextView.class);
    target.zoomLayerView = Utils.findRequiredViewAsType(source, R.id.zoom_layer_view, "field 'zoomLayerView'", ZoomLayerView.class);
    // Redo, undo and clear serve both as fields and as click targets; DebouncingOnClickListener
    // filters out rapid repeat clicks, so a fast double tap reaches the fragment once.
    view = Utils.findRequiredView(source, R.id.fragment_drawing_redo, "field 'mRedo' and method 'redo'");
    target.mRedo = view;
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_drawing_undo, "field 'mUndo' and method 'undo'");
    target.mUndo = view;
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_drawing_clear, "field 'mClear' and method 'clear'");
    target.mClear = view;
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    target.mCanvas = Utils.findRequiredViewAsType(source, R.id.canvas_background, "field 'mCanvas'", ViewGroup.class);
    // The stroke-width container has no fragment field; only this binding keeps it, to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.fragment_drawing_current_stroke_width_container, "method 'onStrokeSelectorClicked'");
    strokeWidthContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStrokeSelectorClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TurnBasedDrawingFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.emptyDrawingMessage = null;
    target.zoomPlaceholder = null;
    target.drawingToolBar = null;
    target.mScroll = null;
    target.mToolkitLayout = null;
    target.mColorBoardView = null;
    target.currentStrokeWidth = null;
    target.strokeWidthSelectorView = null;
    target.root = null;
    target.sectionStrokeWidthUndoClear = null;
    target.resultText = null;
    target.zoomLayerView = null;
    target.mRedo = null;
    target.mUndo = null;
    target.mClear = null;
    target.mCanvas = null;

    // Listeners are removed so these views no longer call into the fragment after its view is
    // destroyed.
    redoView.setOnClickListener(null);
    redoView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    strokeWidthContainerView.setOnClickListener(null);
    strokeWidthContainerView = null;
  }
}
