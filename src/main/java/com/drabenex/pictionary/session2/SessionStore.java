/*
 * Persists one session in a private SharedPreferences file as JSON under key_user_session, beside
 * a key_is_restricted flag that selects the class used to read it back. saveSession and
 * saveRestrictedSession write the JSON and then the flag, and getSession returns an anonymous
 * session unless both keys exist.
 */
package com.drabenex.pictionary.session2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SessionStore {

    private final SharedPreferences preferences;
    private final Gson gson;

    public SessionStore(Context context, Gson gson) {
        preferences = context.getSharedPreferences("com.drabenex.pictionary.SESSION", Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public Session getSession() {
        Session session = new AnonymousSession();
        // Example: flag true gives a ProfileSession, flag false gives a LoggedSession, and a
        // missing key gives the AnonymousSession created above.
        return hasStoredSession() ? isRestricted() ?
            readUserSession() : readLoggedSession() : session;
    }

    private boolean hasStoredSession() {
        return preferences.contains("key_is_restricted") && preferences.contains("key_user_session");
    }

    private boolean isRestricted() {
        return preferences.getBoolean("key_is_restricted", false);
    }

    private Session readUserSession() {
        String jsonSession = preferences.getString("key_user_session", null);
        return gson.fromJson(jsonSession, ProfileSession.class);
    }

    private Session readLoggedSession() {
        String jsonSession = preferences.getString("key_user_session", null);
        Session session = gson.fromJson(jsonSession, LoggedSession.class);
        // A stored LoggedSession whose DTO is missing or has id 0 is replaced by an anonymous one.
        return session.isLoggedIn() ? session : new AnonymousSession();
    }

    public void clearSession() {
        preferences.edit()
                .remove("key_user_session")
                .remove("key_is_restricted")
                .apply();
    }

    public void saveSession(Session session) {
        storeSession(session);
        setUnrestricted();
    }

    private void setUnrestricted() {
        preferences.edit()
                .putBoolean("key_is_restricted", false)
                .apply();
    }

    public void saveRestrictedSession(Session session) {
        storeSession(session);
        setRestricted();
    }

    private void setRestricted() {
        preferences.edit()
                .putBoolean("key_is_restricted", true)
                .apply();
    }

    /**
     * Public but writes only the JSON and leaves the restricted flag untouched, so a later read
     * uses whichever flag was set before; each save applies its own edit.
     */
    public void storeSession(Session session) {
        String jsonData = gson.toJson(session);
        preferences.edit()
                .putString("key_user_session", jsonData)
                .apply();
    }

}
