/*
 * Callback that receives the result Bundle when an attachment is confirmed.
 */
package com.drabenex.crackme.ui.dialog;

import android.os.Bundle;

public interface ConfirmListener {
    void onConfirmed(Bundle bundle);
}
