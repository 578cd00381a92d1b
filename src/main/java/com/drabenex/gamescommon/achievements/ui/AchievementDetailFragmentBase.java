/*
 * Holds the state and view references of the achievement detail screen and fills them from an
 * AchievementDTO. onViewCreated binds the view fields, and populateViews, called afterwards by the
 * subclass, shows either the obtained layout or the locked layout with progress and a greyed icon.
 * Close and back go to the presenter, while share hands the achievement to the host as a
 * ShareListener. getEmptyHost supplies a ShareListener that does nothing, and each resume plays
 * the unlock sound when the context is a SoundActivity.
 */
package com.drabenex.gamescommon.achievements.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabenex.gamescommon.SoundConstants;
import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.datasource.dto.AchievementDTO;
import com.drabenex.gamescommon.sound.SoundActivity;
import com.drabenex.gamescommon.sound.SoundManager;
import com.drabenex.utils.KeyboardUtils;
import com.drabenex.tools.navigation.BaseFragment;
import com.drabenex.tools.navigation.BaseFragmentActivity;

public class AchievementDetailFragmentBase extends BaseFragment implements BaseFragmentActivity.HostProvider {

	/**
	 * Must be set before populateViews runs, which dereferences it without a check.
	 */
	protected AchievementDTO achievement;
	protected View shareButton;
	protected View rewardsContainer;
	protected TextView lockedText;
	protected TextView coinRewardText;
	protected TextView titleText;
	protected TextView descriptionText;
	protected TextView rewardsValueText;
	protected ImageView iconView;
	protected ProgressBar progressBar;
	protected boolean isUser = true;
	protected AchievementListener presenter;
	
	protected SoundManager soundManager;

    @Override
    public Object getEmptyHost() {
        return createDefaultListener();
    }

	/**
	 * Its onShare ignores the achievement, so sharing through this listener has no effect.
	 */
	public ShareListener createDefaultListener() {
		return new ShareListener(){

			@Override
			public void onShare(AchievementDTO achievement) {
				
			}
			
		};
	}

	/**
	 * isUser is not passed, so the field default of true applies.
	 */
	public static Fragment newInstance(AchievementDTO achievement) {
		return AchievementDetailFragment.builder().achievement(achievement).build();
	}

	public static Fragment newInstance(AchievementDTO achievement,boolean isUser) {
		return AchievementDetailFragment.builder().achievement(achievement).isUser(isUser).build();
	}

	protected void populateViews() {

		if (!isUser) {
			// INVISIBLE rather than GONE keeps the space these views take in the layout.
			rewardsContainer.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
		}
		int id = achievement.getId();
		
		// Pads to two digits, so id 7 gives "achievement_07" and id 12 gives "achievement_12"; ids
		// of three digits or more are used unpadded.
		String numberSufix = id < 10 ? "0" + id : String.valueOf(id);
		// A result of 0 is treated as "no icon" by both icon branches below.
		int iconImageID = KeyboardUtils.getResourceId(getAppContext(), "achievement_"
				+ numberSufix);

		titleText.setText(achievement.getTitle());
		rewardsValueText.setText(String.valueOf(achievement.getRewards()));
		descriptionText.setText(achievement.getDescription());

		// Obtained achievements show the plain icon and no progress; every other status shows
		// progress, a tinted icon and the locked labels.
		if (achievement.getStatus() == AchievementDTO.Status.OBTAINED) {
			progressBar.setVisibility(View.GONE);
			if (iconImageID != 0)
				iconView.setImageResource(iconImageID);
		} else {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(achievement.getPercent());

			loadIconWithTint(iconImageID);

			// Share is hidden for locked achievements even when isUser is true.
			shareButton.setVisibility(View.GONE);

			lockedText.setText(AppResources.Strings.achievement_locked);
			coinRewardText.setText(AppResources.Strings.coin_reward);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fields are bound here, so populateViews must run only after this method.
		shareButton = view.findViewById(AppResources.Id.share);
		rewardsContainer = view.findViewById(AppResources.Id.container_rewards);
		lockedText = (TextView) view.findViewById(AppResources.Id.achievement_acomplished);
		coinRewardText = (TextView) view.findViewById(AppResources.Id.rewards);
		titleText = (TextView) view.findViewById(AppResources.Id.title);
		descriptionText = (TextView) view.findViewById(AppResources.Id.description);
		rewardsValueText = (TextView) view.findViewById(AppResources.Id.rewards_value);
		iconView = (ImageView) view.findViewById(AppResources.Id.icon);
		progressBar = (ProgressBar) view
				.findViewById(AppResources.Id.achievement_progress_bar);

	}

	@Override
	public void onResume() {
		super.onResume();
		// soundManager is assigned by the subclass during onCreate, before any resume.
		if (getAppContext() instanceof SoundActivity){
			soundManager.play(SoundConstants.ACHIEVEMENT_UNLOCKED_SOUND);
		}
	}

	/**
	 * Shows the icon greyed out, as used for achievements not yet obtained.
	 */
	private void loadIconWithTint(int iconImageID) {

		// With no resource, iconView keeps whatever image the layout gave it.
		if (iconImageID == 0)
			return;

		int iconColor = Color.parseColor("#474747");
		// SRC_ATOP paints the grey only over the icon's opaque pixels, leaving a grey silhouette
		// of the original shape.
		PorterDuff.Mode iconMode = PorterDuff.Mode.SRC_ATOP;

		Drawable icon = ContextCompat.getDrawable(getAppContext(), iconImageID);
		icon.setColorFilter(iconColor, iconMode);

		iconView.setImageDrawable(icon);
	}


	public void onCloseClicked() {
		// With no presenter, close and back do nothing.
		if (presenter != null)
			presenter.close();
	}

	protected void onShareClicked() {
        // The host must implement ShareListener, otherwise this cast throws ClassCastException.
        ShareListener shareListener = (ShareListener)host;
		shareListener.onShare(achievement);
	}

	/**
	 * Always reports the back press as handled, so it is never passed on further.
	 */
	public boolean onBackPressed() {
 		onCloseClicked();
		return true;
	}


    public interface ShareListener {
        void onShare(AchievementDTO achievement);
    }

}
