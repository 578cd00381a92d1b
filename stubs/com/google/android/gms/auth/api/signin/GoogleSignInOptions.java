/* Stand-in for Google Sign-In's GoogleSignInOptions (sign-in services are stand-ins here). */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);

    private final boolean emailRequested;
    private final String serverClientId;

    private GoogleSignInOptions(boolean emailRequested, String serverClientId) {
        this.emailRequested = emailRequested;
        this.serverClientId = serverClientId;
    }

    public boolean isEmailRequested() {
        return emailRequested;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {

        private boolean emailRequested;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            emailRequested = options.emailRequested;
            serverClientId = options.serverClientId;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(emailRequested, serverClientId);
        }
    }
}
