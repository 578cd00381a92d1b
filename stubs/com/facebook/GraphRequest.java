/*
 * Stand-in for the Facebook SDK's GraphRequest (sign-in services are stand-ins here). The stand-in
 * Graph knows one user, the signed-in stand-in account (standin.StandInAccount), who has no
 * friends: /me answers that account's fields, /me/friends an empty list. A request with a token
 * that is not the current one fails as an invalid token.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInAccount;

public class GraphRequest {

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", callback == null ? null
                : response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, final GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "me/friends", callback == null ? null
                : response -> callback.onCompleted(response.getJSONArray(), response));
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public GraphResponse executeAndWait() {
        GraphResponse response = answer();
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    public void executeAsync() {
        final GraphResponse response = answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private GraphResponse answer() {
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (accessToken == null || current == null || !accessToken.getToken().equals(current.getToken())
                || accessToken.isExpired()) {
            return new GraphResponse(null, null, new FacebookRequestError(FacebookRequestError.INVALID_TOKEN,
                    "Invalid OAuth access token."));
        }
        if ("me/friends".equals(graphPath)) {
            return new GraphResponse(null, new JSONArray(), null);
        }
        try {
            JSONObject me = new JSONObject();
            me.put("id", StandInAccount.FACEBOOK_ID);
            me.put("name", StandInAccount.NAME);
            me.put("first_name", StandInAccount.FIRST_NAME);
            me.put("last_name", StandInAccount.LAST_NAME);
            if (current.getPermissions().contains("email")) {
                me.put("email", StandInAccount.EMAIL);
            }
            return new GraphResponse(me, null, null);
        } catch (JSONException e) {
            return new GraphResponse(null, null, new FacebookRequestError(-1, e.getMessage()));
        }
    }

    public interface Callback {

        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {

        void onCompleted(JSONArray objects, GraphResponse response);
    }
}
