package com.drabenex.pictionary.ui.category.view.model;

/**
 * Envelope row in the category list. None of the constructor arguments is null-checked, unlike in
 * CategoryDeckViewModel.
 */
public class CategoryDeckEnvelopeViewModel implements CategoryItemViewModel {

    private String group;
    private int iconResId;
    private String title;
    private final int deckId;
    private final int unlockedWords;
    private final int totalWords;
    private int progress;

    public CategoryDeckEnvelopeViewModel(String group, int iconResId, String title, int deckId,
                                         int unlockedWords, int totalWords, int progress) {
        this.group = group;
        this.iconResId = iconResId;
        this.title = title;
        this.deckId = deckId;
        this.unlockedWords = unlockedWords;
        this.totalWords = totalWords;
        this.progress = progress;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getDeckId() {
        return deckId;
    }

    @Override
    public String getGroup() {
        return group;
    }

    public int getUnlockedWords() {
        return unlockedWords;
    }

    public int getTotalWords() {
        return totalWords;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * View type 1 tells this row apart from CategoryDeckViewModel, which returns 0. Keep the
     * values distinct.
     */
    @Override
    public int getViewType() {
        return 1;
    }
}
