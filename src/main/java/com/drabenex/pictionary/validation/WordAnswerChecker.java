/*
 * Checks a guess against one expected word or phrase in a locale chosen from a language code. It
 * uses AnswerComparator at collator strength 0, the primary level, which compares base letters.
 * Its static helpers count an answer's letters, skipping the listed ignored characters.
 */
package com.drabenex.pictionary.validation;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.text.AnswerComparator;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WordAnswerChecker implements AnswerMatcher {

    private static char apostropheChar = '\'';
    private static char hyphenChar = '-';
    private static char spaceChar = ' ';
    private static char diacriticChar = '\u1fbf';
    private static char backtickChar = '`';

    private static List<Character> ignoredChars =
            Arrays.<Character>asList(apostropheChar, hyphenChar, spaceChar, diacriticChar, backtickChar);

    private AnswerComparator answerComparator;
    private String expectedAnswer;
    private Locale locale;

    public WordAnswerChecker(String language, String expectedAnswer) {
        this.locale = findLocale(language);
        this.expectedAnswer = expectedAnswer;
        this.answerComparator = new AnswerComparator(0);
    }

    private Locale findLocale(String locale) {
        for (Locale tempLocale : Locale.getAvailableLocales()) {
            // Takes the first available locale whose language code matches, in getAvailableLocales
            // order, and falls back to the device default.
            if (tempLocale.getLanguage().equalsIgnoreCase(locale)) {
                return tempLocale;
            }
        }
        return Locale.getDefault();
    }

    @Override
    public boolean matches(String givenAnswer) {
        return answerComparator.matches(locale, givenAnswer, expectedAnswer);
    }

    public static boolean isIgnoredChar(char character) {
        // The ignore list is used only for counting; matches relies on AnswerComparator's own
        // handling of hyphens and apostrophes.
        return ignoredChars.contains(character);
    }

    public static int countLetters(String answer) {
        if (TextUtils.isEmpty(answer)) return 0;

        // split("") yields one piece per character, and any empty pieces are dropped. Example:
        // "ice cream" has 9 characters, and without the space it counts 8.
        return (int) Stream.of(answer.split("")).filter(letter -> !letter.isEmpty() && !isIgnoredChar(letter.charAt(0))).count();
    }
}
