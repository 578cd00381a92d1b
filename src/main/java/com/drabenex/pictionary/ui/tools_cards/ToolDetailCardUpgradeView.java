/*
 * Upgrade variant of the tool detail card, showing what the next level grants: an experience
 * reward, a stroke, new colors and a zoom level. Hiding the colors or stroke section also shows
 * the two spacer views and doubles the weight of the two remaining sections, so the row stays
 * filled.
 */
package com.drabenex.pictionary.ui.tools_cards;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.tool.Augmentation;
import com.drabenex.pictionary.view.ColorBoardView;
import com.drabenex.pictionary.view.StrokeWidthButton;

import java.util.List;

public class ToolDetailCardUpgradeView extends ToolDetailCardView {

    @BindView(R.id.upgrade_stroke)
    protected StrokeWidthButton stroke;

    @BindView(R.id.upgrade_palette)
    protected ColorBoardView mColorBoardView;

    @BindView(R.id.upgrade_xp_reward)
    protected TextView mXpReward;

    @BindView(R.id.upgrade_stroke_view)
    protected LinearLayout mStrokeView;

    @BindView(R.id.upgrade_colors_view)
    protected LinearLayout mColorsView;

    @BindView(R.id.upgrade_xp_view)
    protected LinearLayout mXpView;

    @BindView(R.id.upgrade_zoom_view)
    protected LinearLayout zoomRewardSection;

    @BindView(R.id.upgrade_zoom_reward)
    protected TextView zoomRewardAmount;

    @BindView(R.id.upgrade_empty_left)
    protected View mEmptyLeftSpace;

    @BindView(R.id.upgrade_empty_right)
    protected View mEmptyRightSpace;

    public ToolDetailCardUpgradeView(Context context, ToolDetailCardPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void showColors() {
        mColorsView.setVisibility(VISIBLE);
    }

    @Override
    public void hideColors() {
        mColorsView.setVisibility(GONE);
        // The experience and stroke sections take the freed space.
        expandSections(mXpView, mStrokeView);
    }

    @Override
    public void setAugmentations(List<Augmentation> feather, List<Augmentation> glow) {
        // Only the first feather augmentation is shown, so the list must not be empty; a zoomLevel
        // of 2 reads "2 X".
        zoomRewardAmount.setText(feather.get(0).zoomLevel + " X");
    }

    @Override
    public void setColors(List<ColorSlot> colors, List<ColorSlot> specialColors) {
        // Special colors are ignored here.
        mColorBoardView.setColors(colors);
    }

    @Override
    public void showStroke() {
        mStrokeView.setVisibility(VISIBLE);
    }

    @Override
    public void hideStroke() {
        mStrokeView.setVisibility(GONE);
        expandSections(mXpView, mColorsView);
    }

    @Override
    public void showZoom() {
        zoomRewardSection.setVisibility(VISIBLE);
    }

    @Override
    public void hideZoom() {
        zoomRewardSection.setVisibility(GONE);
    }

    @Override
    public void setStrokes(List<Stroke> strokes) {
        // Only the first stroke is shown, so the list must hold at least one.
        stroke.setStroke(strokes.get(0));
        stroke.setNormal();

    }

    @Override
    public void setExperience(int experience) {
        // The amount is formatted into the xp_reward string resource.
        mXpReward.setText(getResources().getString(R.string.xp_reward, experience));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_tool_detail_card_upgrade;
    }

    /**
     * The spacers are made visible along with the weight change; the second parameter takes
     * whichever section is still visible, which is the colors section when the stroke is hidden.
     */
    private void expandSections(LinearLayout xpView, LinearLayout strokeView) {
        mEmptyLeftSpace.setVisibility(VISIBLE);
        mEmptyRightSpace.setVisibility(VISIBLE);
        expandWeight(xpView);
        expandWeight(strokeView);
    }

    private void expandWeight(LinearLayout linearLayout) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Weight 2 replaces whatever weight the layout gave, and reassigning the params makes the
        // change take effect in the next layout pass; the cast needs the section's parent to be a
        // LinearLayout.
        layoutParams.weight = 2f;
        linearLayout.setLayoutParams(layoutParams);
    }
}
