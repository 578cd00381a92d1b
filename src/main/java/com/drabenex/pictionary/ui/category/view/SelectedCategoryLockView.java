/*
 * Shows a locked category as an envelope with back and unlock buttons, and plays its reveal and
 * lock animations. Clicks on the two buttons are forwarded to an optional UserActionsListener.
 * showEnvelopeFrame resets the children and starts the envelope animation. bindCategoryDeck fills
 * the deck, blocks clicks and starts the deck reveal, while playLockAnimation fades the whole view
 * out. Both of those animations end in the shared animationEndListener, which hides this view and
 * turns clicks back on; child views are reached through a per-view id cache.
 */
package com.drabenex.pictionary.ui.category.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import animation.ViewAnimationsKt;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.category.animation.CardRevealAnimator2;
import com.drabenex.pictionary.ui.category.animation.CategoryDeckRevealAnimator;
import com.drabenex.pictionary.ui.category.animation.FadeOutAnimator;
import com.drabenex.pictionary.ui.category.view.model.CategoryDeckViewModel;
import com.drabenex.pictionary.ui.category.view.model.LockViewModel;
import com.drabenex.pictionary.view.Frame;
import com.drabenex.pictionary.view.IconButton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SelectedCategoryLockView extends ConstraintLayout {

   /**
    * Maps boxed view ids to child views; it is created lazily on the first lookup.
    */
   private HashMap _$_findViewCache;

   private final CategoryDeckRevealAnimator envelopeAnimator;
   private final FadeOutAnimator              lockAnimator;
   private final CardRevealAnimator2          deckAnimator;
   private UserActionsListener userActionsListener;
   // Fields and clicks of SelectedCategoryLockView_ViewBinding; this view finds its children by id.
   CategoryDeckEnvelopeView categoryDeckEnvelopeView;
   IconButton unlockButton;

   /**
    * Shared end callback for the deck reveal and the lock fade. It hides this view, sets its alpha
    * back to 1 so a later showEnvelopeFrame starts opaque, and re-enables the clicks that
    * bindCategoryDeck disabled.
    */
   private final AnimatorListenerAdapter animationEndListener = new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
         super.onAnimationEnd(animation);
         setVisibility(INVISIBLE);
         setAlpha(1F);
         enableClicks();
      }
   };

   public SelectedCategoryLockView(Context context) {
      this(context, null);
   }

   public SelectedCategoryLockView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; for example, mask
    * 6 behaves like the one-argument constructor.
    */
   public SelectedCategoryLockView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public SelectedCategoryLockView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Inflation has to come before the animators and click listeners below, because they all
      // look up the inflated children by id.
      inflate(context, R.layout.selected_category_lock_view, (ViewGroup) this);

      envelopeAnimator = new CategoryDeckRevealAnimator(getChildView(AppIds.id.animable_background), getChildView(AppIds.id.category_deck_envelope), getChildView(AppIds.id.back), getChildView(AppIds.id.unlock));
      lockAnimator = new FadeOutAnimator((View)this);
      deckAnimator = new CardRevealAnimator2(getChildView(AppIds.id.category_deck), getChildView(AppIds.id.category_deck_envelope), (View)this, getChildView(AppIds.id.category_deck_white), getChildView(AppIds.id.category_deck_white_envelope));

      getChildView(AppIds.id.unlock).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            UserActionsListener listener = getUserActionsListener();
            // The listener is optional and starts out null, so a click with no listener set does
            // nothing.
            if (listener != null){
               listener.onUnlockClicked();
            }
         }
      });

      getChildView(AppIds.id.back).setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View view) {
            UserActionsListener listener = getUserActionsListener();
            if (listener != null){
               listener.onBackClicked();
            }
         }
      });

      // Tint the white deck images fully white
      Drawable white_envelope_drawable = ((ImageView) getChildView(AppIds.id.category_deck_white_envelope)).getDrawable();
      if (white_envelope_drawable != null){
         // mutate gives this image its own drawable state, so the filter does not tint other users
         // of the same resource; SRC_IN keeps the drawable's alpha and replaces its colour.
         Drawable mutate = white_envelope_drawable.mutate();
         if (mutate != null) {
            mutate.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
         }
      }

      Drawable white_drawable = ((ImageView) getChildView(AppIds.id.category_deck_white)).getDrawable();
      if (white_drawable != null){
         Drawable mutate = white_drawable.mutate();
         if (mutate != null) {
            mutate.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
         }
      }

   }


   /**
    * Looks up a child view by id, caching the result.
    */
   public View getChildView(int id) {
      if (_$_findViewCache == null) {
         _$_findViewCache = new HashMap();
      }

      // A child missing from the layout is stored as null, which reads back as absent, so it is
      // searched for again on every call.
      View view = (View) _$_findViewCache.get(id);
      if (view == null) {
         view = (View)this.findViewById(id);
         _$_findViewCache.put(id, view);
      }

      return view;
   }

   public final UserActionsListener getUserActionsListener() {
      return this.userActionsListener;
   }

   public final void setUserActionsListener(UserActionsListener listener) {
      this.userActionsListener = listener;
   }

   /**
    * Simulates a press of the button, which reaches the listener through the click handler set in
    * the constructor.
    */
   void onUnlockClicked() {
      getChildView(AppIds.id.unlock).performClick();
   }

   void onBackClicked() {
      getChildView(AppIds.id.back).performClick();
   }

   public interface UserActionsListener {

      void onUnlockClicked();

      void onBackClicked();

   }

   public final void showEnvelopeFrame(Frame frame) {
      Intrinsics.checkParameterIsNotNull(frame, "frame");

      // Makes this view visible and hides the buttons, the deck and both white layers before the
      // envelope animation runs.
      resetViews();

      ImageView envelope = ((CategoryDeckEnvelopeView) getChildView(AppIds.id.category_deck_envelope)).envelope;
      envelopeAnimator.play(frame, ViewAnimationsKt.Companion.getWindowBounds((View) envelope));
   }

   public final void bindCategoryDeck(CategoryDeckViewModel categoryDeckViewModel) {
      Intrinsics.checkParameterIsNotNull(categoryDeckViewModel, "categoryDeckViewModel");
      ((CategoryDeckView) getChildView(AppIds.id.category_deck)).bindCategory(categoryDeckViewModel);
      // Clicks stay off until the deck reveal ends and animationEndListener turns them back on.
      disableClicks();
      deckAnimator.start((AnimatorListenerAdapter)this.animationEndListener);
   }

   /**
    * Binds the envelope and shows the unlock price as plain text next to its icon.
    */
   public final void bindViewModel(LockViewModel viewModel) {
      Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
      ((CategoryDeckEnvelopeView) getChildView(AppIds.id.category_deck_envelope)).bind(viewModel.getEnvelope());
      ((IconButton) getChildView(AppIds.id.unlock)).setText(String.valueOf(viewModel.getUnlockPrice()));
      ((IconButton) getChildView(AppIds.id.unlock)).setDrawable(viewModel.getUnlockIcon());
   }

   public final void disableClicks() {
      getChildView(AppIds.id.unlock).setClickable(false);
      getChildView(AppIds.id.back).setClickable(false);
   }

   public final void enableClicks() {
      getChildView(AppIds.id.unlock).setClickable(true);
      getChildView(AppIds.id.back).setClickable(true);
   }

   private final void resetViews() {
      setVisibility(VISIBLE);


      getChildView(AppIds.id.back).setVisibility(INVISIBLE);
      getChildView(AppIds.id.unlock).setVisibility(INVISIBLE);
      // The envelope is set back to full opacity while the other parts are hidden.
      getChildView(AppIds.id.category_deck_envelope).setAlpha(1F);
      getChildView(AppIds.id.category_deck).setVisibility(INVISIBLE);
      getChildView(AppIds.id.category_deck_white_envelope).setVisibility(INVISIBLE);
      getChildView(AppIds.id.category_deck_white).setVisibility(INVISIBLE);
   }

   public final void playLockAnimation() {
      // Fades this whole view out; when it finishes, animationEndListener hides the view and
      // resets its alpha.
      lockAnimator.fadeOut((AnimatorListenerAdapter)animationEndListener);
   }
}
