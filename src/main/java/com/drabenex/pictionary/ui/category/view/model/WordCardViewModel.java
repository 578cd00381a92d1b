package com.drabenex.pictionary.ui.category.view.model;

/**
 * Holds one word card: card image, word text and category name. There are no setters, so values
 * are fixed at construction.
 */
public class WordCardViewModel {

    private int cardImage;
    private String word;
    private String category;

    public WordCardViewModel(int cardImage, String word, String category) {
        this.cardImage = cardImage;
        this.word = word;
        this.category = category;
    }

    public String getWord() {
        return word;
    }

    public int getCardImage() {
        return this.cardImage;
    }

    public String getCategory() {
        return this.category;
    }
}
