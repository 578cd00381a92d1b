package com.drabenex.pictionary.turnbasedguess.result;

/**
 * One word of a match with both players' answers and answer times in seconds.
 */
public class WordResult {

    private final String word;
    private final Answer myAnswer;
    private final Answer opponentAnswer;
    private final Integer myTime;
    private final Integer opponentTime;

    public WordResult(String word, Answer myAnswer, Answer opponentAnswer, Integer myTime, Integer opponentTime) {
        this.word = word;
        this.myAnswer = myAnswer;
        this.opponentAnswer = opponentAnswer;
        this.myTime = myTime;
        this.opponentTime = opponentTime;
    }

    public String getWord() {
        return word;
    }

    public Answer getMyAnswer() {
        return myAnswer;
    }

    public Answer getOpponentAnswer() {
        return opponentAnswer;
    }

    public Integer getMyTime() {
        return myTime;
    }

    public Integer getOpponentTime() {
        return opponentTime;
    }
}
