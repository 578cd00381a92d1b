/*
 * Declares the operations a push registration provides: registering with a login data source,
 * returning a registration id for a context, and setting whether it is registered on the server.
 */
package com.drabenex.gamescommon.notification;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.LoginDataSource2;

public interface PushRegistration {
    
    void register(Context context, LoginDataSource2 loginDataSource);
    
    String getRegistrationId(Context context);
    
    void setRegisteredOnServer(Context context, boolean registered);

}
