/*
 * Records that one user closed one banner, holding the two ids, a close count and a timestamp, and
 * turns the id pair into a string key. buildKey and getKey produce the same key format, so a key
 * can be built from raw ids without first making an instance.
 */
package com.drabenex.gamescommon.dashboard.impl.banner.closed;

import java.util.Date;

public class BannerClosedDto {

    private long bannerId;
    private long userId;
    private Date closedDate;
    private int closeCount;

    /**
     * The no-argument form leaves both ids and closeCount at 0 and only stamps closedDate with the
     * current time.
     */
    public BannerClosedDto() {
        this.closedDate = new Date();
    }

    public BannerClosedDto(long bannerId, long userId) {
        this.bannerId = bannerId;
        this.userId = userId;
        this.closeCount = 0;
        this.closedDate = new Date();
    }

    public long getBannerId() {
        return bannerId;
    }

    public long getUserId() {
        return userId;
    }

    public int getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    public void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    public String getKey() {
        return buildKey(this.getBannerId(), this.getUserId());
    }

    /**
     * Example: bannerId 12 and userId 7 give "BannerClosedDto_12_7". A negative id keeps its minus
     * sign in the key.
     */
    public static String buildKey(long bannerId, long userId) {
        return "BannerClosedDto_" + (String.valueOf(bannerId)) + "_" + String.valueOf(userId);
    }
}
