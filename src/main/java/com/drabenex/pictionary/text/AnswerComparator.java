/*
 * Decides whether a guess matches an answer. Both strings are normalized, split into words on
 * single spaces and compared word by word with a Collator for the given locale and strength. The
 * word counts must match before any words are compared.
 */
package com.drabenex.pictionary.text;

import android.support.annotation.NonNull;

import com.google.common.base.Splitter;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class AnswerComparator {

    private final int collatorStrength;

    public AnswerComparator(int strength) {
        this.collatorStrength = strength;
    }

    public boolean matches(Locale locale, @NonNull String userGuessString, @NonNull String answerString) {
        final String userGuessNormalizedString = normalize(userGuessString);
        final String answerNormalizedString = normalize(answerString);

        final List<String> userGuessTokens = tokenize(userGuessNormalizedString);
        final List<String> answerTokens = tokenize(answerNormalizedString);

        // Example: 'jack-in-the-box' and 'Jack in the box' both give four tokens once hyphens turn
        // into spaces.
        if (answerTokens.size() != userGuessTokens.size()) {
            return false;
        }

        final Collator collator = createCollator(locale);
        for (int i = 0; i < answerTokens.size(); i++) {
            boolean tokenMatch = collator.compare(userGuessTokens.get(i), answerTokens.get(i)) == 0;
            if (!tokenMatch) {
                return false;
            }
        }
        return true;
    }

    private List<String> tokenize(String tmpAnswerValue) {
        // Splitter keeps empty strings, so doubled, leading or trailing spaces add empty tokens
        // and change the word count.
        final Splitter splitter = Splitter.on(" ".charAt(0));
        return splitter.splitToList(tmpAnswerValue);
    }

    private String normalize(@NonNull String answerValue) {
        return StringUtils.stripAccents(stripPunctuation(answerValue));
    }

    private String stripPunctuation(String s) {
        // Hyphens become spaces, so hyphenated parts count as separate words; apostrophes are
        // removed, joining their neighbours.
        return StringUtils.replace(StringUtils.replace(s, "-", " "), "'", "");
    }

    private Collator createCollator(Locale locale) {
        final Collator collator = Collator.getInstance(locale);
        collator.setStrength(collatorStrength);
        return collator;
    }

}
