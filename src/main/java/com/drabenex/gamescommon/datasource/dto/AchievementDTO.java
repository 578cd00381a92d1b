package com.drabenex.gamescommon.datasource.dto;

import java.io.Serializable;

/**
 * An achievement and the player's progress in it.
 */
public class AchievementDTO implements Serializable {

    public enum Status {
        OBTAINED, NOT_OBTAINED
    }

    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String description;
    private int rewards;
    private int percent;
    private Status status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getRewards() {
        return rewards;
    }

    public int getPercent() {
        return percent;
    }

    public Status getStatus() {
        return status;
    }
}
