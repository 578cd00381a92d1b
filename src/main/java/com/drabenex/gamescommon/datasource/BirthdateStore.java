package com.drabenex.gamescommon.datasource;

import android.content.Context;
import android.util.Log;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;

import org.androidannotations.api.BackgroundExecutor;

/**
 * The application-wide AbusiveReportDataSource. Follow, unfollow, block and unblock are called
 * from the UI thread and run in the background.
 */
public final class BirthdateStore extends AbusiveReportDataSource {

    private static BirthdateStore instance;

    private BirthdateStore(Context context) {
        server = DataSourceFactory.getInstance(context);
        loginDataSource = ContextLoginDataSource.getInstance(context);
    }

    public static synchronized BirthdateStore getInstance(Context context) {
        if (instance == null) {
            instance = new BirthdateStore(context.getApplicationContext());
        }
        return instance;
    }

    public static AbusiveReportDataSource getDataSource(Context context) {
        return getInstance(context);
    }

    @Override
    public void followUser(final long id) {
        inBackground(new Runnable() {
            @Override
            public void run() {
                BirthdateStore.super.followUser(id);
            }
        });
    }

    @Override
    public void unfollowUser(final long id) {
        inBackground(new Runnable() {
            @Override
            public void run() {
                BirthdateStore.super.unfollowUser(id);
            }
        });
    }

    @Override
    public void blockUser(final long id) {
        inBackground(new Runnable() {
            @Override
            public void run() {
                BirthdateStore.super.blockUser(id);
            }
        });
    }

    @Override
    public void unblockUser(final long id) {
        inBackground(new Runnable() {
            @Override
            public void run() {
                BirthdateStore.super.unblockUser(id);
            }
        });
    }

    private static void inBackground(final Runnable call) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    call.run();
                } catch (RuntimeException e) {
                    Log.e("BirthdateStore", "request failed", e);
                }
            }
        });
    }
}
