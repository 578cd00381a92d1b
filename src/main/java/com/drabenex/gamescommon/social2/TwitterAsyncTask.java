/*
 * Runs a Twitter request in the background after logging in through the shared TwitterManager.
 * execute starts the login, and only a successful login calls the base execute, which runs
 * runRequest through doInBackground. A login error clears the session and shows toasts with the
 * failure reason.
 */
package com.drabenex.gamescommon.social2;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.tools.social.twitter.TwitterManager;
import com.drabenex.tools.task.AsyncAction;
import com.drabenex.utils.Logger;

public abstract class TwitterAsyncTask<Host, Result> extends AsyncAction<Host, Result> {

	protected TwitterManager session;

	public TwitterAsyncTask(String actionId, TwitterManager session) {
		super(actionId);
		this.session = session;
	}

	@Override
	public final Result doInBackground() throws Exception {
		return runRequest();
	}

	@Override
	protected void onException(Host host, Exception ex) {
		super.onException(host, ex);
	}

	@Override
	public boolean execute(final Host host) {

		// Resolved once and captured by the listener for the error toasts.
		final FragmentActivity activity = getActivityFromHost(host);

		Logger.debug("TwitterAsyncTask", "execute");
		session.login(activity, new TwitterManager.LoginListener() {
			@Override
			public void onError(String message) {
				//Reset session:
				session.clearSession();
				showAuthError(activity, message);
			}

			@Override
			public void onSuccess() {
				// Calls the base execute directly, skipping this override, so no second login is
				// started.
				TwitterAsyncTask.super.execute(host);
			}
		});

		return true;
	}

	protected void showAuthError(final FragmentActivity activity, final String message) {
		if (activity != null) {
			// Posts the toasts to the UI thread, whatever thread calls onError.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, AppResources.Strings.error_tw_authentication_failed,
							Toast.LENGTH_SHORT).show();
					// The extra toast with the raw message is skipped when the message is null or
					// empty.
					if (message != null && message.length() > 0) {
						Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	protected abstract Result runRequest() throws Exception;
}
