/*
 * Represents how a user registered, limited by the private constructor to the three values the
 * factories create, and turns that value into tracking attributes under the key "source".
 */
package com.drabenex.gamescommon.analytics.attribute;

import com.drabenex.tracking.Attributes;

public class RegistrationSource {

    private String source;

    private RegistrationSource(String source) {
        this.source = source;
    }

    public static RegistrationSource ofEmail(){
        return new RegistrationSource("email");
    }

    public static RegistrationSource ofFacebook(){
        return new RegistrationSource("facebook");
    }

    public static RegistrationSource ofGoogle(){
        return new RegistrationSource("google");
    }
    /**
     * Builds a new Attributes on every call, e.g. ofGoogle().toParams() holds source=google.
     */
    public Attributes toParams() {
        Attributes params = new Attributes();
        params.putString("source", source);
        return params;
    }
}
