package com.drabenex.pictionary.ui.category.view.model;

/**
 * Holds one word card: numeric id, word text and category name. There are no setters, so values
 * are fixed at construction.
 */
public class WordCardViewModel {

    private int wordId;
    private String word;
    private String category;

    public WordCardViewModel(int wordId, String word, String category) {
        this.wordId = wordId;
        this.word = word;
        this.category = category;
    }

    public String getWord() {
        return word;
    }

    public int getWordId() {
        return this.wordId;
    }

    public String getCategory() {
        return this.category;
    }
}
