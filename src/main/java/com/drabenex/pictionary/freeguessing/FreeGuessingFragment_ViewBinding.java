/*
 * Connects a FreeGuessingFragment to the views inside a given root view and routes their events
 * back to it. The constructor looks up each required view by id and stores it in a fragment field.
 * It attaches click listeners for fast forward, hint and send, adds a text watcher on the guess
 * field, and reads the unknown_error string. unbind must be called once afterwards: it nulls the
 * fragment's view fields and detaches every listener attached here, and a second call throws.
 */
package com.drabenex.pictionary.freeguessing;

import android.content.Context;
import android.content.res.Resources;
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

public class FreeGuessingFragment_ViewBinding implements Unbinder {

	/**
	 * The fragment being bound. unbind sets it to null, which is how a repeated unbind is
	 * detected.
	 */
	private FreeGuessingFragment target;

	/**
	 * Views that received listeners are kept here as well. unbind clears the fragment's own fields
	 * first and still needs these to remove the listeners.
	 */
	private View fastForwardView;
	private View hintContainerView;
	private View guessingEditTextView;
	/**
	 * Kept so the same watcher instance can be removed later, since removeTextChangedListener
	 * takes the instance that was added.
	 */
	private TextWatcher guessingTextWatcher;
	private View sendButtonView;

	public FreeGuessingFragment_ViewBinding(final FreeGuessingFragment target, View source) {
		this.target = target;

		// Each lookup fails at bind time if the id is absent or, for the typed variants, if the
		// view has another class. The quoted text names the field in that error message.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", GameToolbar.class);
		target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_container, "field 'mContainer'", ViewGroup.class);
		target.resultText = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_result_text, "field 'resultText'", AnimatedAutoResizeTextView.class);
		target.mBrushView = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_brush, "field 'mBrushView'", ImageView.class);
		View fastForward;
		// Stored as a plain View with no class check, unlike the typed lookups around it.
		fastForward = Utils.findRequiredView(source, R.id.fragment_guessing_fast_forward, "field 'mFastForwardView' and method 'fastForward'");
		target.mFastForwardView = fastForward;
		fastForwardView = fastForward;
		// Debouncing listener, so repeated taps in quick succession are collapsed before
		// fastForward is called.
		fastForward.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.fastForward();
			}
		});
		target.mWordsToGuessView = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_words_to_guess_container, "field 'mWordsToGuessView'", WordsToGuessView.class);
		target.mHintPrice = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_hint_price, "field 'mHintPrice'", AnimatedAutoResizeTextView.class);
		target.mHintTypeImage = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_hint_type_image, "field 'mHintTypeImage'", ImageView.class);
		target.mEditTextContainer = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_edit_text_container, "field 'mEditTextContainer'", FrameLayout.class);
		View hintContainer;
		hintContainer = Utils.findRequiredView(source, R.id.fragment_guessing_hint_container, "field 'mHintContainer' and method 'hintClicked'");
		// castView checks the class of the view already found, so one lookup serves both the field
		// and the listener.
		target.mHintContainer = Utils.castView(hintContainer, R.id.fragment_guessing_hint_container, "field 'mHintContainer'", ViewGroup.class);
		hintContainerView = hintContainer;
		hintContainer.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.hintClicked();
			}
		});
		View editText;
		editText = Utils.findRequiredView(source, R.id.fragment_guessing_edit_text, "field 'guessingEditText' and method 'onTypeGuess'");
		target.guessingEditText = Utils.castView(editText, R.id.fragment_guessing_edit_text, "field 'guessingEditText'", EditText.class);
		guessingEditTextView = editText;
		// Only onTextChanged is used. onTypeGuess runs on each edit, including text set from code,
		// and receives no argument, so the fragment must read the field itself.
		guessingTextWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				target.onTypeGuess();
			}
		};
		((TextView) editText).addTextChangedListener(guessingTextWatcher);
		View sendButton;
		sendButton = Utils.findRequiredView(source, R.id.fragment_guessing_send_button, "field 'sendButton' and method 'sendButtonClicked'");
		target.sendButton = Utils.castView(sendButton, R.id.fragment_guessing_send_button, "field 'sendButton'", ImageView.class);
		sendButtonView = sendButton;
		sendButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.sendButtonClicked();
			}
		});
		target.drawingView = Utils.findRequiredViewAsType(source, R.id.drawing_view, "field 'drawingView'", DrawAreaView.class);
		target.nativeKeyboardContainerView = Utils.findRequiredView(source, R.id.native_keyboard_container, "field 'nativeKeyboardContainerView'");
		target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", SpeedGuessInputView.class);
		target.timerBarView = Utils.findRequiredViewAsType(source, R.id.timer_bar, "field 'timerBarView'", ProgressBar.class);
		target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownTextView'", TextView.class);
		target.shareLikeView = Utils.findRequiredViewAsType(source, R.id.share_like_view, "field 'shareLikeView'", GuessSketchReactionsView.class);

		// The error text is loaded once here, from the source view's context and configuration at
		// bind time.
		Context context = source.getContext();
		Resources res = context.getResources();
		target.unknownError = res.getString(R.string.unknown_error);
	}

	@Override
	public void unbind() {
		FreeGuessingFragment target = this.target;
		// A second unbind throws rather than working on references that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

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

		// Listeners are detached so the views no longer reference the fragment through the
		// anonymous classes.
		fastForwardView.setOnClickListener(null);
		fastForwardView = null;
		hintContainerView.setOnClickListener(null);
		hintContainerView = null;
		((TextView) guessingEditTextView).removeTextChangedListener(guessingTextWatcher);
		guessingTextWatcher = null;
		guessingEditTextView = null;
		sendButtonView.setOnClickListener(null);
		sendButtonView = null;
	}
}
