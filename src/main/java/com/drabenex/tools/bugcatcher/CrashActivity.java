/*
 * Shows a crash report, either a saved screenshot or a stack trace, and lets the user email it or
 * file it as an issue. The intent extras read in onCreate choose the mode: CrashHandler's crash
 * notification supplies a message and a stack trace, while its screenshot capture supplies only
 * the image flag. Both buttons act on the state that onCreate stored in the fields.
 */
package com.drabenex.tools.bugcatcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.drabenex.tools.R;

public class CrashActivity extends Activity {
	/**
	 * Must stay equal to the path CrashHandler.captureScreenshot writes, because the file is read
	 * back from here.
	 */
	public static final String SCREENSHOT_PATH = Environment.getExternalStorageDirectory().toString()
			+ "/screenshot.jpg";

	private String stackTrace;
	private String message;
	private boolean hasScreenshot;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.jira_crash);
        setContentView(R.layout.activity_crash);
        // getExtras must return non-null, so this activity must be started with an intent that
        // carries extras; a missing image flag defaults to false.
        hasScreenshot = getIntent().getExtras().getBoolean("image", false);
        message = getIntent().getExtras().getString("message");
        stackTrace = getIntent().getExtras().getString("stacktrace");
        findViewById(R.id.email_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendEmail();
			}
		});
        findViewById(R.id.jira_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reportToJira();
			}
		});
        if (hasScreenshot) {
        	BitmapFactory.Options options = new BitmapFactory.Options();
        	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            ((ImageView)findViewById(R.id.screenshot)).setImageBitmap(BitmapFactory.decodeFile(SCREENSHOT_PATH, options));
            findViewById(R.id.screenshot).setVisibility(View.VISIBLE);
            // With a screenshot the stack trace area is hidden, since that launch path carries no
            // stack trace.
            findViewById(R.id.stacktrace_container).setVisibility(View.GONE);
        } else {
            ((TextView)findViewById(R.id.stacktrace)).setText(stackTrace);
        }
	}
	
	private void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Crash: " + message);
        intent.putExtra(Intent.EXTRA_TEXT, stackTrace);
        if (hasScreenshot) {
            // The second setType replaces text/html, so a screenshot email is typed as a JPEG,
            // with the file attached as a stream.
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + SCREENSHOT_PATH));
        }
		startActivity(Intent.createChooser(intent, "Send Email"));
	}
	
	private void reportToJira() {
		if (hasScreenshot) {
            new JiraIssueDialog(this, SCREENSHOT_PATH, true).show();
		} else {
			new JiraIssueDialog(this, stackTrace).show();
		}
	}
}
