/*
 * Listens for the outcome of a Dexter multi-permission request and turns it into at most one
 * action. If every permission was granted, it runs the supplied runnable. If at least one
 * permission was permanently denied, it shows the denied permissions on the view. When Dexter asks
 * for a rationale, the request simply continues, and no rationale is shown.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.view.ChatPermissionView;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import java.util.List;

public class PermissionResultListener implements MultiplePermissionsListener {

    private final ChatPermissionView view;
    /**
     * The work to run once the whole request succeeds. It is supplied by the caller at creation.
     */
    private final Runnable runnable;

    private PermissionResultListener(ChatPermissionView view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    public static PermissionResultListener create(ChatPermissionView view, Runnable runnable) {
        return new PermissionResultListener(view, runnable);
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport response) {
        // The runnable runs only when all are granted; permanent denial is checked only otherwise, and if both are
        // false nothing happens.
        if (response.areAllPermissionsGranted()) {
            runnable.run();
        } else if (response.isAnyPermissionPermanentlyDenied()) {
            // Only the denied responses are handed to the view, so permissions that were granted
            // are not shown.
            view.showDeniedPermissions(response.getDeniedPermissionResponses());
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Calling continuePermissionRequest on the token lets the request go on to the system
        // prompt without first showing a rationale.
        token.continuePermissionRequest();
    }
}
