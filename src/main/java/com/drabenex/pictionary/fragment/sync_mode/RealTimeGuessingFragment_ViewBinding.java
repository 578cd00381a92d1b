/*
 * Connects the guessing screen's views and input callbacks to a RealTimeGuessingFragment. The
 * constructor looks up each required view in the source hierarchy by ID, casts it and writes it
 * into the fragment's fields. It also hooks the guess input so that editor actions and text edits
 * call back into the fragment. unbind reverses this by nulling every field and detaching both
 * listeners, and it works once per instance: a second call throws.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.layout.SquareLayout;
import com.drabenex.pictionary.view.GameToolbar;
import com.drabenex.pictionary.view.GuessingKeyboardEditText;
import com.drabenex.pictionary.view.WordsToGuessView;

public class RealTimeGuessingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeated unbind is detected.
     */
    private RealTimeGuessingFragment target;
    /**
     * Kept apart from target.mGuessingEditText because that field is nulled during unbind, while
     * the listeners still have to be removed from this view afterwards.
     */
    private View editTextView;
    /**
     * Held so unbind can remove this exact watcher instance, since removeTextChangedListener only
     * drops the listener object it is given.
     */
    private TextWatcher guessingWatcher;

    public RealTimeGuessingFragment_ViewBinding(final RealTimeGuessingFragment target, View source) {
        this.target = target;

        // Fails with this description if the layout has no view with this ID; the one view serves
        // the field and both callbacks.
        View view = Utils.findRequiredView(source, R.id.fragment_sync_guessing_edit_text, "field " +
                "'mGuessingEditText', method 'onEditorAction', and method 'onTypeGuess'");
        target.mGuessingEditText = Utils.castView(view, R.id.fragment_sync_guessing_edit_text, "field" +
                " 'mGuessingEditText'", GuessingKeyboardEditText.class);
        editTextView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onEditorAction(actionId);
            }
        });
        // Every change to the guess text, deletions included, calls onTypeGuess; the before and
        // after hooks do nothing.
        guessingWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onTypeGuess();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(guessingWatcher);
        // Each remaining field is bound the same way and fails with its own description if the
        // view is missing or of another type.
        target.mGuessedWord = Utils.findRequiredViewAsType(source, R.id
                .fragment_sync_guessing_guessed_word, "field 'mGuessedWord'", TextView.class);
        target.mWordsToGuessContainer = Utils.findRequiredViewAsType(source, R.id
                .fragment_sync_guessing_words_to_guess_container, "field " +
                "'mWordsToGuessContainer'", WordsToGuessView.class);
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id
                .fragment_sync_guessing_container, "field 'mFragmentContainer'", LinearLayout
                .class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_sync_guessing_toolbar,
                "field 'mToolbar'", GameToolbar.class);
        target.mOpponentCanvas = Utils.findRequiredViewAsType(source, R.id
                .fragment_sync_guessing_opponent_drawing, "field 'mOpponentCanvas'", SquareLayout
                .class);
        target.liveOpponentsContainer = Utils.findRequiredViewAsType(source, R.id
                .live_opponents_view_container, "field 'liveOpponentsContainer'", RelativeLayout
                .class);
        target.mCanvasDropzone = Utils.findRequiredViewAsType(source, R.id
                        .fragment_sync_guessing_canvas_dropzone,
                "field 'mCanvasDropzone'", ViewGroup.class);
        target.mSendButton = Utils.findRequiredViewAsType(source, R.id
                .fragment_sync_guessing_send_button, "field 'mSendButton'", ImageView.class);
        target.resultText = Utils.findRequiredViewAsType(source, R.id
                .fragment_guessing_result_text, "field 'resultText'", TextView.class);
        target.keyboardContainer = Utils.findRequiredViewAsType(source, R.id
                .fragment_guessing_keyboard_container, "field 'keyboardContainer'", ViewGroup.class);
        target.mCanvas = Utils.findRequiredViewAsType(source, R.id.canvas_background,
                "field 'mCanvas'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        RealTimeGuessingFragment target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first; the listener removal below goes through the retained
        // editTextView, so it does not depend on the nulled field.
        target.mGuessingEditText = null;
        target.mGuessedWord = null;
        target.mWordsToGuessContainer = null;
        target.mFragmentContainer = null;
        target.mToolbar = null;
        target.mOpponentCanvas = null;
        target.liveOpponentsContainer = null;
        target.mCanvasDropzone = null;
        target.mSendButton = null;
        target.resultText = null;
        target.keyboardContainer = null;
        target.mCanvas = null;

        ((TextView) editTextView).setOnEditorActionListener(null);
        ((TextView) editTextView).removeTextChangedListener(guessingWatcher);
        guessingWatcher = null;
        editTextView = null;
    }
}
