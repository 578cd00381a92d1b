/*
 * Supplies a SupportUrlBuilder whose data source, app component and context holder are taken from
 * the given context, so callers need not set those fields themselves. Both create and getInstance
 * return a new object on every call.
 */
package com.drabenex.gamescommon.webview;

import android.content.Context;

import com.drabenex.gamescommon.AppComponent;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.tools.helpers.ContextSingleton;

public final class SupportUrlBuilderFactory extends SupportUrlBuilder {

    private Context context;

    private SupportUrlBuilderFactory(Context context) {
        this.context = context;
        initDependencies();
    }

    public static SupportUrlBuilderFactory create(Context context) {
        return new SupportUrlBuilderFactory(context);
    }

    public static SupportUrlBuilderFactory getInstance(Context context) {
        return create(context);
    }

    /**
     * Runs from the constructor, so every instance is ready for buildSupportUri.
     */
    private void initDependencies() {
        dataSource = ContextLoginDataSource.getInstance(context);
        appComponent = AppComponent.create(context);
        contextHolder = ContextSingleton.getInstance(context);
    }
}
