package com.drabenex.pictionary.ui.speedguess.view;

/**
 * One letter tile of the speed-guess keyboard: its row and column on the keyboard and its text.
 * A tile at row and column -1 stands for a revealed space in the guess.
 */
public class KeyboardTile {

    private final int row;
    private final int column;
    private final String text;

    public KeyboardTile(int row, int column, String text) {
        this.row = row;
        this.column = column;
        this.text = text;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String getText() {
        return text;
    }
}
