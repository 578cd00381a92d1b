/*
 * Lazily creates the single shared ShopPresenter. Its analytics, data sources and context are
 * wired from the application context before init is called.
 */
package com.drabenex.gamescommon.shop;

import android.content.Context;

import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.tools.analytics.AnalyticsFactory;
import com.drabenex.tools.helpers.ContextSingleton;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopManager extends ShopPresenter
{
	private static ShopManager instance;
	private Context context;
	
	private ShopManager(Context context)
	{
		this.context = context;
	}
	
	public static ShopManager getInstance(Context context)
	{
		if (instance == null) {
			// Construction runs with no view-change notifier installed, and the previous notifier
			// is put back afterwards.
			OnViewChangedNotifier originalScope = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier)null);
			// The application context is kept so that the singleton does not hold on to an
			// Activity.
			instance = new ShopManager(context.getApplicationContext());
			instance.initDependencies();
			OnViewChangedNotifier.replaceNotifier(originalScope);
		}
		return instance;
	}

	private void initDependencies() {
		analytics = AnalyticsFactory.getInstance(context);
		loginDataSource = ContextLoginDataSource.getInstance(context);
		dataSource = DataSourceFactory.getInstance(context);
		contextHolder = ContextSingleton.getInstance(context);
		appContext = context;
		// init runs last, after every dependency field has been assigned.
		init();
	}
	

}
