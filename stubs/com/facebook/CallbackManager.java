/*
 * Stand-in for the Facebook SDK's CallbackManager (sign-in services are stand-ins here). The
 * stand-in login and dialogs answer their callbacks directly and start no activity, so no activity
 * result is theirs.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
