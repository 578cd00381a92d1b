package com.drabenex.crackme.ui.dialog;

import android.os.Bundle;

final class InfoBundleConsumer implements com.c.a.a.d_2 {
    private final Bundle arguments;

    private InfoBundleConsumer(Bundle arguments) {
        this.arguments = arguments;
    }

    public static com.c.a.a.d_2 create(Bundle info) {
        return new InfoBundleConsumer(info);
    }

    @Override
    public void accept(Object param1) {
        Bundle info = (Bundle) param1;
        // Writes into the result Bundle given to create, under the same info_key used in the
        // arguments.
        arguments.putBundle("info_key", info);
    }
}
