/* Stand-in for the Facebook SDK's GameRequestContent (sign-in services are stand-ins here). */
package com.facebook.share.model;

public final class GameRequestContent {

    private final String message;
    private final Filters filters;

    private GameRequestContent(String message, Filters filters) {
        this.message = message;
        this.filters = filters;
    }

    public String getMessage() {
        return message;
    }

    public Filters getFilters() {
        return filters;
    }

    public enum Filters {
        APP_USERS,
        APP_NON_USERS
    }

    public static class Builder {

        private String message;
        private Filters filters;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setFilters(Filters filters) {
            this.filters = filters;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(message, filters);
        }
    }
}
