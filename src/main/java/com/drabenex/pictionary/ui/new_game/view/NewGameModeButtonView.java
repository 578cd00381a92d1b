/*
 * Builds a mode button from its own layout and XML attributes, and switches it between visual
 * states. Construction inflates the layout, binds the views, reads up to five optional styled
 * values, applies the icon, title and subtitle, and starts in the disabled state. The enabled and
 * disabled states swap the background and scale the whole view to 1.0 or 0.75 at once. The
 * unavailable state adds 0.5 alpha on top of disabled, and only setAvailableState undoes that
 * alpha.
 */
package com.drabenex.pictionary.ui.new_game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.utils.TooltipHelper;

public class NewGameModeButtonView extends FrameLayout {

    @BindView(R.id.background)
    protected View backgroundView;

    @BindView(R.id.icon)
    protected ImageView iconView;

    @BindView(R.id.subtitle)
    protected TextView subtitleView;

    @BindView(R.id.title)
    protected TextView titleView;

    /**
     * Each stays empty when its attribute is absent, so the matching setter never runs and the
     * layout's default is kept.
     */
    private Optional<Drawable> enabledBackground = Optional.empty();
    private Optional<Drawable> disabledBackground = Optional.empty();
    private Optional<Drawable> iconDrawable = Optional.empty();
    private Optional<String> titleText = Optional.empty();
    private Optional<String> subtitleText = Optional.empty();

    public NewGameModeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NewGameModeButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setEnabledState() {
        enabledBackground.executeIfPresent(EnabledBackgroundSetter.create(backgroundView));
        scaleView(1.0f);
    }

    public void setDisabledState() {
        disabledBackground.executeIfPresent(DisabledBackgroundSetter.create(backgroundView));
        scaleView(0.75f);
    }

    public void setUnavailableState(){
        setDisabledState();
        setAlpha(0.5f);
    }

    /**
     * Restores only alpha; background and scale stay as the last enabled or disabled call left
     * them.
     */
    public void setAvailableState() { setAlpha(1f); }

    public void showUnavailableMessage(){
        TooltipHelper.showTooltip(iconView, R.string.mode_unavailable_lang);
    }

    /**
     * Order matters: views must be bound before bindDrawables uses them, and attributes must be
     * read before their values are applied.
     */
    private void initView(Context context, AttributeSet attrs) {
        setupView(context);
        readAttributes(context, attrs);
        bindDrawables();
    }

    private void setupView(Context context) {
        inflate(context, R.layout.view_newgame_mode_button, this);
        ButterKnife.bind(this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // With no attrs every value stays empty, so the button keeps its layout defaults and only
        // the disabled scale applies.
        if (attrs != null) {
            TypedArray styledAttributes =
                    context.getTheme().obtainStyledAttributes(attrs,
                            AppIds.ColorableProgressBarStyleable.NewGameModeButtonView, 0, 0);
            // Indices follow the styleable array: 0 is the enabled background, 1 the disabled
            // background, 2 the icon, 3 the subtitle and 4 the title.
            enabledBackground = Optional.ofNullable(styledAttributes.getDrawable(0));
            disabledBackground = Optional.ofNullable(styledAttributes.getDrawable(1));
            iconDrawable = Optional.ofNullable(styledAttributes.getDrawable(2));
            titleText = Optional.ofNullable(styledAttributes.getString(4));
            subtitleText = Optional.ofNullable(styledAttributes.getString(3));
            // Recycling hands the TypedArray back to the framework, so it must come after every
            // read.
            styledAttributes.recycle();
        }
    }

    private void bindDrawables() {
        iconDrawable.executeIfPresent(IconDrawableSetter.create(iconView));
        titleText.executeIfPresent(TitleTextSetter.create(titleView));
        subtitleText.executeIfPresent(SubtitleTextSetter.create(subtitleView));

        // A new button starts disabled at 0.75 scale until its host calls setEnabledState.
        setDisabledState();
    }

    private void scaleView(float toScale) {
        // A duration of 0 makes the scale jump instead of animating; with 1.0 or 0.75 both axes
        // change together.
        animate().scaleX(toScale).scaleY(toScale).setDuration(0).start();
    }
}
