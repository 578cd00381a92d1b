/*
 * Copies an info Bundle into a target Bundle under the key "info_key".
 */
package com.drabenex.crackme.ui.dialog;

import android.os.Bundle;

final class InfoBundleConsumer implements com.annimon.stream.function.Consumer {
    /**
     * Holds the Bundle passed to create; ConfirmationDialog passes its result Bundle here.
     */
    private final Bundle arguments;

    private InfoBundleConsumer(Bundle arguments) {
        this.arguments = arguments;
    }

    public static com.annimon.stream.function.Consumer create(Bundle info) {
        return new InfoBundleConsumer(info);
    }

    @Override
    public void accept(Object param1) {
        Bundle info = (Bundle) param1;
        // Any earlier value under "info_key" in the target is replaced.
        arguments.putBundle("info_key", info);
    }
}
