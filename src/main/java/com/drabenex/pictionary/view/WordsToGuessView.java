/*
 * Shows the word to guess as a masked, spaced-out row of letters, merging the player's typed text
 * and revealed hint letters into it. Every setText call rebuilds the display from fields: the word
 * template, the raw guess and the hint map go through masking, hint, guess and colouring steps on
 * one builder, and the result is then spaced out. normalizedGuess is the guess with the word's
 * ignored characters re-inserted at their positions; colouring and getNormalizedGuessWord read it.
 * Until setWordToGuess runs, setText shows an empty string.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.HintProvider;
import com.drabenex.pictionary.ui.speedguess.view.animations.WordToGuessAnimations;
import com.drabenex.pictionary.validation.WordAnswerChecker;

public class WordsToGuessView extends AutoResizeTextView {

    /**
     * word is passed to WordAnswerChecker when single letters are compared; wordToGuess is the
     * template that gets displayed.
     */
    private String word;
    private CharSequence wordToGuess;
    private CharSequence guessedText;
    private StringBuilder normalizedGuess;
    /**
     * Keys are positions in wordToGuess and values are the letters revealed there; a second hint
     * at the same index replaces the first.
     */
    private SparseArray<Character> letterHints;

    /**
     * Captured at init, before any span colours are applied, and used as the base colour of the
     * entry and exit animations.
     */
    private int defaultTextColor;

    public WordsToGuessView(final Context context) {
        super(context);
        normalizedGuess = new StringBuilder("");
        init();
    }

    public WordsToGuessView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        normalizedGuess = new StringBuilder("");
        init();
    }

    public WordsToGuessView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        normalizedGuess = new StringBuilder("");
        init();
    }

    private void init() {
        letterHints = new SparseArray<>();
        setMinTextSize(15);
        setMaxLines(1);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_word_to_guess));
        defaultTextColor = getCurrentTextColor();
    }

    public void setWordToGuess(String word, CharSequence wordToGuess) {
        this.word = word;
        this.wordToGuess = wordToGuess;
        // An empty, non-null text replaces the stored guess, so the previous guess is dropped and
        // the new word shows fully masked.
        setText("");
    }

    /** Drops the hint letters and the typed guess. */
    public void reset() {
        // The word to guess is kept, so afterwards the view shows the bare masked template.
        letterHints.clear();
        setText("");
    }

    public void addLetterHint(HintProvider.LetterHint hint) {
        letterHints.put(hint.getIndex(), hint.getLetter());
        // Redraws with the current guess so the new hint appears at once, with the typed text
        // unchanged.
        setText(guessedText);
    }

    @Override
    public void setText(final CharSequence text, BufferType type) {
        // The fields start null, so the first call begins from an empty guess; after that a null
        // text keeps the previous guess and only redraws.
        if (guessedText == null) {
            guessedText = "";
        }

        if (text != null) {
            guessedText = text;
        }
        CharSequence wordToShow = new SpannableString("");
        if (wordToGuess != null) {
            // The copy is taken before trimming, so normalizedGuess starts from the full typed
            // text; applyMaskedLetters then inserts the word's ignored characters into it.
            normalizedGuess = new StringBuilder(this.guessedText.toString());
            trimGuessedText();
            // Order matters: masking turns every non-ignored character into '_', hints then
            // overwrite their positions, typed letters overwrite those, and colouring runs last so
            // its spans wrap the final characters.
            SpannableStringBuilder builder = new SpannableStringBuilder(wordToGuess);
            applyMaskedLetters(builder);
            applyUpperCaseHints(builder);
            applyGuessedLetters(builder);
            colorWrongLetters(builder);
            wordToShow = buildSpannable(builder);
        }
        // Clearing the transformation method keeps an inherited transformation from changing the
        // characters built above.
        setTransformationMethod(null);
        super.setText(wordToShow, BufferType.SPANNABLE);
    }

    private void trimGuessedText() {
        // A guess longer than the word is cut to the word's length: "cats" against "cat" becomes
        // "cat".
        if (guessedText.length() > wordToGuess.length()) {
            guessedText = guessedText.subSequence(0, wordToGuess.length());
        }
    }

    /**
     * Non-ignored characters become '_'. At an ignored character c at position i, if the guess
     * reaches that far and has another character there, c is inserted at i and the later guess
     * characters shift right, which keeps normalizedGuess aligned with the word. A
     * RuntimeException is reported to Crashlytics with the word, the raw guess and the normalized
     * guess, and rendering continues with whatever the builder holds.
     */
    private void applyMaskedLetters(SpannableStringBuilder builder) {
        try {
            for (int i = 0; i < builder.length(); i++) {
                char character = builder.charAt(i);
                if (!WordAnswerChecker.isIgnoredChar(character)) {
                    builder.replace(i, i + 1, String.valueOf('_'));
                } else if (normalizedGuess.length() > i && normalizedGuess.charAt(i) != character) {
                    normalizedGuess.insert(i, String.valueOf(character));
                }
            }
        } catch (RuntimeException exception) {
            Crashlytics.setString("wordToGuess", wordToGuess.toString());
            Crashlytics.setString("lastGuessedWord", guessedText.toString());
            Crashlytics.setString("lastGuessedWordNormalized", normalizedGuess.toString());
            Crashlytics.logException(exception);
        }
    }

    private void applyUpperCaseHints(SpannableStringBuilder builder) {
        for (int i = 0; i < letterHints.size(); i++) {
            // Hints at positions past the builder's end are skipped; the others are shown in upper
            // case over the mask.
            if (builder.length() > letterHints.keyAt(i)) {
                builder.replace(letterHints.keyAt(i), letterHints.keyAt(i) + 1, String.valueOf(letterHints.valueAt(i)).toUpperCase());
            }
        }
    }

    /**
     * The word index i and the guess index move separately. At an ignored character that was not
     * typed, the guess index stays put and finalLength grows by one, so every typed character
     * still gets a position: with a word x?z whose middle character is ignored and the guess "xz",
     * x matches, ? is shown and finalLength becomes 3, then z is compared with z. A typed space
     * shows as '_', and any other mismatch shows the typed letter.
     */
    private void applyGuessedLetters(SpannableStringBuilder builder) {
        int finalLength = guessedText.length();
        int guessedTextIndex = 0;
        for (int i = 0; i < finalLength && i < wordToGuess.length(); i++) {
            char actualCharacter = wordToGuess.charAt(i);
            char guessedCharacter = guessedText.charAt(guessedTextIndex);
            if (guessedCharacter == actualCharacter) {
                guessedTextIndex++;
                builder.replace(i, i + 1, String.valueOf(guessedCharacter).toUpperCase());
            } else if (WordAnswerChecker.isIgnoredChar(actualCharacter)) {
                finalLength++;
                builder.replace(i, i + 1, String.valueOf(actualCharacter).toUpperCase());
            } else if (guessedCharacter == ' ') {
                guessedTextIndex++;
                builder.replace(i, i + 1, String.valueOf('_').toUpperCase());
            } else {
                guessedTextIndex++;
                builder.replace(i, i + 1, String.valueOf(guessedCharacter).toUpperCase());
            }
        }
    }

    /**
     * Only hinted positions are checked letter by letter: no typed character there gives the
     * translucent blue, a different one gives red. Unhinted positions turn red only when a space
     * was typed where the word has no space.
     */
    private void colorWrongLetters(SpannableStringBuilder builder) {
        for (int i = 0; i < wordToGuess.length(); i++) {
            char actualCharacter = wordToGuess.charAt(i);
            // '\0' marks positions past the end of the normalized guess, meaning nothing was typed
            // there yet.
            char guessedCharacter = normalizedGuess.length() > i ? normalizedGuess.charAt(i) : '\0';
            if (hasLetterHint(i)) {
                if (guessedCharacter == '\0') {
                    highlightMissingLetter(builder, i);
                } else if (!isSameLetter(actualCharacter, guessedCharacter)) {
                    highlightWrongLetter(builder, i);
                }
            } else if (guessedCharacter == ' ' && actualCharacter != ' ') {
                highlightWrongLetter(builder, i);
            }
        }
    }

    private void highlightWrongLetter(SpannableStringBuilder builder, int i) {
        colorCharAt(builder, i, R.color.red);
    }

    private void highlightMissingLetter(SpannableStringBuilder builder, int i) {
        colorCharAt(builder, i, R.color.blue_3_transparency_50);
    }

    private boolean isSameLetter(char actualCharacter, char guessedCharacter) {
        // A new checker built from the full word and the expected letter decides the match, so its
        // equivalence rules, not plain char equality, apply.
        return new WordAnswerChecker(word, String.valueOf(actualCharacter)).matches(String.valueOf(guessedCharacter));
    }

    private boolean hasLetterHint(int i) {
        return letterHints.indexOfKey(i) >= 0;
    }

    private void colorCharAt(SpannableStringBuilder builder, int i, int color) {
        // The character is swapped for a one-character spanned copy of itself, so the length and
        // all later indices stay unchanged.
        SpannableString spannableString = new SpannableString(String.valueOf(builder.charAt(i)));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), color)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.replace(i, i + 1, spannableString);
    }

    private SpannableString buildSpannable(SpannableStringBuilder text) {
        // After spacing, the original characters sit at even indices and the inserted spaces at
        // odd ones, so stepping from 1 by 2 triples the width of each space: "C A T" widens
        // indices 1 and 3.
        insertSpaces(text);
        SpannableString spannable = new SpannableString(text);
        // With zero or one character there is no gap to widen.
        if (spannable.length() <= 1) return spannable;
        // widen every inserted space between the letters
        int i = 1;
        while (i < spannable.length()) {
            spannable.setSpan(new ScaleXSpan(3), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i += 2;
        }
        return spannable;
    }

    private void insertSpaces(SpannableStringBuilder text) {
        // n characters get n-1 spaces. Each insert at 2i+1 lands just after the i-th original
        // character, because the i spaces already inserted shift it: "CAT" becomes "C AT", then "C
        // A T". The bound is fixed before the loop, so the inserted spaces do not extend it.
        int lastPosExcluded = text.length() - 1;
        for (int i = 0; i < lastPosExcluded; i++) {
            text.insert(i + i + 1, String.valueOf(' '));
        }
    }

    public String getNormalizedGuessWord() {
        // Includes the re-inserted ignored characters and, because it is copied before trimming,
        // any characters typed past the word's length.
        return normalizedGuess.toString();
    }

    public void playEntryAnimation() {
        WordToGuessAnimations.createEntryAnimator(this, defaultTextColor).start();
    }

    public void playExitAnimation() {
        WordToGuessAnimations.createExitAnimator(this, defaultTextColor).start();
    }

    public Bitmap getBitmap() {
        // A view that has not been laid out has width 0; it is then measured without limits and
        // laid out at its natural size so the drawing cache has something to capture.
        if (!hasSize()) {
            measureAndLayout();
        }
        setDrawingCacheEnabled(true);
        // The copy is made while the cache is enabled, so the returned bitmap stays usable after
        // the cache is turned off.
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    private boolean hasSize() {
        return getWidth() > 0;
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

}
