/*
 * A single shared handler given to the React host on resume. Its invokeDefaultOnBackPressed
 * ignores the call, so default back handling never runs through it.
 */
package com.drabenex.pictionary.ui.dashboard2;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

final class DashboardVideoFreeCoinsPresenter$NoOpBackButtonHandler implements DefaultHardwareBackBtnHandler {
    public static final DashboardVideoFreeCoinsPresenter$NoOpBackButtonHandler INSTANCE = new DashboardVideoFreeCoinsPresenter$NoOpBackButtonHandler();

    @Override
    public final void invokeDefaultOnBackPressed() {
        //do nothing
    }
}
