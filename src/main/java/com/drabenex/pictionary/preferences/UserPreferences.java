package com.drabenex.pictionary.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.storage.WalletFacade;

public class UserPreferences {
    private SharedPreferences preferences;

    public static UserPreferences create(Context context, WalletFacade wallet) {
        return new UserPreferences(context, wallet);
    }

    /**
     * A new instance always starts with null preferences, so the outer and inner checks always
     * pass. The constructor opens the file named after the wallet's user id and stores that
     * id under "user_id".
     */
    private UserPreferences(Context context, WalletFacade wallet) {
        final String key = "user_id";
        if (this.preferences == null
                || this.preferences.getLong(key, -1) != wallet.getUserId()) {
            synchronized (UserPreferences.class) {
                if (this.preferences == null
                        || this.preferences.getLong(key, -1) != wallet.getUserId()) {
                    this.preferences = context.getSharedPreferences(userPreferencesName(context, wallet), Context.MODE_PRIVATE);
                    this.preferences.edit()
                            .putLong(key, wallet.getUserId())
                            .apply();
                }
            }
        }
    }

    private String userPreferencesName(Context context,
                                       WalletFacade wallet) {
        // For example, a resource value "prefs_" and a user id of 42 give the file name
        // "prefs_42".
        return context.getString(R.string.key_user_preferences) + wallet.getUserId();
    }

    @Deprecated
    public int getCurrentStep(String tutorial, int version) {
        int newVersion = preferences.getInt(tutorial + "_version", version);
        if (newVersion != version) {
            return -1;
        }
        return preferences.getInt(tutorial + "_current_step", 1);
    }
}
