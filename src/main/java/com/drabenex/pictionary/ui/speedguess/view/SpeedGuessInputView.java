/*
 * Holds the guessing controls: a word display, a tile keyboard and a send button, all bound from
 * an inflated layout. initPresenter must run before the listener setters or removeSpareTile. It
 * builds a presenter from the word, hint, fill words and the keyboard's grid size, hands it to the
 * keyboard and reveals the tiles. Most other public methods pass straight through to the word
 * display, the keyboard or the send button, so the presenter and callers can update them.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.text.AnswerComparator;
import com.drabenex.pictionary.model.HintProvider;
import com.drabenex.pictionary.ui.speedguess.sound.SpeedGuessResourceProvider;
import com.drabenex.pictionary.view.WordsToGuessView;

import java.util.List;

public class SpeedGuessInputView extends LinearLayout {

    @BindView(R.id.word_to_guess_view)
    protected WordsToGuessView wordToGuessView;

    @BindView(R.id.tiles_keyboard)
    protected TilesKeyboardView keyboardView;

    @BindView(R.id.send_button)
    protected View sendButton;

    /**
     * Null until initPresenter runs. The listener setters and removeSpareTile throw if called
     * earlier.
     */
    private SpeedGuessPresenter presenter;

    public SpeedGuessInputView(Context context) {
        super(context);
        initView(context);
    }

    public SpeedGuessInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeedGuessInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating must come before binding, since bind looks up the children this adds.
        inflate(context, R.layout.view_speed_guess_input, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
    }

    public void initPresenter(String word, String hint, List<String> fillWords) {
        // Rows and columns are read from the keyboard, so the presenter lays out tiles for exactly
        // the grid that view shows.
        presenter = new SpeedGuessPresenter(this, word, hint, fillWords,
                keyboardView.getRowsCount(), keyboardView.getColumnsCount(),
                new AnswerComparator(0),
                new SpeedGuessResourceProvider(getContext()));

        // The keyboard gets the presenter before revealAll, so the tiles it reveals already have a
        // presenter behind them.
        keyboardView.setPresenter(presenter);
        keyboardView.revealAll();
    }

    public void setTileListener(WordListener wordListener) {
        presenter.addWordListener(wordListener);
    }

    public void setGuessListener(CompletionListener completionListener) {
        presenter.addCompletionListener(completionListener);
    }

    public void setWordToGuess(String word, String hint) {
        wordToGuessView.setWordToGuess(word, hint);
    }

    public void setTiles(List<KeyboardTile> tiles) {
        keyboardView.setTiles(tiles);
    }

    /**
     * Start index and count go to the keyboard unchanged; enableTiles is the matching reveal call.
     */
    public void disableTiles(int fromTile, int tileCount) {
        keyboardView.concealTile(fromTile, tileCount);
    }

    public void enableTiles(int fromTile, int tileCount) {
        keyboardView.revealTile(fromTile, tileCount);
    }

    public void setWordText(String text) {
        wordToGuessView.setText(text);
    }

    public void appendTiles(List<KeyboardTile> tiles) {
        keyboardView.revealTiles(tiles);
    }

    public void resetWord() {
        wordToGuessView.reset();
        // The presenter's guess goes too, so the used tiles come back.
        resetKeyboard();
    }

    public void showWord() {
        wordToGuessView.playExitAnimation();
    }

    public void removeSpareTile() {
        presenter.removeSpareTile();
    }

    public void showSendButton() {
        sendButton.setVisibility(VISIBLE);
    }

    public void disableSendButton() {
        // Half alpha marks the button as disabled; enableSendButton restores both the enabled flag
        // and full alpha together.
        sendButton.setEnabled(false);
        sendButton.setAlpha(0.5F);
    }

    public void enableSendButton() {
        sendButton.setEnabled(true);
        sendButton.setAlpha(1F);
    }

    public void setSendButtonListener(Runnable listener) {
        // Each call replaces the earlier click listener; the clicked view is ignored and the
        // Runnable runs with no arguments.
        sendButton.setOnClickListener(v -> listener.run());
    }

    public void showHint(HintProvider.LetterHint hint) {
        wordToGuessView.addLetterHint(hint);
    }

    public void resetKeyboard() {
        // The clear is requested from the keyboard, which resetWord also relies on to bring used
        // tiles back.
        keyboardView.requestClear();
    }
}
