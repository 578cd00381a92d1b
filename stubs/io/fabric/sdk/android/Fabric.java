/* Stand-in for Fabric (the Fabric SDK is not served): starts the kits it is given, once. */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {

    private static final List<Kit> kits = new ArrayList<>();

    public static synchronized void with(Context context, Kit... given) {
        for (Kit kit : given) {
            if (!kits.contains(kit)) {
                kits.add(kit);
                kit.onInit(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
        }
    }
}
