/*
 * Records one ad outcome for tracking, built through a nested builder. The builder starts each
 * text field at "undefined" and the status at "unexpected-error". Callers optionally mark a status
 * and set subtype, extra and variant, then build copies the builder's fields into the result.
 * Network name and placement are read through the originating AdRequestInfo rather than stored
 * again.
 */
package com.drabenex.adsinterface.tracking;

public class AdResult {

    private AdRequestInfo request;

    private String status;
    private String reason;
    private String subtype;
    private String extra;
    private String variant;

    private AdResult(AdResultBuilder builder) {
        this.request = builder.request;
        this.status = builder.status;
        this.reason = builder.reason;
        this.subtype = builder.subtype;
        this.extra = builder.extra;
        this.variant = builder.variant;
    }

    public static AdResultBuilder builder(AdRequestInfo request) {
        // Equivalent to passing no reason: the builder stores "undefined".
        return new AdResultBuilder(request, "undefined");
    }

    public static AdResultBuilder builder(AdRequestInfo request, String reason) {
        return new AdResultBuilder(request, reason);
    }

    public String getNetworkName() {
        return request.getNetworkName();
    }

    public String getPlacement() {
        return request.getPlacement();
    }

    public static class AdResultBuilder {

        private AdRequestInfo request;

        private String status;
        private String reason;
        private String subtype;
        private String extra;
        private String variant;

        public AdResultBuilder(AdRequestInfo request, String reason) {
            // The status stays "unexpected-error" unless markNoFill or markInternalError is
            // called; the last mark wins.
            this.status = "unexpected-error";
            this.reason = "undefined";
            this.subtype = "undefined";
            this.extra = "undefined";
            this.variant = "undefined";

            this.request = request;
            // Overwrites the default above: null or whitespace-only reasons become "undefined", so
            // "  " gives "undefined" while " timeout" is kept untrimmed.
            this.reason = normalize(reason);
        }

        private String normalize(String reason) {
            if (reason == null || reason.trim().isEmpty()) {
                return "undefined";
            }
            return reason;
        }

        public AdResultBuilder markNoFill() {
            this.status = "no-fill";
            return this;
        }

        /**
         * Unlike the reason, subtype, extra and variant are stored as given, so passing null
         * replaces the "undefined" default.
         */
        public AdResultBuilder setSubtype(String subtype) {
            this.subtype = subtype;
            return this;
        }

        public AdResultBuilder markInternalError() {
            this.status = "internal-error";
            return this;
        }

        public AdResultBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public AdResultBuilder setVariant(String variant) {
            this.variant = variant;
            return this;
        }

        public AdResult build() {
            return new AdResult(this);
        }
    }

}
