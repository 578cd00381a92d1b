/*
 * Dialog that asks for a password with a single OK button and exposes the entered text through
 * getPassword. A subclass sets the context and data sources, then initArguments builds the title,
 * the button label and an extra bundle carrying a dialog tag. getPassword reads the field cached
 * in onCreateView, so the view must exist first.
 */
package com.drabenex.gamescommon.password.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.utils.KeyboardUtils;
import com.drabenex.tools.b.Preferences;
import com.drabenex.tools.widget.dialog.MessageDialog;

public class PasswordRequestDialog extends MessageDialog {

	Context context;
	private EditText passwordField;

	Preferences settings;

	LoginDataSource loginDataSource;
	LoginDataSource2 passwordDataSource;


	protected void initArguments() {

		this.setCancelable(false);

		Bundle bundle = new Bundle();
		// Extra argument under "dialog_tag", handed to createArguments together with the title and
		// OK label.
		bundle.putString("dialog_tag", "password_accept_cancel_dialog");
		
		setArguments(createArguments(context.getString(R.string.enter_password), context.getString(R.string.ok), bundle));

	}

	@Override
	protected int getLayoutId() {
		return R.layout.request_password_dialog;
	}

	/**
	 * Inflates the dialog view and keeps a reference to its password field.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		passwordField = (EditText) view.findViewById(R.id.password_field);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		KeyboardUtils.hideKeyboard(getActivity());
	}
	
	/**
	 * Returns the field's current text; passwordField is set only once onCreateView has run.
	 */
	public String getPassword(){
		return passwordField.getText().toString();
	}



}
