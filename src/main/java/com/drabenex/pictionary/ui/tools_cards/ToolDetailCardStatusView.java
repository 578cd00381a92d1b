/*
 * Status variant of the tool detail card, filling the status area with the tool's current palette,
 * stroke widths and zoom augmentations. The base card calls these overrides through the presenter
 * while it is being constructed. The show and hide methods toggle whole sections between VISIBLE
 * and GONE, so hidden sections take no space.
 */
package com.drabenex.pictionary.ui.tools_cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.tool.Augmentation;
import com.drabenex.pictionary.utils.TooltipHelper;
import com.drabenex.pictionary.view.LockableColorBoardView;
import com.drabenex.pictionary.view.StrokeWidthButton;
import com.drabenex.pictionary.view.StrokeWidthSelectorView;
import com.drabenex.pictionary.view.ZoomAugmentationsStatusView;

import java.util.List;

public class ToolDetailCardStatusView extends ToolDetailCardView {

    @BindView(R.id.status_colors)
    protected ViewGroup statusColor;

    @BindView(R.id.status_stroke)
    protected View statusStroke;

    @BindView(R.id.status_zoom)
    protected LinearLayout zoomBoardView;

    @BindView(R.id.status_palette)
    protected LockableColorBoardView mColorBoardView;

    @BindView(R.id.status_stroke_board)
    protected StrokeWidthSelectorView mStrokeBoardView;

    @BindView(R.id.status_zoom_board)
    protected ZoomAugmentationsStatusView zoomAugmentationsStatusView;

    public ToolDetailCardStatusView(Context context, ToolDetailCardPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void showColors() {
        statusColor.setVisibility(VISIBLE);
    }

    @Override
    public void hideColors() {
        statusColor.setVisibility(GONE);
    }

    @Override
    public void setAugmentations(List<Augmentation> feather, List<Augmentation> glow) {
        // Both augmentation lists go to the zoom board unchanged.
        zoomAugmentationsStatusView.setUpAugmentations(feather, glow);
    }

    @Override
    public void setColors(List<ColorSlot> colors, List<ColorSlot> specialColors) {
        // Unlike the upgrade card, the status card passes the special colors on as well.
        mColorBoardView.setColorSlots(colors, specialColors);
    }

    @Override
    public void showStroke() {
        statusStroke.setVisibility(VISIBLE);
    }

    @Override
    public void hideStroke() {
        statusStroke.setVisibility(GONE);
    }

    @Override
    public void showZoom() {
        zoomBoardView.setVisibility(VISIBLE);
    }

    @Override
    public void hideZoom() {
        zoomBoardView.setVisibility(GONE);
    }

    @Override
    public void setStrokes(List<Stroke> strokes) {
        mStrokeBoardView.setUpStrokeWidthAvailable(strokes);
        // The listener is set after the selector's buttons are set up from the strokes, and it
        // only shows a tooltip; buttons in any other state get no reaction here.
        mStrokeBoardView.setButtonsClickListener(view -> {
            // Every clicked view is cast to StrokeWidthButton, so the selector must pass only
            // those to this listener.
            StrokeWidthButton stroke = (StrokeWidthButton) view;
            // Locked strokes show a tooltip instead of being selected
            if (stroke.getCurrentState() == 2) {
                TooltipHelper.showTooltip(view, R.string.tooltip_inventory_lockcolorstroke);
            }
        });
    }

    @Override
    public void setExperience(int experience) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tool_detail_card_status;
    }


}
