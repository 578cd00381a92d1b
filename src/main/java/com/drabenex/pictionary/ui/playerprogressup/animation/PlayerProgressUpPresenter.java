/*
 * Coordinates the progress-up reveal: showProgress prepares three animators from the before and
 * after view models, and play runs them. The dialog animator runs first, and the star fill and
 * experience bar animations start only when its callback fires. The three animator fields stay
 * null until showProgress, so calling play before it does nothing. The stars are ten image views,
 * and the ones between the old and new level are chosen for filling.
 */
package com.drabenex.pictionary.ui.playerprogressup.animation;

import android.app.Dialog;
import android.widget.ImageView;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.ui.playerprogressup.ExperienceProgressBar;
import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpDialog;
import com.drabenex.pictionary.ui.playerprogressup.sound.PlayerProgressSoundActions;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public final class PlayerProgressUpPresenter {

    private final PlayerProgressUpDialog dialog;
    private final PlayerProgressSoundActions sound;

    /**
     * Each of these three is null until showProgress builds it and is replaced on every later
     * call.
     */
    private PlayerProgressUpAnimator animator;
    private StarFillAnimator stars;
    private ProgressAnimator barController;

    public PlayerProgressUpPresenter(PlayerProgressUpDialog playerProgressUpDialog, PlayerProgressSoundActions playerProgressUpSound) {
        super();
        Intrinsics.checkParameterIsNotNull(playerProgressUpDialog, "playerProgressUpDialog");
        Intrinsics.checkParameterIsNotNull(playerProgressUpSound, "playerProgressUpSound");
        dialog = playerProgressUpDialog;
        sound = playerProgressUpSound;
    }

    public final void showProgress(PlayerProgressViewModel fromPlayerProgressViewModel, PlayerProgressViewModel toPlayerProgressViewModel) {
        Intrinsics.checkParameterIsNotNull(fromPlayerProgressViewModel, "fromPlayerProgressViewModel");
        Intrinsics.checkParameterIsNotNull(toPlayerProgressViewModel, "toPlayerProgressViewModel");
        createAnimator();
        // The argument order is new level then old level, matching updateStars(newStars,
        // oldStars).
        updateStars(toPlayerProgressViewModel.getLevel(), fromPlayerProgressViewModel.getLevel());
        animateBar(fromPlayerProgressViewModel, toPlayerProgressViewModel);
    }

    public final void play() {
        PlayerProgressUpAnimator localAnimator = animator;
        if (localAnimator != null) {
            localAnimator.play(new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    this.playStarsAndBar();
                    return Unit.INSTANCE;
                }

                // Reads stars and barController when the callback fires, so it uses whatever
                // showProgress stored last; either one may be null and is then skipped.
                public final void playStarsAndBar() {
                    StarFillAnimator starFill = stars;
                    if (starFill != null) {
                        starFill.play();
                    }
                    ProgressAnimator barAnimator = barController;
                    if (barAnimator != null) {
                        barAnimator.play();
                    }
                }
            });
        }
    }

    private final void createAnimator() {
        animator = new PlayerProgressUpAnimator(dialog, sound);
        PlayerProgressUpAnimator localAnimator = animator;
        if (localAnimator != null) {
            localAnimator.hideViews();
        }

    }

    /**
     * Hands the bar to a new ProgressAnimator with both view models, then sets the bar's level
     * text to the old level.
     */
    private final void animateBar(PlayerProgressViewModel from, PlayerProgressViewModel to) {
        ExperienceProgressBar bar = (ExperienceProgressBar) ((Dialog)this.dialog).findViewById(AppIds.Id.experience_progress_bar);
        Intrinsics.checkExpressionValueIsNotNull(bar, "playerProgressUpDialog.experience_progress_bar");
        PlayerProgressSoundActions soundActions = sound;
        barController = new ProgressAnimator(bar, soundActions);
        ProgressAnimator localBar = barController;
        if (localBar != null) {
            localBar.setViewModels(from, to);
        }

        ((ExperienceProgressBar)((Dialog)dialog).findViewById(AppIds.Id.experience_progress_bar)).setLevel(from.getLevel());
    }

    /**
     * Example with ten stars: old level 3 and new level 5 give starsToFill = take 5, drop 3 = the
     * 4th and 5th stars, and remainingStars = the first 3. If the new level is not above the old
     * one, or both are 10 or more, starsToFill is empty.
     */
    private final void updateStars(int newStars, int oldStars) {
        List<ImageView> starViews = findStars();

        int newIndex = clamp(newStars, starViews.size());
        int oldIndex = clamp(oldStars, starViews.size());
        List starsToFill = CollectionsKt.drop((Iterable)CollectionsKt.take((Iterable)starViews, newIndex), oldIndex);
        List remainingStars = CollectionsKt.take((Iterable)starViews, oldIndex);

        stars = new StarFillAnimator(remainingStars, starsToFill, sound);
    }

    /**
     * List position i holds start_(i+1), so the take and drop counts in updateStars line up with
     * levels.
     */
    private final List<ImageView> findStars() {
        return CollectionsKt.listOf(new ImageView[]{(ImageView)this.dialog.findViewById(AppIds.Id.start_1), (ImageView)this.dialog.findViewById(AppIds.Id.start_2), (ImageView)this.dialog.findViewById(AppIds.Id.start_3), (ImageView)this.dialog.findViewById(AppIds.Id.start_4), (ImageView)this.dialog.findViewById(AppIds.Id.start_5), (ImageView)this.dialog.findViewById(AppIds.Id.start_6), (ImageView)this.dialog.findViewById(AppIds.Id.start_7), (ImageView)this.dialog.findViewById(AppIds.Id.start_8), (ImageView)this.dialog.findViewById(AppIds.Id.start_9), (ImageView)this.dialog.findViewById(AppIds.Id.start_10)});
    }

    /**
     * Limits value to 0..size, so -2 becomes 0 and 12 becomes 10 with ten stars, and take and drop
     * never get a count outside the list.
     */
    private final int clamp(int value, int size) {
        return Math.min(Math.max(value, 0), size);
    }
}
