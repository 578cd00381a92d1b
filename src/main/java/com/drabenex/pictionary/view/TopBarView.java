/*
 * A top bar that shows the player's coins, gems and experience bar and passes taps on its
 * settings, coins and gems areas to listeners supplied by the caller. It keeps the last
 * PlayerProgressViewModel it received, so the next update can choose between an animated and a
 * direct experience bar change. Coin and gem amounts arrive as ready-made strings.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.playerprogressup.ExperienceProgressBar;
import com.drabenex.pictionary.ui.playerprogressup.animation.ExperienceBarPresenter;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel;
import com.drabenex.pictionary.utils.ResourceUtils;
import com.drabenex.pictionary.utils.TooltipHelper;

public class TopBarView extends FrameLayout {

    @BindView(R.id.dashboard_status_settings_image)
    protected View mSettingsButton;

    @BindView(R.id.dashboard_status_coins_layout)
    protected View mCoinsLayout;

    @BindView(R.id.dashboard_status_coins_image)
    protected View mCoinsImageView;

    @BindView(R.id.dashboard_status_coins_quantity)
    protected TextView mCoinsTextView;

    @BindView(R.id.dashboard_status_gems_layout)
    protected View mGemsLayout;

    @BindView(R.id.dashboard_status_gems_image)
    protected View mGemsImageView;

    @BindView(R.id.dashboard_status_gems)
    protected TextView mGemsTextView;

    @BindView(R.id.dashboard_status_experience_bar)
    protected ExperienceProgressBar mExperienceBar;

    @BindView(R.id.top_bar_coins_market_link)
    protected View topBarCoinMarketLink;


    @BindView(R.id.top_bar_gem_market_link)
    protected View topBarGemsMarketLink;

    /**
     * Starts empty, so the first real progress is compared against the empty model's experience.
     */
    private PlayerProgressViewModel currentProgress = PlayerProgressViewModel.createEmpty();

    public TopBarView(Context context) {
        super(context);
        initView();
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_top_bar, this);
        ButterKnife.bind(this);
    }

    public void setSettingsClickListener(OnClickListener listener) {
        mSettingsButton.setOnClickListener(listener);
    }

    /**
     * The same listener goes to both the coins area and its market link, so tapping either has the
     * same effect.
     */
    public void setCoinLinkClickListener(OnClickListener listener){
        mCoinsLayout.setOnClickListener(listener);
        topBarCoinMarketLink.setOnClickListener(listener);
    }

    /**
     * As with coins, both the gems area and its market link share one listener.
     */
    public void setGemsLinkClickListener(OnClickListener listener){
        mGemsLayout.setOnClickListener(listener);
        topBarGemsMarketLink.setOnClickListener(listener);

    }

    /**
     * The text is shown exactly as given; no number formatting happens here.
     */
    public void setGems(String gems) {
        mGemsTextView.setText(gems);
    }

    public void setCoins(String coins) {
        mCoinsTextView.setText(coins);
    }

    public void setPlayerProgress(PlayerProgressViewModel progress) {
        // An experience change runs the animated update through a new presenter. Otherwise
        // progress is shown directly without animation. currentProgress starts as
        // PlayerProgressViewModel.createEmpty().
        if (currentProgress.getExperience() != progress.getExperience()) {
            ExperienceBarPresenter presenter = new ExperienceBarPresenter(mExperienceBar);
            presenter.bindViewModel(progress);
            presenter.update();
        } else {
            mExperienceBar.setViewModel(progress);
        }
        // Stored after both branches, so the next call compares against the latest experience.
        currentProgress = progress;
    }

    /**
     * Format arguments, in order: the increment, the max level and the localized level label from
     * tooltip_topbar_xplevel.
     */
    public void setTooltipExperience(int increment, int maxLevel) {
        TooltipHelper.setTooltip(mExperienceBar, R.string.tooltip_topbar_xp_format,
                new Object[]{increment, maxLevel, ResourceUtils.getString(R.string.tooltip_topbar_xplevel)});
    }
}
