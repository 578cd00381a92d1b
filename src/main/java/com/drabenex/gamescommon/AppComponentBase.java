package com.drabenex.gamescommon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.tools.helpers.ContextSingleton;
import com.drabenex.tools.user.session.UserSessionManager;

/**
 * Shared services of the login screens and the device facts the support page sends.
 */
public abstract class AppComponentBase {

    protected LoginDataSource loginDataSource;
    protected UserSessionManager userSessionManager;
    protected ContextSingleton contextSingleton;
    protected Context appContext;

    /**
     * The active network's type ("WIFI", "MOBILE"...), or "NONE".
     */
    public String getConnectionType() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null ? network.getTypeName() : "NONE";
    }

    public String getCarrier() {
        TelephonyManager telephony = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null ? telephony.getNetworkOperatorName() : "";
    }
}
