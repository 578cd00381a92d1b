/*
 * Concrete form of the cleaning service: it wires in the notification data source and offers an
 * intent builder that targets this class, which callers use to start it.
 */
package com.drabenex.gamescommon.notification;

import android.content.Context;

import com.drabenex.gamescommon.datasource.DataSourceProvider;

public final class ChatNotificationCleanningService_ extends ChatNotificationCleanningService {

    private void init_() {
        dataSource = DataSourceProvider.from(this);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so dataSource is already set before any intent reaches
        // onHandleIntent.
        init_();
        super.onCreate();
    }

    public static ChatNotificationCleanningService_.Builder_ builder(Context context) {
        return new ChatNotificationCleanningService_.Builder_(context);
    }

    public static class Builder_ extends org.androidannotations.api.builder.ServiceIntentBuilder<ChatNotificationCleanningService_.Builder_> {

        public Builder_(Context context) {
            super(context, ChatNotificationCleanningService_.class);
        }

    }

}
