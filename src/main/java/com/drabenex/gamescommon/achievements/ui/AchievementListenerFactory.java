package com.drabenex.gamescommon.achievements.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.drabenex.gamescommon.datasource.dto.AchievementDTO;
import com.drabenex.tools.navigation.BaseFragmentActivity;

/**
 * The AchievementListener of a screen: closing goes back, a clicked achievement opens its detail
 * in the hosting BaseFragmentActivity.
 */
public final class AchievementListenerFactory {

    private AchievementListenerFactory() {
    }

    public static AchievementListener getInstance(final Context context) {
        return new AchievementListener() {
            @Override
            public void close() {
                if (context instanceof FragmentActivity) {
                    ((FragmentActivity) context).onBackPressed();
                }
            }

            @Override
            public void onAchievementClicked(AchievementDTO achievement) {
                if (context instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) context).showFragment(AchievementDetailFragmentBase.newInstance(achievement));
                }
            }
        };
    }

    public static AchievementListener getInstance_(Context context) {
        return getInstance(context);
    }
}
