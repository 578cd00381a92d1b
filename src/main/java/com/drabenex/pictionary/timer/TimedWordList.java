/*
 * Pairs a word list with the Timeout that bounds it. The constructor rejects null arguments and
 * keeps a new list without null or empty strings, so hasWords counts only usable words, and
 * isExpired delegates to the timeout. empty() gives no words and a zero-minute timeout, which
 * reports expired once the clock passes its start.
 */
package com.drabenex.pictionary.timer;

import android.text.TextUtils;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class TimedWordList {

    private final List<String> words;
    private final Timeout timeout;

    public TimedWordList(List<String> words, Timeout timeout) {
        Preconditions.checkNotNull(timeout);
        Preconditions.checkNotNull(words);
        // For example ["cat", "", null, "dog"] becomes ["cat", "dog"].
        this.words = filterEmpty(words);
        this.timeout = timeout;
    }

    private List<String> filterEmpty(List<String> words) {
        List<String> filtered = new ArrayList<>();

        for (String word : words) {
            if (!TextUtils.isEmpty(word)) {
                filtered.add(word);
            }
        }

        return filtered;
    }

    public static TimedWordList empty() {
        return new TimedWordList(new ArrayList<String>(), Timeout.createDefault());
    }

    public boolean isExpired() {
        return timeout.isExpired();
    }

    public boolean hasWords() {
        return !words.isEmpty();
    }

    public List<String> getWords() {
        // Returns the internal list itself, so changes a caller makes to it alter this object.
        return words;
    }

    public Timeout getTimeout() {
        return timeout;
    }
}
