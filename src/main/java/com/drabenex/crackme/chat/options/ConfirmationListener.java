/*
 * Receives the bundle produced when a confirmation is accepted.
 */
package com.drabenex.crackme.chat.options;

import android.os.Bundle;

public interface ConfirmationListener {
    void onConfirmed(Bundle bundle);
}
