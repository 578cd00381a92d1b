/*
 * Binds the status card's six section and board fields on top of the base card's fields. Because
 * the subclass layout is inflated into the base card's status container, every id is looked up
 * from the same source view.
 */
package com.drabenex.pictionary.ui.tools_cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.LockableColorBoardView;
import com.drabenex.pictionary.view.StrokeWidthSelectorView;
import com.drabenex.pictionary.view.ZoomAugmentationsStatusView;

public class ToolDetailCardStatusView_ViewBinding extends ToolDetailCardView_ViewBinding {
  private ToolDetailCardStatusView target;

  public ToolDetailCardStatusView_ViewBinding(ToolDetailCardStatusView target, View source) {
    // The base binding runs first and assigns the shared card fields, such as the title and the
    // experience bar.
    super(target, source);

    this.target = target;

    target.statusColor = Utils.findRequiredViewAsType(source, R.id.status_colors, "field 'statusColor'", ViewGroup.class);
    target.statusStroke = Utils.findRequiredView(source, R.id.status_stroke, "field 'statusStroke'");
    target.zoomBoardView = Utils.findRequiredViewAsType(source, R.id.status_zoom, "field 'zoomBoardView'", LinearLayout.class);
    target.mColorBoardView = Utils.findRequiredViewAsType(source, R.id.status_palette, "field 'mColorBoardView'", LockableColorBoardView.class);
    target.mStrokeBoardView = Utils.findRequiredViewAsType(source, R.id.status_stroke_board, "field 'mStrokeBoardView'", StrokeWidthSelectorView.class);
    target.zoomAugmentationsStatusView = Utils.findRequiredViewAsType(source, R.id.status_zoom_board, "field 'zoomAugmentationsStatusView'", ZoomAugmentationsStatusView.class);
  }

  @Override
  public void unbind() {
    ToolDetailCardStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of nulling the
    // fields twice.
    this.target = null;

    target.statusColor = null;
    target.statusStroke = null;
    target.zoomBoardView = null;
    target.mColorBoardView = null;
    target.mStrokeBoardView = null;
    target.zoomAugmentationsStatusView = null;

    // The base fields are cleared last, after this class's own.
    super.unbind();
  }
}
