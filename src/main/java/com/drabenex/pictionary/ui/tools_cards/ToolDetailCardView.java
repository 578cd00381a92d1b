/*
 * Base for the tool detail cards. It inflates the shared card frame, puts the subclass layout into
 * its status area, binds the views, and then lets the presenter push the tool's data in. The
 * presenter calls back into the show, hide and set methods: the shared header and experience
 * display are handled here, and the rest is left to the status and upgrade subclasses. All of this
 * happens inside the constructor, before any subclass constructor body runs.
 */
package com.drabenex.pictionary.ui.tools_cards;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.tool.Augmentation;
import com.drabenex.pictionary.utils.TooltipHelper;
import com.drabenex.pictionary.view.ToolExperienceBar;

import java.util.List;

public abstract class ToolDetailCardView extends FrameLayout {

    /**
     * Kept so subclasses can reach the presenter after construction; all data binding goes through
     * it in bindPresenter.
     */
    protected ToolDetailCardPresenter presenter;

    @BindView(R.id.tool_detail_level_bar)
    protected ToolExperienceBar experienceBar;

    @BindView(R.id.tool_detail_level_number)
    protected TextView level;

    @BindView(R.id.tool_detail_title)
    protected TextView title;

    @BindView(R.id.tool_detail_locked)
    protected TextView lockedText;

    @BindView(R.id.tool_detail_progress_image)
    protected ImageView progressImage;

    @BindView(R.id.tool_detail_image)
    protected ImageView toolCharacterImage;

    public ToolDetailCardView(Context context, ToolDetailCardPresenter presenter) {
        super(context);
        initView(presenter);
    }

    private void initView(ToolDetailCardPresenter presenter) {
        this.presenter = presenter;

        inflate(getContext(), R.layout.view_tool_detail_card, this);

        // The subclass layout is inflated into the status container of the card
        inflate(getContext(), getLayoutId(), (ViewGroup) findViewById(R.id.tool_detail_status));

        // Binding comes after both inflates so ids from the subclass layout are found too;
        // ButterKnife runs the binding for the runtime class, so subclass fields are bound as
        // well.
        ButterKnife.bind(this);

        // Presenter callbacks write into bound views, so this must follow binding; the subclass
        // overrides it triggers run before the subclass constructor body.
        bindPresenter();
    }

    protected abstract int getLayoutId();

    private void bindPresenter() {
        presenter.bindColorSlots(this);
        presenter.bindAugmentations(this);
        presenter.bindStrokes(this);
        presenter.bindExperience(this);
        presenter.bindColorSlots(this);
        presenter.bindLockState(this);
        presenter.bindTitle(this);
        presenter.bindLevel(this);
        presenter.bindProgress(this);
        presenter.bindCharacterImage(this);
        setupTooltips();
    }

    public abstract void showColors();

    public abstract void hideColors();

    public abstract void setColors(List<ColorSlot> colors, List<ColorSlot> specialColors);

    public abstract void setAugmentations(List<Augmentation> feather, List<Augmentation> glow);

    public abstract void showStroke();

    public abstract void hideStroke();

    public abstract void showZoom();

    public void showLockedText() {
        lockedText.setVisibility(VISIBLE);
    }

    public abstract void hideZoom();

    public void hideLockedText() {
        lockedText.setVisibility(GONE);
    }

    public abstract void setStrokes(List<Stroke> strokes);

    public abstract void setExperience(int tool_xp);

    public void setTitle(int toolNameRes) {
        title.setText(toolNameRes);
    }

    public void showLevel() {
        level.setVisibility(VISIBLE);
    }

    public void hideLevel() {
        level.setVisibility(GONE);
    }

    public void setLevelTitle(int level) {
        this.level.setText(getResources().getString(R.string.level_number, level));
    }

    public void showExperienceBar() {
        experienceBar.setVisibility(VISIBLE);
        progressImage.setVisibility(GONE);
    }

    public void showProgressImage() {
        // INVISIBLE keeps the bar's space so the layout does not shift, whereas showExperienceBar
        // hides the image with GONE.
        experienceBar.setVisibility(INVISIBLE);
        progressImage.setVisibility(VISIBLE);

    }

    public void setExperienceBarProgress(int xp, int levelMinExperience) {
        experienceBar.setExperience(xp, levelMinExperience);
        experienceBar.setNumberTextSize(R.dimen.font_large_extra);
    }

    public void setExperienceBarImage(int progressImage) {
        this.progressImage.setImageDrawable(ContextCompat.getDrawable(getContext(), progressImage));
    }

    public void setCharacterImage(int toolCharacterImage, int currentLevel) {
        // The resource must be a level-list drawable or the cast throws; setting the level selects
        // the child whose level range includes currentLevel.
        LevelListDrawable drawable = (LevelListDrawable) ContextCompat.getDrawable(getContext(), toolCharacterImage);
        drawable.setLevel(currentLevel);
        // Only the selected child is given to the image view, not the level list itself.
        this.toolCharacterImage.setImageDrawable(drawable.getCurrent());
    }

    private void setupTooltips (){
        TooltipHelper.attachTooltip(experienceBar, R.string.tooltip_inventory_levelprogbar);
    }

}
