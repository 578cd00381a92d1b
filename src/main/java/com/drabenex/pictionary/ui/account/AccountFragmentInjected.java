/*
 * AccountFragment subclass that assigns its collaborators from singleton getters in onCreate and
 * keeps the root view for view lookups. Once the view exists, it looks up the toolbar and runs
 * initViews, updateViews and setupToolbar in that order. The flow is onCreate, then onCreateView
 * storing rootView, then onViewCreated notifying this fragment's own notifier, which calls back
 * onViewChanged. onDestroyView clears rootView and toolbar, so lookups return null until a new
 * view is created.
 */
package com.drabenex.pictionary.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.account.manager.AccountManager_;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource_;
import com.drabenex.gamescommon.login.datasource.CredentialsManager_;
import com.drabenex.gamescommon.social.SocialManager_;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.tools.dialog.DialogManager_;
import com.drabenex.tools.b.SettingsManager;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountFragmentInjected extends AccountFragment implements HasViews, OnViewChangedListener {

	private View rootView;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public static AccountFragmentBuilder builder() {
		return new AccountFragmentBuilder();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Making this fragment's notifier current first means the listener registration inside
		// injectFields lands on onViewChangedNotifier_; the previous notifier is restored after
		// the base onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
		injectFields(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, because rootView is null then.
		return (this.rootView == null) ? null : this.rootView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
		return this.rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.rootView = null;
		this.toolbar = null;
	}

	private void injectFields(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Every field is assigned before afterInject, so that hook can rely on all of them.
		preferencesManager = SettingsManager.getInstance(getActivity());
		loginDataSource = ContextLoginDataSource_.getInstance_(getActivity());
		credentialsManager = CredentialsManager_.getInstance_(getActivity());
		dialogManager = DialogManager_.getInstance_(getActivity());
		accountManager = AccountManager_.getInstance_(getActivity());
		socialManager = SocialManager_.getInstance_(getActivity());
		facebookManager = AndroidFacebookManager.getInstance(getActivity());
		afterInject();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		// toolbar is assigned before setupToolbar runs, which depends on it being non-null.
		this.toolbar = (WoloxToolbar) finder.internalFindViewById(R.id.toolbar);
		initViews();
		updateViews();
		{ setupToolbar(); }
	}

	public static class AccountFragmentBuilder extends FragmentBuilder<AccountFragmentBuilder, AccountFragment> {
		/**
		 * Returns the subclass with the builder's accumulated arguments attached.
		 */
		public AccountFragment build() {
			AccountFragmentInjected _fragment = new AccountFragmentInjected();
			_fragment.setArguments(args);
			return _fragment;
		}
	}
}
