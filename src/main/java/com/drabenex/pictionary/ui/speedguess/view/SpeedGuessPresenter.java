/*
 * Drives a speed-guess tile keyboard. It lays the supplied words onto a rows-by-columns grid and
 * adds clicked tiles to a guess capped at the answer's letter count. Every change to the guess
 * string goes to the view and the word listeners. Delete and reset undo picks. removeSpareTile
 * takes out one random tile the answer does not need and blanks it in the guess; completion
 * listeners fire once only needed tiles are left.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.text.AnswerComparator;
import com.drabenex.pictionary.ui.speedguess.tracking.SpeedGuessTracker;
import com.drabenex.pictionary.validation.WordAnswerChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class SpeedGuessPresenter implements TilesKeyboardPresenter {

    private final SpeedGuessInputView view;
    private final String hint;
    private final String answer;
    private final int rows;
    private final int columns;
    private final List<KeyboardTile> tiles;
    private final String space = " ";
    private final AnswerComparator answerComparator;
    private final SpeedGuessTracker tracker;
    /**
     * Tiles picked so far, in click order; a LinkedList so delete can pop the last one. Revealed
     * tiles inside it become space placeholders at row and column -1.
     */
    private LinkedList<KeyboardTile> guess;
    private List<WordListener> wordListeners;
    private List<CompletionListener> completionListeners;
    /**
     * Tiles taken out by removeSpareTile; unusedTiles excludes them and hasSpareTiles counts them.
     */
    private List<KeyboardTile> revealed;

    public SpeedGuessPresenter(SpeedGuessInputView view,
                               String hint,
                               String answer,
                               List<String> words,
                               int rows,
                               int columns,
                               AnswerComparator answerComparator,
                               SpeedGuessTracker tracker) {
        this.view = view;
        this.hint = hint;
        this.answer = answer;
        this.rows = rows;
        this.columns = columns;
        this.tiles = createTiles(words);
        this.answerComparator = answerComparator;
        this.tracker = tracker;
        guess = new LinkedList<>();
        wordListeners = new ArrayList<>();
        completionListeners = new ArrayList<>();
        revealed = new ArrayList<>();
        setupView();
    }

    /**
     * Fills the grid row by row with one tile per word; extra words are dropped, and missing words
     * leave the last cells empty. For example, rows 2, columns 3 and 5 words give no tile at row
     * 1, column 2. Since only trailing cells can be empty, a tile's list position equals toIndex
     * of its cell, which onTileClicked relies on.
     */
    private List<KeyboardTile> createTiles(List<String> words) {
        List<KeyboardTile> result = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                int index = toIndex(i, j);
                if (index < words.size())
                    result.add(new KeyboardTile(i, j, words.get(index)));
            }
        }
        return result;
    }

    private int toIndex(int i, int j) {
        return i * columns + j;
    }

    private void setupView() {
        view.setWordToGuess(hint, answer);
        view.setTiles(tiles);
    }

    @Override
    public void onTileClicked(int row, int column) {
        // Clicks beyond the answer's letter count are ignored, and placeholders left by reveals
        // count toward that limit.
        if (!isGuessFull()) {
            tracker.playSendMessage();
            view.disableTiles(row, column);
            guess.add(tiles.get(toIndex(row, column)));
            updateGuess();
        }
    }

    private boolean isGuessFull() {
        return guess.size() >= WordAnswerChecker.countLetters(answer);
    }

    private void updateGuess() {
        StringBuilder builder = new StringBuilder();
        Stream.of(guess).forEach((tile) -> builder.append(tile.getText()));
        view.setWordText(builder.toString());
        notifyWordListeners(builder.toString());
    }

    private void notifyWordListeners(String word) {
        for (WordListener listener : wordListeners) listener.onWordChanged(word);
    }

    private void notifyCompletionListeners() {
        Stream.of(completionListeners).forEach(CompletionListener::onComplete);
    }

    @Override
    public void onResetRequested() {
        tracker.playTrash();
        clearGuess();
    }

    @Override
    public void clearGuess() {
        guess.clear();
        // Every tile not yet revealed is handed back to the view, so revealed tiles stay out after
        // a reset.
        view.appendTiles(unusedTiles());
        updateGuess();
    }

    private List<KeyboardTile> unusedTiles() {
        List<KeyboardTile> result = new ArrayList<>();
        result.addAll(tiles);
        result.removeAll(revealed);
        return result;
    }

    @Override
    public void onDeleteClicked() {
        if (!guess.isEmpty()) {
            tracker.playBack();
            KeyboardTile tile = guess.removeLast();
            // Placeholders have text " " and row -1, so they are popped without asking the view to
            // re-enable a grid cell.
            if (!space.equals(tile.getText()))
                view.enableTiles(tile.getRow(), tile.getColumn());
            updateGuess();
        }

    }

    public void addWordListener(WordListener listener) {
        wordListeners.add(listener);
    }

    public void addCompletionListener(CompletionListener listener) {
        completionListeners.add(listener);
    }

    public void removeSpareTile() {
        revealLetter();
    }

    /**
     * If no unused tile is spare, nothing changes and no listener fires; otherwise completion
     * fires only on the reveal that leaves no spare tiles.
     */
    private void revealLetter() {
        List<KeyboardTile> tilesWithLetter = findMatchingTiles();
        if (!tilesWithLetter.isEmpty()) {
            revealRandomTile(tilesWithLetter);
            updateGuess();
            if (!hasSpareTiles()) {
                notifyCompletionListeners();
            }
        }
    }

    // Removes one matching tile for each letter of the answer, leaving the tiles the answer does not need.
    private List<KeyboardTile> findMatchingTiles() {
        List<KeyboardTile> tilesWithLetter = unusedTiles();
        // split("") gives one string per character, so a repeated letter removes one matching tile
        // per occurrence: answer "ABA" with unused tiles A, A, B, C, A leaves C and A.
        Stream.of(answer.split("")).forEach(letter -> {
            Stream.of(tilesWithLetter)
                    .filter(letterMatcher(letter))
                    .findFirst()
                    .ifPresent(TileRemover.of(tilesWithLetter));
        });
        return tilesWithLetter;
    }

    private com.annimon.stream.function.Predicate<KeyboardTile> letterMatcher(String letter) {
        // Matching is left to the comparator, always under Locale.ENGLISH rather than the device
        // locale.
        return (tile) -> answerComparator.matches(Locale.ENGLISH, letter, tile.getText());
    }

    private void revealRandomTile(List<KeyboardTile> tiles) {
        // The parameter shadows the field, so only the list from findMatchingTiles is shuffled,
        // and the grid-ordered field keeps the order onTileClicked indexes by.
        Collections.shuffle(tiles);
        KeyboardTile tile = tiles.get(0);
        view.disableTiles(tile.getRow(), tile.getColumn());
        revealed.add(tile);
        // A revealed tile already in the guess is replaced by a blank placeholder.
        if (guess.contains(tile))
            guess.set(guess.indexOf(tile), new KeyboardTile(-1, -1, space));
    }

    private boolean hasSpareTiles() {
        // Uses the answer's letter count, spaces excluded. For example, 9 tiles with a 5-letter answer are
        // complete after 4 reveals, since 9 - 4 = 5 is not greater than 5.
        return tiles.size() - revealed.size() > WordAnswerChecker.countLetters(answer);
    }
}
