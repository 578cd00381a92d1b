package com.drabenex.gamescommon.datasource;

import android.content.Context;

/**
 * The generated name callers use for the BirthdateStore singleton.
 */
public final class BirthdateStore_ {

    private BirthdateStore_() {
    }

    public static BirthdateStore getInstance_(Context context) {
        return BirthdateStore.getInstance(context);
    }
}
