/*
 * Configures an action bar for the settings screen: it shows an up/home button, hides the logo and
 * the title, and allows a custom view. CrackSettingsFragment applies this one shared, stateless
 * instance when its activity has a support action bar.
 */
package com.drabenex.crackme.settings.view;

import android.support.v7.app.ActionBar;

import com.annimon.stream.function.Consumer;

final class ActionBarConfigConsumer implements Consumer {
    private static final ActionBarConfigConsumer INSTANCE = new ActionBarConfigConsumer();

    private ActionBarConfigConsumer() {
    }


    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ActionBar actionBar = (ActionBar) o;
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

}
