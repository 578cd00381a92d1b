/*
 * Hands out the letters of a word as hints in random order, each position at most once, and counts
 * how many were handed out. The constructor builds the pool of position and letter pairs; callers
 * check hasHintsLeft before each getLetterHint.
 */
package com.drabenex.pictionary.model;

import com.drabenex.pictionary.validation.WordAnswerChecker;

import java.util.ArrayList;
import java.util.Random;

public class HintProvider {
    /**
     * Raised by each getLetterHint call and never reset.
     */
    private int hintTimes = 0;

    public static class LetterHint {
        private int index;
        private char letter;

        public LetterHint(int index, char letter){
            this.index = index;
            this.letter = letter;
        }

        public int getIndex() {
            return index;
        }

        public char getLetter() {
            return letter;
        }
    }

    private ArrayList<LetterHint> lettersHint;

    public HintProvider(String word){
        initializeLettersForHint(word);
    }

    public int getHintTimes() {
        return hintTimes;
    }

    public boolean hasHintsLeft(){
        return lettersHint.size() != 0;
    }

    /**
     * Picks a random pool entry and removes it, so no position repeats; an empty pool makes
     * Random.nextInt(0) throw IllegalArgumentException.
     */
    public LetterHint getLetterHint(){
        int letterPosition = new Random().nextInt(lettersHint.size());
        hintTimes++;
        return lettersHint.remove(letterPosition);
    }

    /**
     * A null word leaves an empty pool; characters accepted by WordAnswerChecker.isIgnoredChar are
     * skipped, and kept entries hold their index in the full word.
     */
    private void initializeLettersForHint(String word) {
        lettersHint = new ArrayList<>();

        if (word == null) return;

        lettersHint.ensureCapacity(word.length());

        for (int i = 0; i < word.length(); i++){
            char letter = word.charAt(i);
            if (!WordAnswerChecker.isIgnoredChar(letter)) {
                lettersHint.add(new LetterHint(i, letter));
            }
        }
    }

}
