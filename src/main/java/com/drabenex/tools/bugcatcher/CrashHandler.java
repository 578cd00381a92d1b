/*
 * Reports crashes and user-requested screenshots by routing them to CrashActivity. installHandler
 * puts an ExceptionReporter in front of the existing default handler. On an uncaught exception it
 * turns the throwable into text, posts a notification that opens CrashActivity with that text, and
 * then passes the crash on. captureScreenshot instead renders the current screen, with an optional
 * dialog on top, to a JPEG on external storage and opens CrashActivity in image mode.
 */
package com.drabenex.tools.bugcatcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.ViewGroup;
import com.drabenex.tools.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler {
	
	/**
	 * The application serves as the context for the crash intent and the notification built inside
	 * ExceptionReporter.
	 */
	private Application application;
	
	public CrashHandler(Application application) {
		this.application = application;
	}

	public void installHandler(Application application) {
		// The handler already in place is captured and kept, so the normal crash handling still
		// runs after the report.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(Thread.getDefaultUncaughtExceptionHandler()));
	}
	
	private final void showCrashNotification(final Context context, int iconResId, Intent intent, int code) {
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
		long when = System.currentTimeMillis();
		
		String title = context.getString(R.string.jira_crash);

		Notification notification =
			new NotificationCompat.Builder(context)
	        .setContentIntent(pendingIntent)
	        .setSmallIcon(iconResId)
	        .setWhen(when)
	        .setContentTitle(title)
	        .setContentText(context.getString(R.string.jira_click_to_see_crash))
	        .setTicker(context.getString(R.string.jira_click_to_see_crash))
	        .setAutoCancel(true)
	        .setLights(0xFF00FFFF, 300, 1000)
			.build();
		
		NotificationManager notificationManager =
			(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		notificationManager.notify(code, notification);
	}

	private class ExceptionReporter
	  implements Thread.UncaughtExceptionHandler {

	  private Thread.UncaughtExceptionHandler defaultHandler;

	  ExceptionReporter(Thread.UncaughtExceptionHandler pDefaultHandler) {
	    defaultHandler = pDefaultHandler;
	  }

	  @Override
	  public void uncaughtException(Thread t, Throwable e) {
	    // printStackTrace writes the full trace, including causes, into the string buffer that
	    // becomes the stacktrace extra.
	    StringWriter stacktraceBuffer = new StringWriter();
	    PrintWriter printWriter = new PrintWriter(stacktraceBuffer);
	    e.printStackTrace(printWriter);
	    Intent intent = new Intent(application, CrashActivity.class);
	    intent.putExtra("message", e.getMessage());
	    intent.putExtra("stacktrace", stacktraceBuffer.toString());
	    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The same notification id is used every time, so a later crash replaces the earlier
            // notification rather than adding another one.
            showCrashNotification(application, android.R.drawable.ic_dialog_alert, intent, 0x37);
	    // Delegating last lets the previously installed handler deal with the crash as before,
	    // once the notification has been posted.
	    defaultHandler.uncaughtException(t, e);
	  }
	}

	public static void captureScreenshot(Activity activity) {
		captureScreenshot(activity, null);
	}

	/**
	 * Captures a screenshot of the activity, with the DialogFragment's dialog
	 * drawn over it if one is given, and opens CrashActivity to show it.
	 * 
	 * @param dialogFragment
	 *            The dialog to draw over the activity, or null.
	 */
	public static void captureScreenshot(Activity activity,
			DialogFragment dialogFragment) {
		// Only the decor view's first child is drawn, into a bitmap of its size. It must already
		// be laid out, because a zero width or height makes createBitmap throw.
		ViewGroup activityView = (ViewGroup) activity.getWindow().getDecorView();
		View rootView = activityView.getChildAt(0);
		Bitmap bm = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		rootView.draw(canvas);
		if (dialogFragment != null) {
			Dialog dialog = dialogFragment.getDialog();
			View decorView = dialog.getWindow().getDecorView();
			View view = decorView.findViewById(android.R.id.content);
			// Centers the dialog content on the bitmap: for a 1080x1920 screen and an 800x600
			// dialog, the canvas shifts by (140, 660) before drawing.
			canvas.translate((bm.getWidth() - view.getWidth()) / 2, (bm.getHeight() - view.getHeight()) / 2);
			view.draw(canvas); // Draw the dialog's view on the activity's bitmap
		}
		// This is the same file CrashActivity.SCREENSHOT_PATH reads, so each capture overwrites
		// the last one.
		String path = Environment.getExternalStorageDirectory().toString()
				+ "/screenshot.jpg";
		OutputStream fOut = null;
		File file = new File(path);
		try {
			fOut = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
			fOut.flush();
			fOut.close();
			// CrashActivity is opened only after the file is written; if writing fails, the error
			// is printed and nothing is shown.
			Intent intent = new Intent(activity, CrashActivity.class);
			intent.putExtra("image", true);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fOut != null) {
				try {
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
