/*
 * Wraps the Facebook SDK for login, logout, the user's own profile, the friends list and app
 * invites. A subclass must set context to an object implementing AppIdProvider and then call
 * initSdk before anything else, because initSdk creates the callback manager and the trackers the
 * other methods use. login either succeeds at once with a live token or starts the SDK login flow.
 * That flow's result reaches LoginCallback only when the host Activity forwards its results to
 * onActivityResult, and invite dialogs report back the same way. The profile and the friends list
 * stay cached in fields until clearSession or a forced refresh.
 */
package com.drabenex.tools.social.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import com.drabenex.utils.Logger;
import com.drabenex.tools.debug.DebugMode;
import com.drabenex.tools.social.facebook.model.AgeRange;
import com.drabenex.tools.social.facebook.model.CoverPhoto;
import com.drabenex.tools.social.facebook.model.FacebookUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * This class takes care of the Facebook Api needs for logging in, invite friends
 * and so on
 */
public class FacebookManager {

    /**
     * Package-visible so the Android subclass can assign it before initSdk; it must implement
     * AppIdProvider.
     */
    Context context;

    /**
     * Filled by the first successful getMe and reused until clearSession.
     */
    private FacebookUser currentUser;

    /**
     * Holds the last friends list delivered to a callback; the same list object goes to later
     * callers, so changing it changes the cache.
     */
    private List<FacebookUser> cachedFriends;

    private Map<String, CoverPhoto> coverCache;
    /**
     * Kept current by the profile tracker.
     */
    private Profile currentProfile;
    private Map<String, Boolean> installedPermissions;
    private PendingAction pendingAction;

    private CallbackManager callbackManager;
    private LoginCallback loginCallback;
    private ProfileTracker profileTracker;
    private AccessTokenTracker accessTokenTracker;

    protected void initSdk() {
        // Fails fast because the app id is read from the context itself.
        if(!(context instanceof AppIdProvider)) {
            throw new RuntimeException("Application must implement IApplicationFBManager");
        }

        coverCache = new HashMap<>();

        // The app id and Graph API version are set before sdkInitialize so the SDK starts with
        // them.
        FacebookSdk.setApplicationId(((AppIdProvider)context).getAppId());
        FacebookSdk.setGraphApiVersion("v2.9");
        FacebookSdk.sdkInitialize(context);

        // In debug mode the SDK logs include access tokens.
        if (DebugMode.isEnabled()) {
            FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        }

        // Created before the login callback is registered on it; onActivityResult routes results
        // through this same instance.
        callbackManager = CallbackManager.Factory.create();

        loginCallback = new LoginCallback();
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
        
        initTrackers();
    }

    private void initTrackers(){
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
                currentProfile = newProfile;
            }
        };

        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken newToken) {
            }
        };
    }

    public void login(Activity activity, LoginListener listener) {
        AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();

        // Stored before branching so that a result arriving later through onActivityResult finds
        // it.
        loginCallback.setListener(listener);

        // An unexpired token counts as logged in: the listener is told synchronously and no login
        // UI is shown.
        if (currentAccessToken != null && !currentAccessToken.isExpired()) {
            listener.onSuccess();
        } else{
            // The outcome arrives later, through onActivityResult, at LoginCallback.
            LoginManager.getInstance().logInWithReadPermissions(activity, defaultPermissions());
        }
    }

    public void onActivityResult(int code, int resCode, Intent data){
        // Guards against results arriving before initSdk has created the manager.
        if(callbackManager != null){
            callbackManager.onActivityResult(code, resCode, data);
        }
    }

	private List<String> defaultPermissions() {
		// Read permissions requested on every interactive login; Arrays.asList gives a fixed-size
		// list.
		return Arrays.asList("email", "user_friends", "public_profile");
	}
    
    /**
     * Clears the cached user data and stops the profile and access token trackers.
     */
    public void clearSession() {
        currentUser = null;
        cachedFriends = null;
        if(installedPermissions != null) {
            installedPermissions.clear();
        }
        installedPermissions = null;
        // Requires initSdk to have run, otherwise the trackers are null.
        profileTracker.stopTracking();
        accessTokenTracker.stopTracking();
    }

    /**
     * Ends the current Facebook session and notifies the registered listeners.
     */
    public void logout() {
        // Caches are dropped before the SDK logout. Listeners are notified only if both steps
        // succeed, and any exception is logged rather than thrown.
        try {
            clearSession();
            LoginManager.getInstance().logOut();
            FacebookListeners.notifyLoggedOut();
        } catch (Exception e) {
            Logger.error("FacebookManager", e.getLocalizedMessage(), e);
        }
    }

    /**
     * Returns the cached user or fetches /me with a blocking executeAndWait, so an uncached call
     * must not run on the main thread. A Graph error throws FacebookApiException carrying the
     * Graph error code; a null response throws one with code 0.
     */
    public FacebookUser getMe() {
        if (currentUser == null) {
            Bundle params = new Bundle();
            // These names match the keys FacebookUser.fromJson and AgeRange.fromJson read.
            String requestFields = "id,email,name,first_name,last_name,gender,birthday,location,cover,age_range";
            params.putString("fields",requestFields);
            
            GraphRequest req = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), null);
            req.setParameters(params);
            GraphResponse response = req.executeAndWait();

            if (response != null && response.getError() == null) {
                currentUser = FacebookUser.fromJson(response.getJSONObject());
            } else {
                if(response != null){
                    String errorMsg = "Error getting /me info: "+response.getError().getErrorMessage();
                    throw new FacebookApiException(errorMsg, response.getError().getErrorCode());
                } else{
                    throw new FacebookApiException("Error getting /me info");
                }
            }
        }
        
        return currentUser;
    }
    
    /**
     * Never triggers a request: returns null until getMe has succeeded.
     */
    public AgeRange getAgeRange(){
    	return currentUser != null ? currentUser.getAgeRange() : null;
    }

    /**
     * Delivers synchronously from the cache, or asynchronously after a Graph call when the cache
     * is empty or forceRefresh is set. A failed call leaves the cache empty and reports the Graph
     * error message.
     */
    private void fetchFriends(final FriendsCallback<List<FacebookUser>> callback, boolean forceRefresh) {
        if (forceRefresh) {
            cachedFriends = null;
        }

        if(cachedFriends == null) {
            Bundle params = new Bundle();
            String requestFields = "id,name,installed";
            params.putString("fields", requestFields);
            // Asks for up to 5000 friends in a single request.
            params.putString("limit", "5000");

            GraphRequest req = GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONArrayCallback() {
                        @Override
                        public void onCompleted(JSONArray objects, GraphResponse response) {
                            if (response != null && response.getError() != null) {
                                callback.onError(response.getError().getErrorMessage());
                            } else {
                                List<FacebookUser> friends = new ArrayList<>();

                                for (int i = 0; i < objects.length(); i++) {
                                    FacebookUser friend = FacebookUser.fromJson(objects.optJSONObject(i));
                                    // Entries that are not JSON objects come back null from
                                    // optJSONObject and are skipped.
                                    if (friend != null)
                                        friends.add(friend);
                                }

                                cachedFriends = friends;
                                callback.onSuccess(friends);
                            }
                        }
                    });
            req.setParameters(params);
            req.executeAsync();
        } else{
            // Cache hit: the callback runs before this method returns.
            callback.onSuccess(cachedFriends);
        }
    }
    
    /**
     * Returns the token string even when it has expired; hasValidToken is the check that includes
     * expiry.
     */
    public String getAccessToken(){
    	AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
    	return currentAccessToken != null ? currentAccessToken.getToken() : null;
    }
    
    public boolean hasValidToken(){
    	AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
    	return currentAccessToken != null && !currentAccessToken.isExpired();
    }
    
    /**
     * Same test as hasValidToken: it checks for an unexpired token, not for a loaded profile.
     */
    public boolean isLoggedIn(){
    	return hasValidToken();
    }

    /**
     * Get the userId of the corresponding Facebook User
     *
     * @return the facebook id
     * @throws RuntimeException
     */
    public String getUserId() {
        // Blocks on the first call and throws FacebookApiException if /me fails.
        return getMe().getId();
    }
    
    public String getUserEmail(){
    	// Null when the /me response had no email field.
    	return getMe().getEmail();
    }
    
    public void inviteFriends(final Activity activity, final String message, final RequestCallback<List<String>> callback){
    	// Logs in first; when a token is already live, the dialog is shown synchronously from
    	// inside login.
    	login(activity, new LoginListener() {

			@Override
			public void onSuccess() {
				GameRequestContent content = new GameRequestContent.Builder()
						.setMessage(message)
						.setFilters(GameRequestContent.Filters.APP_NON_USERS)
						.build();
				
				showGameRequestDialog(activity, content, callback);
			}

			@Override
			public void onError(String error) {
				callback.onError(error);
			}

			@Override
			public void onCancel() {
				callback.onCancel();
			}
		});
    }

	private void showGameRequestDialog(Activity activity, GameRequestContent content, final RequestCallback<List<String>> callback) {
		final GameRequestDialog dialog = new GameRequestDialog(activity);
		
		// When the dialog cannot show this content, nothing is shown and the callback is never
		// called.
		if(dialog.canShow(content)){
			
			// Registered on the shared callback manager, so the dialog result also depends on
			// onActivityResult being forwarded.
			dialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
				@Override
				public void onSuccess(GameRequestDialog.Result result) {
					handleResult(result);
				}

				public void handleResult(GameRequestDialog.Result result) {
					// A success that carries no recipients is reported as an error.
					if(result != null && result.getRequestRecipients() != null){
						callback.onSuccess(result.getRequestRecipients());
					} else{
						callback.onError("Error no request recipients");
					}
				}

				@Override
				public void onCancel() {
					callback.onCancel();
				}

				@Override
				public void onError(FacebookException error) {
					// A cancellation that arrives as an exception is passed on as a cancel, the
					// same way LoginCallback handles it.
					if(error instanceof FacebookOperationCanceledException){
						callback.onCancel();
					} else{
						callback.onError(error.getMessage());
					}
				}
			});
			
			dialog.show(content);
		}
	}

    public void getFriends(FriendsCallback<List<FacebookUser>> callback, boolean forceRefresh) {
        fetchFriends(callback, forceRefresh);
    }

    /**
     * The single callback registered with the SDK login manager. It forwards each outcome to the
     * listener set by the latest login call and then drops that listener, so a listener hears at
     * most one outcome from here.
     */
    private class LoginCallback implements FacebookCallback<LoginResult> {

        private LoginListener listener;

        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLogin(loginResult);
        }

        public void setListener(LoginListener listener){
            this.listener = listener;
        }

        public void handleLogin(LoginResult loginResult){
            // A pending action, when one is set, runs in place of the listener and is then
            // cleared; the listener is kept for a later result.
            if (pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            } else if(listener != null){
                listener.onSuccess();
                listener = null;
            }
        }

        @Override
        public void onCancel() {
            if(listener != null){
                listener.onCancel();
                listener = null;
            }
        }

        @Override
        public void onError(FacebookException error) {
            if(listener != null){
                if(error instanceof FacebookOperationCanceledException){
                    listener.onCancel();
                } else{
                    listener.onError(error.getMessage());
                }

                listener = null;
            }
        }

    }

    /**
     * Outcome of interactive requests, which the user can cancel.
     */
    public interface RequestCallback<T> {
        void onSuccess(T t);
        
        void onError(String error);

        void onCancel();
    }
    
    /**
     * Friends loading has no cancel path, only success or error.
     */
    public interface FriendsCallback<T> {
        void onSuccess(T t);
        
        void onError(String error);
    }

	private interface PendingAction {
		void run();
	}

	public interface LoginListener {
		void onSuccess();

		void onError(String error);

		void onCancel();
	}

	/**
	 * Implemented by the context given to initSdk to supply the Facebook app id.
	 */
	public interface AppIdProvider {
		String getAppId();
	}

}
