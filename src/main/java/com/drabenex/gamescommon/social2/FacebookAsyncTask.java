/*
 * Runs a Facebook request in the background, but only after logging in through the shared
 * FacebookManager. execute starts the login, and only a successful login hands control to the base
 * AsyncAction execute, which then calls doInBackground and so runRequest. A ServerException with
 * code 607 becomes a FacebookApiException; onException then clears the session and shows a
 * session-expired dialog whose Yes button restarts the login. A login error starts an NTP time
 * check, which picks between a date/time dialog and a generic failure message. Both dialogs keep
 * the task in a static field until they are dismissed.
 */
package com.drabenex.gamescommon.social2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.NtpClient;
import com.drabenex.tools.api.errors.ServerException;
import com.drabenex.tools.debug.DebugMode;
import com.drabenex.tools.social.facebook.FacebookApiException;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.task.AsyncAction;
import com.drabenex.tools.widget.dialog.BaseDialogFragment;
import com.drabenex.tools.widget.dialog.MessageDialog;
import com.drabenex.utils.KeyboardUtils;
import com.drabenex.utils.Logger;

public abstract class FacebookAsyncTask<Host, Result> extends AsyncAction<Host, Result> {

	/**
	 * Shared with subclasses; login and clearSession both act on this one session object.
	 */
	protected FacebookManager session;

	public FacebookAsyncTask(String actionId, FacebookManager session) {
		super(actionId);
		this.session = session;
	}

	@Override
	public final Result doInBackground() throws Exception {
		try {
			return runRequest();
		} catch (ServerException e) {
			if (e.getCode() == 607) {
				throw new FacebookApiException(e.getMessage(), e.getCode());
			}
			throw e;
		}
	}

	@Override
	protected void onException(Host host, Exception ex) {
		boolean isAuthenticationException = (ex instanceof FacebookApiException);
		if (isAuthenticationException) {
			// Clear the session; the session expired dialog lets the user log in again
			session.clearSession();
			// Set before calling super so the flag is already in place when the base handler runs.
			setShowError(false);
		}
		super.onException(host, ex);

		// Resolved after super runs and used only for the date/time dialog; the session dialog
		// uses getActivity() instead.
		FragmentActivity activity = getActivityFromHost(host);

		// An SSL handshake failure usually means the device clock is wrong, so the
		// date/time dialog is shown instead of the session expired dialog.
		if ((ex != null) && !TextUtils.isEmpty(ex.getMessage()) && ex.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
			showDateTimeErrorDialog(activity);
		} else if (isAuthenticationException) {
			showSessionExpiredDialog();
		}
	}

	protected void showSessionExpiredDialog() {
		SessionExpiredDialog.newInstance(getActivity(), this).show(getActivity().getSupportFragmentManager(), "fb_dialog");
	}

	protected void showDateTimeErrorDialog(FragmentActivity activity) {
		DateTimeErrorDialog.newInstance(activity, this).show(activity.getSupportFragmentManager(), "fb_dialog_date");
	}

	private boolean authenticate() {
		// Runs this class's execute again with the stored host, so the user goes through login a
		// second time.
		return execute(getHost());
	}

	/**
	 * Logs in to Facebook and runs the action once the login succeeds.
	 *
	 * @param host
	 * @return always true.
	 */
	@Override
	public boolean execute(final Host host) {

		// Resolved once and captured by the listener, so every callback works on the same
		// activity.
		final FragmentActivity activity = getActivityFromHost(host);

		FacebookManager.LoginListener listener = new FacebookManager.LoginListener() {

			@Override
			public void onError(String errorMsg) {
				checkClockSkew(activity, errorMsg);
			}

			@Override
			public void onSuccess() {
				// isDestroyed exists only from API 17, so the || short-circuit checks just
				// isFinishing on older devices.
				if (!activity.isFinishing() && (Build.VERSION.SDK_INT < 17
						|| !activity.isDestroyed())) {
					// Calls the base execute directly, skipping this override, so the request is
					// scheduled without starting another login.
					FacebookAsyncTask.super.execute(host);
				}
			}

			@Override
			public void onCancel() {
				onLoginCancelled();
			}
		};

		session.login(activity, listener);
		return true;
	}

	protected void onLoginCancelled() {
		Logger.debug("FacebookAsyncTask", "onLoginCancelled");
	}

	/**
	 * Fetches network time with a 2000 timeout to decide whether a wrong device clock caused the
	 * login error.
	 */
	protected void checkClockSkew(FragmentActivity activity, final String errorMsg) {
		new AsyncAction<FragmentActivity, Long>() {

			@Override
			public Long doInBackground() throws Exception {
				return new NtpClient().requestTime("pool.ntp.org", 2000);
			}

			@Override
			protected void onSuccess(FragmentActivity activity, Long time) {
				super.onSuccess(activity, time);

				// 24*60*60*1000*2 = 172,800,000 ms, which fits in an int; a clock 3 days behind
				// gives a difference of 259,200,000 and shows the date dialog.
				final int twoDays = 24 * 60 * 60 * 1000 * 2;
				if (Math.abs(time - System.currentTimeMillis()) > twoDays) {
					showDateTimeErrorDialog(activity);
				} else {
					showFailure(activity);
				}
			}

			@Override
			protected void onException(FragmentActivity activity, Exception ex) {
				// A failed time check shows no default error and falls back to the generic failure
				// message.
				setShowError(false);
				super.onException(activity, ex);

				showFailure(activity);
			}

			private void showFailure(FragmentActivity activity) {
				KeyboardUtils.showMessage(activity, AppResources.Strings.error_fb_authentication_failed);

				// The raw login error is shown only when debug mode is on and the message is
				// non-empty.
				if (!TextUtils.isEmpty(errorMsg) && DebugMode.isEnabled()) {
					Toast.makeText(getActivity(), "DEBUG: " + errorMsg, Toast.LENGTH_SHORT).show();
				}
			}
		}.execute(activity);
	}

	/**
	 * Runs the request to Facebook in the background. A {@link ServerException}
	 * with code 607 is rethrown as a {@link FacebookApiException}, which clears
	 * the session and offers the user to log in again.
	 *
	 * @return the request result.
	 */
	protected abstract Result runRequest() throws Exception;


	public static class SessionExpiredDialog extends BaseDialogFragment implements
			MessageDialog.DialogListener {
		/**
		 * Static so newInstance can pass the task without a Bundle; every instance shares it, and
		 * onDismiss sets it back to null.
		 */
		private static FacebookAsyncTask<?, ?> hostTask;

		public static SessionExpiredDialog newInstance(Context context, FacebookAsyncTask<?, ?> host) {
			hostTask = host;
			SessionExpiredDialog sessionExpiredDialog = new SessionExpiredDialog();
			sessionExpiredDialog.setArguments(createConfirmArguments(context.getString(AppResources.Strings.facebook_session_expired), context
					.getString(AppResources.Strings.yes), context.getString(AppResources.Strings.no)));
			return sessionExpiredDialog;
		}

		@Override
		public void onFirstOptionSelected(Bundle args) {
			// Null once a dismiss has cleared it; then Yes only closes the dialog.
			if (hostTask != null) {
				hostTask.authenticate();
			} else {
				dismiss();
			}
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
			super.onDismiss(dialog);
			hostTask = null;
		}

	}

	public static class DateTimeErrorDialog extends MessageDialog implements MessageDialog.DialogListener {

		/**
		 * Same static handoff as in SessionExpiredDialog; it is cleared on dismiss and nothing
		 * else here reads it.
		 */
		private static FacebookAsyncTask<?, ?> hostTask;

		public static DateTimeErrorDialog newInstance(Context context, FacebookAsyncTask<?, ?> host) {
			hostTask = host;
			DateTimeErrorDialog sessionExpiredDialog = new DateTimeErrorDialog();
			sessionExpiredDialog.setArguments(createMessageArguments(context.getString(AppResources.Strings.date_time_incorrect), context.getString(AppResources.Strings.ok)));

			return sessionExpiredDialog;
		}

		@Override
		public void onFirstOptionSelected(final Bundle args) {
			dismiss();
		}

		@Override
		public void onDismiss(final DialogInterface dialog) {
			super.onDismiss(dialog);
			hostTask = null;
		}
	}
}
