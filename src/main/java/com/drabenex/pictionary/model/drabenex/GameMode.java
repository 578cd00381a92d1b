/*
 * Maps each game mode to a stable integer id and back.
 */
package com.drabenex.pictionary.model.drabenex;

public enum GameMode {

    CLASSIC(0),
    SPEED(1);

    private final int mId;

    GameMode(int id) {
        mId = id;
    }

    /**
     * Scans the values in order. An id with no mode, such as 2, returns null rather than throwing,
     * so callers must check for null.
     */
    public static GameMode getFromId(int id){
        for(GameMode gameMode : GameMode.values()){
            if (gameMode.getId() == id){
                return gameMode;
            }
        }
        return null;
    }

    public int getId(){
        return mId;
    }
}
