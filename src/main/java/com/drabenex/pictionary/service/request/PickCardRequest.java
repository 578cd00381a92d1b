/*
 * Request body for picking a card by game mode and language code; the constructor leaves
 * `categoryName` and `word` null.
 */
package com.drabenex.pictionary.service.request;

public class PickCardRequest {

    private String gameMode;
    private String languageCode;
    private String categoryName;
    private String word;

    public PickCardRequest(String gameMode, String languageCode) {
        this.gameMode = gameMode;
        this.languageCode = languageCode;
    }

}
