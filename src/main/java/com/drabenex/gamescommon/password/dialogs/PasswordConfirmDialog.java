/*
 * Dialog that asks for a new password twice and saves it for the logged-in user. A subclass must
 * assign the context and data sources before initArguments builds the title and button labels. The
 * dialog implements the base class's ConfirmationListener, whose onConfirm and onCancel handle the
 * save and cancel actions. On confirm, validatePasswords checks length and then match. Only when
 * both pass does updatePassword run the change in an AsyncAction, then dismiss and show a success
 * message.
 */
package com.drabenex.gamescommon.password.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.utils.KeyboardUtils;
import com.drabenex.tools.task.AsyncAction;
import com.drabenex.tools.b.Preferences;
import com.drabenex.tools.widget.dialog.BaseDialogFragment;
import com.drabenex.tools.widget.dialog.BaseDialogFragment.ConfirmationListener;

public class PasswordConfirmDialog extends BaseDialogFragment implements ConfirmationListener {
	
	/**
	 * Read only by initArguments to resolve strings, so it must be set before that call.
	 */
	Context context;
	private EditText passwordField;
	private EditText confirmPasswordField;
	Preferences settings;
	
	/**
	 * Supplies the username for updatePassword, while passwordDataSource performs the change; both
	 * must be assigned before a confirm.
	 */
	LoginDataSource loginDataSource;
	LoginDataSource2 passwordDataSource;

	protected void initArguments() {

		// The back button cannot cancel it, so in this code the dialog closes through the dismiss
		// calls in onCancel and after a successful save.
		this.setCancelable(false);

		Bundle bundle = createArguments(context.getString(R.string.choose_your_password),context.getString(R.string.save),context.getString(R.string.cancel));
		
		setArguments(bundle);
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.password_accept_cancel_dialog;
	}
	
	/**
	 * Inflates the dialog view and keeps references to its password fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		passwordField = (EditText) view.findViewById(R.id.password_field);
		confirmPasswordField = (EditText) view.findViewById(R.id.confirm_field);
		return view;
	}	

	public void showDialog(FragmentManager fragmentManager){
		super.show(fragmentManager, "password_accept_cancel_dialog");
	}

	@Override
	public void onConfirm(Bundle args) {
		// validatePasswords returns true for invalid input, hence the negation; on invalid input
		// the dialog stays open with the error shown.
		if(!validatePasswords()){
			updatePassword();
		}
		
	}

	@Override
	public void onCancel(Bundle args) {
		this.dismiss();
		
	}
	
	/**
	 * Shows an error on the offending field.
	 * @return true if the passwords are invalid
	 */
	private boolean validatePasswords(){

		// The length check runs before the match check. So "abc" typed in both fields gets only
		// the length error, while "abcdef" against "abcdeg" passes here and fails the next check.
		if(passwordField.getText().toString().length()>=0 && passwordField.getText().toString().length()<6) {
			KeyboardUtils.showError(passwordField, getString(R.string.error_password_length), Color.BLACK);
			return true;
		}
		if(!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())){
			KeyboardUtils.showError(confirmPasswordField, getString(R.string.error_passwords_not_match), Color.BLACK);
			return true;
		}

		return false;
	}

	private void updatePassword() {
		final String loadingMsg = getResources().getString(R.string.loading);
		final AsyncAction <Fragment, Void>action = new AsyncAction<Fragment, Void>(loadingMsg) {
		
			@Override
			public Object doInBackground(){
				
				// Both values are read when the task runs; the return value is unused because the
				// result type is Void.
				String username = loginDataSource.getUsername();
				String password = passwordField.getText().toString();
				
				passwordDataSource.changePassword(username,password);
				
				return null;
			}
			
			@Override
			protected void onPostExecute(Fragment fragment, Void result){
				super.onPostExecute(fragment, result);
				// Dismisses through the outer instance, then shows the message on the activity of
				// the fragment passed to execute.
				PasswordConfirmDialog.this.dismiss();
				KeyboardUtils.showMessage(fragment.getActivity(),
						R.string.update_profile_success);
			}
		};
		// Passes this dialog as the fragment that onPostExecute later receives.
		action.execute(this);
	}

}
