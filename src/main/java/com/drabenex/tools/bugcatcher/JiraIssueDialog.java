/*
 * Runs the issue-filing form, which has a login panel and a create panel backed by JiraClient and
 * three background tasks. Opening the dialog either shows the login panel or, with an existing
 * session, starts VersionLoader; a successful LoginTask also starts VersionLoader if versions
 * aren't loaded yet. VersionLoader fills the fix and affects version spinners and the lists behind
 * them, and IssueCreator reads those lists by spinner position when send is pressed. The chosen
 * fix version is remembered in private shared preferences and preselected on the next load.
 */
package com.drabenex.tools.bugcatcher;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.drabenex.tools.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 
 *	Defines the log in form and delegates calls to JIRA.
 */
public class JiraIssueDialog extends Dialog implements View.OnClickListener {

	private JiraClient 			jiraClient;
	private EditText 			usernameInput;
	private EditText 			passwordInput;
	private EditText 			summaryInput;
	private EditText 			extraInfoInput;
	private View 				loginContainer;
	private View 				createContainer;
	private TextView 			usernameLabel;
	private Spinner 			prioritySpinner;
	/**
	 * Each constructor sets only one of these two fields. IssueCreator attaches the screenshot
	 * when screenshotPath is non-null, and otherwise uses stackTrace as the description.
	 */
	private String 				stackTrace;
	private String 				screenshotPath;
	private SharedPreferences	preferences;

	/**
	 * affectsVersions holds every loaded version plus a "None" entry at index 0, while fixVersions
	 * holds only the non-archived ones. Each list backs one spinner, so spinner positions map
	 * straight to entries.
	 */
	private List<JiraVersion>	affectsVersions;
	public ArrayList<JiraVersion> fixVersions;
	
	public JiraIssueDialog(Context context, String stackTrace) {
		super(context);
		this.stackTrace = stackTrace;
		initialize(context);
	}
	
	public JiraIssueDialog(Context context, String screenshotPath, boolean isScreenshot) { 
		super(context);
		this.screenshotPath = screenshotPath;
		initialize(context);
	}
	
	private void initialize(Context context) {
		preferences = context.getSharedPreferences("JIRA_CONNECTOR", Context.MODE_PRIVATE);
		setTitle(R.string.jira_create_issue);
		setContentView(R.layout.create_issue_dialog);
		extraInfoInput = (EditText) findViewById(R.id.extra_info);
		summaryInput = (EditText) findViewById(R.id.summary);
		usernameLabel = (TextView) findViewById(R.id.username);
		passwordInput = (EditText) findViewById(R.id.pass);
		usernameInput = (EditText) findViewById(R.id.user);
		loginContainer = findViewById(R.id.login_container);
		createContainer = findViewById(R.id.create_container);
		prioritySpinner = (Spinner) findViewById(R.id.priority);
		jiraClient = new JiraClient(context);
		findViewById(R.id.send_button).setOnClickListener(this);
		findViewById(R.id.change_user_button).setOnClickListener(this);
		findViewById(R.id.login_button).setOnClickListener(this);
		prioritySpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item,
				R.id.textview, context.getResources().getStringArray(R.array.jira_priorities)));
		// Index 1 is the default priority. The priority ids array is read by the same position, so
		// it must follow the order of the jira_priorities names.
		prioritySpinner.setSelection(1);
		if (!jiraClient.isLoggedIn()) {
			showLoginForm();
		}
		else {
			usernameLabel.setText(jiraClient.getUsername());
			// An existing session skips login and goes straight to loading versions.
			new VersionLoader().execute((Void) null);
		}
	}
	
	private class LoginTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			findViewById(R.id.loading).setVisibility(View.VISIBLE);
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				jiraClient.login(usernameInput.getText().toString().trim(), 
						passwordInput.getText().toString().trim());
				return true;
			}
			catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		
		@Override
		protected void onPostExecute(Boolean loginSucceeded) {
			findViewById(R.id.loading).setVisibility(View.GONE);
			// The password field is cleared whatever the outcome.
			passwordInput.setText("");
			if (loginSucceeded) {				
				usernameLabel.setText(jiraClient.getUsername());
				showCreateForm();
				// Versions are loaded only once; a re-login after the first load keeps the lists
				// and spinners already filled.
				if (fixVersions == null){
					new VersionLoader().execute((Void) null);
				}
			}
			else {
				Toast.makeText(getContext(), R.string.jira_error_login, Toast.LENGTH_LONG).show();
			}
			
			
		}
	}
	
	private class VersionLoader extends AsyncTask<Void, Void, List<JiraVersion>> {

		private boolean sessionExpired;

		@Override
		protected void onPreExecute() {
			findViewById(R.id.loading).setVisibility(View.VISIBLE);
		}
		
		@Override
		protected List<JiraVersion> doInBackground(Void... params) {
			try {
				return jiraClient.getVersions(
						getContext().getResources().getString(R.string.jira_project));
			}
			catch (SessionExpiredException e) {
				// The flag is set even when the retry succeeds. onPostExecute checks it only when
				// no list came back, to send the user to the login panel instead of closing.
				sessionExpired = true;
				// When the client can log in again, the version request is retried once, and any
				// failure then yields null.
				if (jiraClient.canRelogin()) {
					try {
						return jiraClient.getVersions(
								getContext().getResources().getString(R.string.jira_project));
					} catch (Exception e1) {
						e1.printStackTrace();
						return null;
					}						
				}
				else {
					return null;
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		
		@Override
		protected void onPostExecute(List<JiraVersion> versions) {
			
			if (versions != null) {
				findViewById(R.id.loading).setVisibility(View.GONE);

				affectsVersions = versions;
				fixVersions = new ArrayList<JiraVersion>();
				
				for (JiraVersion version : affectsVersions) {
					if (!version.isArchived()) {
						fixVersions.add(version);
					}
				}
				// The "None" entry has a null id and is added after fixVersions is filtered, so it
				// appears only in the affects list.
				affectsVersions.add(0, new JiraVersion(null, "None", false));
				int lastVersionIndex = indexOfLastVersion(fixVersions);
				((Spinner)findViewById(R.id.fix_version)).setAdapter(new ArrayAdapter<JiraVersion>(getContext(),
						R.layout.spinner_item, R.id.textview, fixVersions));
				((Spinner)findViewById(R.id.affects_version)).setAdapter(new ArrayAdapter<JiraVersion>(getContext(),
						R.layout.spinner_item, R.id.textview, affectsVersions));
				// indexOfLastVersion returns the list size when no stored id matches, so in that
				// case the selection stays at its default.
				if (lastVersionIndex < fixVersions.size()) {
					((Spinner)findViewById(R.id.fix_version)).setSelection(lastVersionIndex);
				}
				int currentVersionIndex = indexOfCurrentVersion(affectsVersions);
				if (currentVersionIndex != -1) {
					((Spinner)findViewById(R.id.affects_version)).setSelection(currentVersionIndex);
				}
			}
			else {
				if (sessionExpired) {
					Toast.makeText(getContext(), R.string.jira_session_expired, Toast.LENGTH_SHORT).show();
					findViewById(R.id.loading).setVisibility(View.GONE);
					showLoginForm();
				}
				else {
					Toast.makeText(getContext(), R.string.jira_error_loading_versions, Toast.LENGTH_LONG).show();
					// With no versions and no expired session the form cannot be filled, so the
					// dialog closes.
					dismiss();
				}
			}
		}
		
		/**
		 * Compares each name with the app's versionName minus "-SNAPSHOT". It walks forward while
		 * names sort after that version and returns -1 at the first name that sorts before it, so
		 * a match is found only if the names come in descending order. For example, with current
		 * version 1.2 and the list None, 1.3, 1.2, it returns 2.
		 */
		private int indexOfCurrentVersion(List<JiraVersion> affectsVersions) {
			String currentVersion;
			try {
				currentVersion = getContext().getPackageManager()
						.getPackageInfo(getContext().getPackageName(), 0).versionName.replaceAll("-SNAPSHOT", "");
			} catch (PackageManager.NameNotFoundException e) {
				
				return -1;
			}
			int index = 0;
			for (JiraVersion version : affectsVersions) {
				int comparison = version.getName().compareTo(currentVersion);
				if (comparison == 0) {
					return index;
				}
				else if (comparison < 0){
					return -1;
				}
				else {
					index ++;
				}
			}
			return -1;
		}

		/**
		 * Counts entries until one's id equals the stored LAST_VERSION. With ids a, b, c and
		 * stored b it returns 1; with no match or nothing stored it returns 3, the list size.
		 */
		private int indexOfLastVersion(ArrayList<JiraVersion> fixVersions) {
			String lastVersion = preferences.getString("LAST_VERSION", null);
			Iterator<JiraVersion> versions = fixVersions.iterator();
			int index = 0;
			while (versions.hasNext() && !versions.next().getId().equals(lastVersion)) {
				index ++;
			}
			return index;
		}
		
	}
	
	private class IssueCreator extends AsyncTask<Boolean, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			findViewById(R.id.loading).setVisibility(View.VISIBLE);
		}
		@Override
		protected Boolean doInBackground(Boolean... params) {
			try {
				// A screenshot report leaves stackTrace null, so it becomes empty here for the
				// length checks below to work.
				if (stackTrace == null) {
					stackTrace = "";
				}
				String text;
				// The description is the extra info, then a blank line and the stack trace if
				// there is one: "Steps" and "trace" give "Steps\n\ntrace". With no extra info, the
				// description is the stack trace alone.
				if (extraInfoInput.getText().length() > 0) {
					text = extraInfoInput.getText().toString();
					if (stackTrace.length() > 0) {
						text += "\n\n" + stackTrace;
					}
				}
				else {
					text = stackTrace;
				}
				// The fix version id, the affects version id and the priority id are each taken by
				// spinner position from the list or array that fills that spinner.
				String issueKey = jiraClient.createIssue(getContext().getResources().getString(R.string.jira_project), 
						summaryInput.getText().toString().trim(), text, 
						getContext().getResources().getString(R.string.jira_component_id), 
						fixVersions.get(((Spinner)findViewById(R.id.fix_version)).getSelectedItemPosition()).getId(),
						affectsVersions.get(((Spinner)findViewById(R.id.affects_version)).getSelectedItemPosition()).getId(),
                        getContext().getResources().getIntArray(R.array.jira_priorities_ids)[prioritySpinner.getSelectedItemPosition()]);
				// params[0] is true when a screenshot path was given. The file is then re-encoded
				// as a full-quality JPEG and sent as Base64 to the newly created issue.
				if (params[0]) {
					jiraClient.attachFile(issueKey, "screenshot.jpg", encodeScreenshot(screenshotPath));
				}
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		private String encodeScreenshot(String path) {
        	BitmapFactory.Options options = new BitmapFactory.Options();
        	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        	Bitmap screenshot = BitmapFactory.decodeFile(path, options);
        	ByteArrayOutputStream baoStream = new ByteArrayOutputStream();
        	screenshot.compress(Bitmap.CompressFormat.JPEG, 100, baoStream);
        	return Base64.encodeToString(baoStream.toByteArray(), Base64.DEFAULT);
		}
		
		@Override
		protected void onPostExecute(Boolean issueUploaded) {
			findViewById(R.id.loading).setVisibility(View.GONE);
			if (issueUploaded) {
				Toast.makeText(getContext(), R.string.jira_issue_created, Toast.LENGTH_LONG).show();
				// Only a successful upload stores the chosen fix version id, which
				// indexOfLastVersion preselects next time.
				preferences.edit().putString("LAST_VERSION", fixVersions.get(((Spinner)findViewById(R.id.fix_version)).getSelectedItemPosition()).getId()).commit();				
			}
			else {
				Toast.makeText(getContext(), R.string.jira_issue_creation_failed, Toast.LENGTH_LONG).show();
			}
			// The dialog closes after either outcome, so a failed upload must be filed again from
			// the start.
			dismiss();
		}
	}

	private void showLoginForm() {
		loginContainer.setVisibility(View.VISIBLE);
		createContainer.setVisibility(View.GONE);
	}

	private void showCreateForm() {
		createContainer.setVisibility(View.VISIBLE);
		loginContainer.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// The clicked view is matched by identity against the three buttons registered in
		// initialize.
		if (v == findViewById(R.id.send_button)) {
			submitIssue();
		}
		else if (v == findViewById(R.id.login_button)) {
			new LoginTask().execute((Void) null);
		}
		else if (v == findViewById(R.id.change_user_button)) {
			showLoginForm();
		}
	}

	private void submitIssue() {
		// An empty or whitespace-only summary blocks sending; nothing else is checked before the
		// upload.
		if (summaryInput.getText().toString().trim().length() == 0) {
			Toast.makeText(getContext(), R.string.jira_summary_must_be_filled, Toast.LENGTH_LONG).show();
		}
		else {
			new IssueCreator().execute(screenshotPath == null ? false :  true);
		}
	}
	
}
