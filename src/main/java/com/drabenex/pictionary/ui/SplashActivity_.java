/*
 * Extends SplashActivity to fill its service fields and wire view-change notification before the
 * parent's onCreate runs. onCreate swaps in this activity's notifier, initServices assigns the
 * singletons and registers this activity as a listener, and then the parent runs. After that, each
 * setContentView call notifies the listener, which runs afterViews.
 */
package com.drabenex.pictionary.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;
import com.drabenex.tools.util.ContextHelper;

public final class SplashActivity_ extends SplashActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

  private final org.androidannotations.api.view.OnViewChangedNotifier lifecycleHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousValue = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
    // Services are assigned before super.onCreate so the parent can already use them there.
    initServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restoring the previous notifier keeps only the registration made during this onCreate tied
    // to lifecycleHelper.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousValue);
  }
  
  private void initServices(Bundle state) {
    loginDataSource = LoginDataSource.getInstance(this);
    contextHelper = ContextHelper.fromContext(this);
    facebookManager = AndroidFacebookManager.getInstance(this);
    accountDataSource = LoginDataSource.getInstance(this);
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each content-view change triggers onViewChanged and so afterViews; setting content twice
    // runs it twice.
    lifecycleHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    lifecycleHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    lifecycleHelper.notifyViewChanged(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Below SDK 5, a first, non-repeated back key press calls onBackPressed directly; the key
    // still passes to the parent afterwards.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    afterViews();
  }

}
