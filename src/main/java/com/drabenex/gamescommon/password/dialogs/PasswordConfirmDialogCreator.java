/*
 * Concrete confirm dialog that fills in the parent's context and data sources from a Context.
 * create sets them and builds the arguments in the constructor. The no-argument constructor leaves
 * them unset, and onAttach fills them from the attaching context on first attach.
 */
package com.drabenex.gamescommon.password.dialogs;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.tools.b.SettingsManager;

public final class PasswordConfirmDialogCreator extends PasswordConfirmDialog {

	private Context dependencyContext;

	/**
	 * Used by the framework when it recreates the dialog; onAttach then sets the data sources.
	 */
	public PasswordConfirmDialogCreator() {
	}

	private PasswordConfirmDialogCreator(Context context) {
		dependencyContext = context;
		initDependencies();
		initArguments();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Skipped when create already set the dependencies, so the instances chosen at creation
		// are kept.
		if (dependencyContext == null) {
			dependencyContext = context;
			initDependencies();
		}
	}
	
	public static PasswordConfirmDialogCreator create(Context context){
		return new PasswordConfirmDialogCreator(context);
	}
	
	private void initDependencies(){
		loginDataSource = ContextLoginDataSource.getInstance(dependencyContext);
		settings = SettingsManager.getInstance(dependencyContext);
		passwordDataSource = LoginSessionProvider.getInstance(dependencyContext);
		// Assigned last but still in time, since the constructor calls initArguments, which reads
		// it, only after this method.
		context = dependencyContext;
	}
}
