package com.drabenex.gamescommon.datasource.dto;

import java.util.Date;

/**
 * A player's report of another player.
 */
public class AbusiveReportDTO {

    /** Why a player is reported; the server knows each reason by its id. */
    public enum Reason {
        INAPPROPRIATE_PICTURE(1), CHEATER(2), CHAT_AGRESSION(3), OTHER(4);

        private final int id;

        Reason(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    private String text;
    private long reporterId;
    private long abuserId;
    private String reason;
    private Date date;

    public void setText(String text) {
        this.text = text;
    }

    public void setReporterId(long reporterId) {
        this.reporterId = reporterId;
    }

    public void setAbuserId(long abuserId) {
        this.abuserId = abuserId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
