package com.drabenex.tools.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

/**
 * Runs doInBackground off the main thread for a host (an activity, a fragment or a view) and
 * reports back on the main thread:
 * success -> onPostExecute -> onSuccess; exception -> onException -> onFailure -> onError(host, e)
 * -> onError(e, message), which shows the message unless setShowError(false); cancel() -> onCancel.
 * With a loading message, a progress dialog shows while it runs.
 */
public abstract class AsyncAction<Host, Result> {

    private final String loadingMessage;
    private Host host;
    private boolean showError = true;
    private boolean finished;
    private boolean cancelled;
    private AsyncTask<Void, Void, Object> task;
    private ProgressDialog progress;

    public AsyncAction() {
        this(null);
    }

    public AsyncAction(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }

    /**
     * The result, of type Result.
     */
    public abstract Object doInBackground() throws Exception;

    /**
     * Starts the action; false if it is already running.
     */
    public boolean execute(final Host host) {
        if (task != null && !finished) {
            return false;
        }
        this.host = host;
        finished = false;
        cancelled = false;
        showProgress();
        task = new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    return AsyncAction.this.doInBackground();
                } catch (Exception e) {
                    return new Failure(e);
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                finish(host, result);
            }

            @Override
            protected void onCancelled(Object result) {
                finished = true;
                hideProgress();
                onCancel(host);
            }
        };
        task.execute();
        return true;
    }

    @SuppressWarnings("unchecked")
    private void finish(Host host, Object result) {
        finished = true;
        hideProgress();
        if (cancelled) {
            onCancel(host);
        } else if (result instanceof Failure) {
            onException(host, ((Failure) result).exception);
        } else {
            onPostExecute(host, (Result) result);
        }
    }

    public void cancel() {
        cancelled = true;
        if (task != null) {
            task.cancel(true);
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public Host getHost() {
        return host;
    }

    public FragmentActivity getActivity() {
        return getActivityFromHost(host);
    }

    public FragmentActivity getActivityFromHost(Host host) {
        if (host instanceof FragmentActivity) {
            return (FragmentActivity) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        if (host instanceof View && ((View) host).getContext() instanceof FragmentActivity) {
            return (FragmentActivity) ((View) host).getContext();
        }
        return null;
    }

    protected void onPostExecute(Host host, Result result) {
        onSuccess(host, result);
    }

    protected void onSuccess(Host host, Result result) {
    }

    protected void onException(Host host, Exception e) {
        onFailure(host, e);
    }

    protected void onFailure(Host host, Exception e) {
        onError(host, e);
    }

    protected void onError(Host host, Exception e) {
        if (showError) {
            onError(e, e.getMessage());
        }
    }

    protected void onError(Exception exception, String message) {
        Context context = getActivity();
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void onCancel(Host host) {
    }

    private void showProgress() {
        FragmentActivity activity = getActivity();
        if (loadingMessage != null && activity != null && !activity.isFinishing()) {
            progress = ProgressDialog.show(activity, null, loadingMessage, true, false);
        }
    }

    private void hideProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = null;
    }

    private static final class Failure {
        final Exception exception;

        Failure(Exception exception) {
            this.exception = exception;
        }
    }
}
