/*
 * Concrete SocialManager that fills its inherited collaborator fields from context-based
 * getInstance lookups when it is constructed. The constructor is private, so instances come only
 * from create, and each one has its services set before any use.
 */
package com.drabenex.gamescommon.social;

import android.content.Context;

import com.drabenex.gamescommon.SharedAppSettings;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.tools.analytics.AnalyticsFactory;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

public final class SocialServicesImpl extends SocialManager
{
  private Context context;
  
  private SocialServicesImpl(Context context)
  {
      this.context = context;
      // Runs after context is assigned, since every lookup below needs it.
      initServices();
  }
  
  public static SocialServicesImpl create(Context context){
     return new SocialServicesImpl(context);
  }

  private void initServices() {
      socialClient = AndroidFacebookManager.getInstance(context);
      userDatasource = LoginSessionProvider.getInstance(context);
      loginSource = ContextLoginDataSource.getInstance(context);
      sharedAppSettings = SharedAppSettings.getInstance(context);
      analytics = AnalyticsFactory.getInstance(context);
  }
  
}
