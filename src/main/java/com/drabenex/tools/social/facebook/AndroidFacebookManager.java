/*
 * Provides one process-wide FacebookManager bound to the application context, and runs logout off
 * the calling thread. The first getInstance call builds the instance, sets the shared context and
 * initialises the SDK before returning it. Later calls return that same object and ignore their
 * argument.
 */
package com.drabenex.tools.social.facebook;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AndroidFacebookManager extends FacebookManager {

	private static AndroidFacebookManager instance;
	private Context appContext;

	private AndroidFacebookManager(Context ctx) {
		this.appContext = ctx;
	}

	public static AndroidFacebookManager getInstance(Context ctx) {
		if (instance == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// The application context is stored rather than the caller's context, so the single
			// instance does not hold on to an Activity.
			instance = new AndroidFacebookManager(ctx.getApplicationContext());
			instance.init();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private void init() {
		context = appContext;
		initSdk();
	}

	@Override
	public void logout() {
		// Runs the logout on a background thread
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					AndroidFacebookManager.super.logout();
				} catch (Throwable t) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
				}
			}
		});
	}
}
