/*
 * Binds a TurnBasedGuessingFragment's fields and callbacks to an inflated layout, then undoes that
 * binding in unbind(). The constructor looks up each required view by id under source and assigns
 * it to a fragment field. On four of those views it also attaches listeners that forward clicks or
 * text edits to fragment methods, and it copies one string resource into the fragment. The four
 * listener-bearing views are kept in this object's own fields, so unbind() can still detach their
 * listeners after the fragment's references are cleared. unbind() works once per instance; a
 * second call throws.
 */
package com.drabenex.pictionary.fragment.guessing;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.ui.guess.GuessSketchReactionsView;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessInputView;
import com.drabenex.pictionary.view.AnimatedAutoResizeTextView;
import com.drabenex.pictionary.view.GameToolbar;
import com.drabenex.pictionary.view.WordsToGuessView;

public class TurnBasedGuessingFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null here means the bindings are already
     * cleared.
     */
    private TurnBasedGuessingFragment target;

    /**
     * These views are held apart from the fragment's fields because unbind() nulls those fields
     * first and still needs these views to detach the listeners.
     */
    private View fastForwardBoundView;
    private View hintContainerBoundView;
    private View guessingEditTextBoundView;
    /**
     * Kept so that exactly the same watcher instance can be handed to removeTextChangedListener in
     * unbind().
     */
    private TextWatcher guessingEditTextWatcher;
    private View sendButtonBoundView;

    public TurnBasedGuessingFragment_ViewBinding(final TurnBasedGuessingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted description names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", GameToolbar.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_container, "field 'mContainer'", ViewGroup.class);
        target.resultText = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_result_text, "field 'resultText'", AnimatedAutoResizeTextView.class);
        target.mBrushView = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_brush, "field 'mBrushView'", ImageView.class);
        // Fast-forward is stored as a plain View, so no cast is needed; the same view gets the
        // click listener and is saved for unbind().
        view = Utils.findRequiredView(source, R.id.fragment_guessing_fast_forward, "field 'mFastForwardView' and method 'fastForward'");
        target.mFastForwardView = view;
        fastForwardBoundView = view;
        // The debouncing listener filters clicks arriving in quick succession, so a rapid double
        // tap does not call fastForward() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fastForward();
            }
        });
        target.mWordsToGuessView = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_words_to_guess_container, "field 'mWordsToGuessView'", WordsToGuessView.class);
        target.mHintPrice = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_hint_price, "field 'mHintPrice'", AnimatedAutoResizeTextView.class);
        target.mHintTypeImage = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_hint_type_image, "field 'mHintTypeImage'", ImageView.class);
        target.mEditTextContainer = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_edit_text_container, "field 'mEditTextContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fragment_guessing_hint_container, "field 'mHintContainer' and method 'hintClicked'");
        // castView checks the found view against ViewGroup, while the uncast view is what is saved
        // for listener removal.
        target.mHintContainer = Utils.castView(view, R.id.fragment_guessing_hint_container, "field 'mHintContainer'", ViewGroup.class);
        hintContainerBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hintClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_guessing_edit_text, "field 'guessingEditText' and method 'onTypeGuess'");
        target.guessingEditText = Utils.castView(view, R.id.fragment_guessing_edit_text, "field 'guessingEditText'", EditText.class);
        guessingEditTextBoundView = view;
        // Only onTextChanged forwards to the fragment, so onTypeGuess() runs on every change,
        // including programmatic setText, and it is not given the text itself.
        guessingEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTypeGuess();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(guessingEditTextWatcher);
        view = Utils.findRequiredView(source, R.id.fragment_guessing_send_button, "field 'sendButton' and method 'sendButtonClicked'");
        target.sendButton = Utils.castView(view, R.id.fragment_guessing_send_button, "field 'sendButton'", ImageView.class);
        sendButtonBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendButtonClicked();
            }
        });
        // The remaining views have no listeners; they are only assigned here and nulled in
        // unbind().
        target.drawingView = Utils.findRequiredViewAsType(source, R.id.drawing_view, "field 'drawingView'", DrawAreaView.class);
        target.nativeKeyboardContainerView = Utils.findRequiredView(source, R.id.native_keyboard_container, "field 'nativeKeyboardContainerView'");
        target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", SpeedGuessInputView.class);
        target.timerBarView = Utils.findRequiredViewAsType(source, R.id.timer_bar, "field 'timerBarView'", ProgressBar.class);
        target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownTextView'", TextView.class);
        target.shareLikeView = Utils.findRequiredViewAsType(source, R.id.share_like_view, "field 'shareLikeView'", GuessSketchReactionsView.class);
        // The string is resolved once from the source view's context, and unbind() leaves
        // unknownError in place.
        Context context = source.getContext();
        target.unknownError = context.getResources().getString(R.string.unknown_error);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first, so the guard below catches any later
        // call.
        TurnBasedGuessingFragment target = this.target;
        // Without this guard a second call would reach the already-nulled bound views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment references are dropped before listeners are detached; the detaching uses this
        // object's saved views, not these fields.
        target.mToolbar = null;
        target.mContainer = null;
        target.resultText = null;
        target.mBrushView = null;
        target.mFastForwardView = null;
        target.mWordsToGuessView = null;
        target.mHintPrice = null;
        target.mHintTypeImage = null;
        target.mEditTextContainer = null;
        target.mHintContainer = null;
        target.guessingEditText = null;
        target.sendButton = null;
        target.drawingView = null;
        target.nativeKeyboardContainerView = null;
        target.inputView = null;
        target.timerBarView = null;
        target.countDownTextView = null;
        target.shareLikeView = null;

        // The anonymous listeners capture the fragment, so clearing them stops clicks from
        // reaching a fragment whose views are already null.
        fastForwardBoundView.setOnClickListener(null);
        fastForwardBoundView = null;
        hintContainerBoundView.setOnClickListener(null);
        hintContainerBoundView = null;
        ((TextView) guessingEditTextBoundView).removeTextChangedListener(guessingEditTextWatcher);
        // Nulled only after the removal above, which needs the very watcher instance that was
        // added.
        guessingEditTextWatcher = null;
        guessingEditTextBoundView = null;
        sendButtonBoundView.setOnClickListener(null);
        sendButtonBoundView = null;
    }
}
