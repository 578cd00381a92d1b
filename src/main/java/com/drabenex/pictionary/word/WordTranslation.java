package com.drabenex.pictionary.word;

import android.text.TextUtils;

import com.drabenex.gamescommon.language.Language;
import com.google.a.a.d_2;

public class WordTranslation {

    private final Language language;
    private final String word;
    private final String translation;

    public WordTranslation(Language language, String word, String translation) {
        // language must be non-null. word and translation must be non-null and non-empty.
        this.language = d_2.a(language);
        d_2.a(!TextUtils.isEmpty(word));
        d_2.a(!TextUtils.isEmpty(translation));
        this.word = word;
        this.translation = translation;
    }
}
