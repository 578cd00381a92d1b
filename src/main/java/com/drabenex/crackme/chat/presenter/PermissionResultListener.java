package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.view.ChatPermissionView;
import com.karumi.dexter.a.a.b_2;
import com.karumi.dexter.a.e_2;
import com.karumi.dexter.i_2;
import com.karumi.dexter.k_2;
import java.util.List;

public class PermissionResultListener implements b_2 {

    private final ChatPermissionView view;
    private final Runnable runnable;

    private PermissionResultListener(ChatPermissionView view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    public static PermissionResultListener create(ChatPermissionView view, Runnable runnable) {
        return new PermissionResultListener(view, runnable);
    }

    @Override
    public void a(i_2 response) {
        // The runnable runs only when b() is true; c() is checked only otherwise, and if both are
        // false nothing happens.
        if (response.b()) {
            runnable.run();
        } else if (response.c()) {
            view.onPermissionsDenied(response.a());
        }
    }

    @Override
    public void a(List<e_2> permissions, k_2 token) {
        // Called for every permissions list, without consulting the view.
        token.a();
    }
}
