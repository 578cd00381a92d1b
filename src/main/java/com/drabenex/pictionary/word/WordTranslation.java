/*
 * Validated pair of a word and its translation in a given Language; the constructor refuses
 * incomplete data.
 */
package com.drabenex.pictionary.word;

import android.text.TextUtils;

import com.drabenex.gamescommon.language.Language;
import com.google.common.base.Preconditions;

public class WordTranslation {

    private final Language language;
    private final String word;
    private final String translation;

    public WordTranslation(Language language, String word, String translation) {
        // The checks run in order: a null language throws NullPointerException before the strings
        // are examined. A null or empty word or translation then throws IllegalArgumentException,
        // since TextUtils.isEmpty counts null as empty.
        this.language = Preconditions.checkNotNull(language);
        Preconditions.checkArgument(!TextUtils.isEmpty(word));
        Preconditions.checkArgument(!TextUtils.isEmpty(translation));
        this.word = word;
        this.translation = translation;
    }
}
