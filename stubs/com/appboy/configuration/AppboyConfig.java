/* Stand-in for Appboy's AppboyConfig (the Appboy SDK is not served). */
package com.appboy.configuration;

public final class AppboyConfig {

    private final String apiKey;

    private AppboyConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public static final class Builder {

        private String apiKey;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig(apiKey);
        }
    }
}
