package com.drabenex.gamescommon.datasource.dto;

import java.io.Serializable;

/**
 * A promotional banner of the dashboard.
 */
public class BannerItemDTO implements Serializable {

    /** What a tap on the banner does. */
    public enum Action {
        OPEN_URL, OPEN_SCREEN
    }

    private static final long serialVersionUID = 1L;

    private long id;
    private String type;
    private Action action;
    private String target;
    private int order;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Action getAction() {
        return action;
    }

    public String getTarget() {
        return target;
    }

    public int getOrder() {
        return order;
    }
}
