/*
 * Keeps one process-wide instance built from the application context and hands that context to the
 * parent class's applicationContext field. Only the context passed on the first getInstance call
 * is used, and later arguments are ignored. isWifiEnabled reports false when the Wi-Fi service is
 * unavailable.
 */
package com.drabenex.tools.helpers;

import android.content.Context;

public final class ContextSingleton extends ContextHolder {
	private static ContextSingleton instance;
	
	private Context context;
	
	private ContextSingleton(Context context) {
		this.context = context;
	}

	/**
	 * Obtengo la instancia singleton, si no existe la inicializo.
	 */
	public static ContextSingleton getInstance(Context context) {
		if (null == instance) {
			// replaceNotifier returns the current notifier, so it is put back once the instance is
			// built and initialized.
			org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
			instance = new ContextSingleton(context.getApplicationContext());
			instance.initContext();
			org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}

		return instance;
	}
	
	/**
	 * Inicializo el context de la clase padre.
	 */
	private void initContext() {
		applicationContext = this.context;
	}

	public boolean isWifiEnabled() {
		android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return wifi != null && wifi.isWifiEnabled();
	}
}
