/*
 * Configures the application's React Native host: which packages supply native modules and views,
 * that developer support is off, and that the JavaScript entry module is index.
 */
package com.drabenex.pictionary.reactnative;

import android.app.Application;

import com.airbnb.android.react.lottie.LottiePackage;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.PictionaryMainReactPackage;
import com.google.common.collect.Lists;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import java.util.List;

public class MainReactHost extends ReactNativeHost {

    public MainReactHost(Application application) {
        super(application);
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // Always false in this build
        return "release".equals("develop");
    }

    @Override
    protected List<ReactPackage> getPackages() {
        // Five packages are added in this order, and the host uses them when it builds its
        // instance manager.
        List<ReactPackage> packages = Lists.newArrayList();

        packages.add(new PictionaryMainReactPackage());
        packages.add(new LocalizationPackage());
        packages.add(new AppReactPackage());
        packages.add(new RNViewShotPackage());
        packages.add(new LottiePackage());

        return packages;

    }

    @Override
    protected String getJSMainModuleName() {
        // Name of the JavaScript module the bundle is loaded from.
        return "index";
    }
}
