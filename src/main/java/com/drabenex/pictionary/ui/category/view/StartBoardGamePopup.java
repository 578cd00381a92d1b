/*
 * Popup that animates open from a board-game button and offers start and close actions. Both
 * listeners start as no-op objects and their setters refuse null, so the click handlers call them
 * without checks. showPopup makes the popup visible, makes its content children transparent and
 * plays the intro, sized by the button's window bounds. dismiss fades it out through a
 * FadeOutAndHide. Children are looked up through a lazily built id cache, which the constructor
 * fills while building the intro animator.
 */
package com.drabenex.pictionary.ui.category.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import animation.ViewAnimationsKt;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.category.animation.CategoryIntroAnimator;
import com.drabenex.pictionary.ui.category.animation.FadeOutAndHide;
import com.drabenex.pictionary.view.AutoResizeTextView;
import com.drabenex.pictionary.view.SoundButton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class StartBoardGamePopup extends ConstraintLayout {

    /**
     * Empty companion instance that carries no state.
     */
    public static final StartBoardGamePopup.Companion Companion = new StartBoardGamePopup.Companion((DefaultConstructorMarker)null);
    private CloseListener closeListener;
    private StartListener startListener;
    private HashMap viewCache;
    private final FadeOutAndHide visibilityController;
    private final CategoryIntroAnimator contentAnimator;

    public final CloseListener getCloseListener() {
        return this.closeListener;
    }

    public final void setCloseListener(CloseListener closeListener) {
        // Throws on null, so the listener can be replaced but is never absent.
        Intrinsics.checkParameterIsNotNull(closeListener, "<set-?>");
        this.closeListener = closeListener;
    }

    public final StartListener getStartListener() {
        return this.startListener;
    }

    public final void setStartListener(StartListener startListener) {
        Intrinsics.checkParameterIsNotNull(startListener, "<set-?>");
        this.startListener = startListener;
    }

    public final void showPopup(View boardGameButton) {
        // Visibility is set first and the content hidden next, so the intro starts from
        // transparent children inside a visible container.
        Intrinsics.checkParameterIsNotNull(boardGameButton, "boardGameButton");
        this.setVisibility(VISIBLE);
        this.hideContent();
        this.animateFromButton(boardGameButton);
    }

    public final void dismiss() {
        this.visibilityController.fadeOut();
    }

    private final void animateFromButton(View boardGameButton) {
        // Only the size of the button's window bounds is passed, not its position.
        this.contentAnimator.playIntro(ViewAnimationsKt.Companion.getWindowBounds(boardGameButton).getSize());
    }

    private final FadeOutAndHide createVisibilityController() {
        return new FadeOutAndHide(this);
    }

    private final CategoryIntroAnimator createContentAnimator() {
        // Each child is checked for null before use, so a layout that lacks one of these ids fails
        // here during construction rather than later, in the animation.
        SoundButton startButton = (SoundButton) findCachedView(AppIds.id.start_board_game_button);
        Intrinsics.checkExpressionValueIsNotNull(startButton, "start_board_game_button");
        View backgroundView = findCachedView(AppIds.id.animable_background);
        Intrinsics.checkExpressionValueIsNotNull(backgroundView, "animable_background");
        ImageView boardGameImage = (ImageView) findCachedView(AppIds.id.board_game_image);
        Intrinsics.checkExpressionValueIsNotNull(boardGameImage, "board_game_image");
        AutoResizeTextView description = (AutoResizeTextView) findCachedView(AppIds.id.description_board_game);
        Intrinsics.checkExpressionValueIsNotNull(description, "description_board_game");
        ImageView closeButton = (ImageView) findCachedView(AppIds.id.close_board_game);
        Intrinsics.checkExpressionValueIsNotNull(closeButton, "close_board_game");
        ConstraintLayout titleContainer = (ConstraintLayout) findCachedView(AppIds.id.title_board_game_container);
        Intrinsics.checkExpressionValueIsNotNull(titleContainer, "title_board_game_container");
        return new CategoryIntroAnimator(this, startButton, backgroundView, boardGameImage, description, closeButton, titleContainer);
    }

    private final void hideContent() {
        // The title container is not made transparent here, and the popup's own alpha is reset to
        // 1 so that only these children start hidden.
        findCachedView(AppIds.id.animable_background).setAlpha(0.0F);
        ((SoundButton) findCachedView(AppIds.id.start_board_game_button)).setAlpha(0.0F);
        ((ImageView) findCachedView(AppIds.id.close_board_game)).setAlpha(0.0F);
        ((ImageView) findCachedView(AppIds.id.board_game_image)).setAlpha(0.0F);
        ((AutoResizeTextView) findCachedView(AppIds.id.description_board_game)).setAlpha(0.0F);
        this.setAlpha(1.0F);
    }

    public StartBoardGamePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The no-op defaults are assigned before the click handlers exist, so a click works even
        // if no listener is ever set.
        this.closeListener = new StartBoardGamePopup$NoOpCloseListener();
        this.startListener = new StartBoardGamePopup$NoOpStartListener();
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(context, R.layout.start_board_game_popup, (ViewGroup) this);
        ((SoundButton) findCachedView(AppIds.id.start_board_game_button)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                StartBoardGamePopup.this.getStartListener().onStart();
            }
        });
        ((ImageView) findCachedView(AppIds.id.close_board_game)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                StartBoardGamePopup.this.getCloseListener().onClose();
            }
        });
        // Both helpers are built after inflation, because the content animator needs the inflated
        // children.
        this.visibilityController = this.createVisibilityController();
        this.contentAnimator = this.createContentAnimator();
    }

    public StartBoardGamePopup(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public StartBoardGamePopup(Context context) {
        // Mask 6 sets both bits, giving null attributes and style 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public StartBoardGamePopup(Context context, AttributeSet attributes) {
        // Mask 4 keeps the given attributes and uses style 0.
        this(context, attributes, 0, 4, (DefaultConstructorMarker)null);
    }

    /**
     * Looks up a child view by id, caching the result.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A missing child is cached as null, which reads back as absent, so it is looked up again
        // on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface CloseListener {
        void onClose();
    }

    public interface StartListener {
        void onStart();
    }
}
