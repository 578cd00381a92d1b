/*
 * Immutable request body reporting a sketch, with a cause, a free-text comment and the reported
 * user's id.
 */
package com.drabenex.pictionary.service.request;

import com.google.gson.annotations.SerializedName;

public class ReportRequest {

    @SerializedName("sketch_id")
    private final long sketchId;

    @SerializedName("report_cause")
    private final String reportCause;

    @SerializedName("comment")
    private final String comment;

    /**
     * Primitive like `sketch_id`, so both ids are always sent and cannot be null; an unset id
     * would go out as 0.
     */
    @SerializedName("reported_user")
    private final long reportedUser;

    public ReportRequest(long sketchId, String reportCause, String comment, long reportedUser) {
        this.sketchId = sketchId;
        this.reportCause = reportCause;
        this.comment = comment;
        this.reportedUser = reportedUser;
    }

}
