/*
 * Concrete request dialog built from a Context. create assigns the data sources and context, then
 * builds the arguments. An instance made through the no-argument constructor never runs init,
 * because there is no onAttach hook here.
 */
package com.drabenex.gamescommon.password.dialogs;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.tools.b.SettingsManager;

public final class PasswordRequestDialogCreator extends PasswordRequestDialog {

	private Context dependencyContext;

	/**
	 * Used by the framework when it recreates the dialog.
	 */
	public PasswordRequestDialogCreator() {
	}

	private PasswordRequestDialogCreator(Context context) {
		dependencyContext = context;
		init();
	}
	
	public static PasswordRequestDialogCreator create(Context context){
		return new PasswordRequestDialogCreator(context);
	}
	
	private void init(){
		loginDataSource = ContextLoginDataSource.getInstance(dependencyContext);
		settings = SettingsManager.getInstance(dependencyContext);
		passwordDataSource = LoginSessionProvider.getInstance(dependencyContext);
		context = dependencyContext;
		// Runs last because initArguments reads context, which is assigned just above.
		initArguments();
	}
}
