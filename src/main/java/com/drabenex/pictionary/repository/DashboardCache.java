/*
 * Keeps one shared in-memory copy of a dashboard feed and makes callers that arrive together share
 * a single network request. fetch answers from memory while the copy is fresh; otherwise enqueue
 * queues the caller and starts requestDashboard unless a request is already running. When that
 * request ends, the queued callbacks receive its result and the queue is emptied, so a later miss
 * starts a new request. userId is used only to issue the request.
 */
package com.drabenex.pictionary.repository;

import com.drabenex.pictionary.api.callback.RetrofitCallback;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.network.ApiResponse;
import com.drabenex.pictionary.model.drabenex.DashboardDto;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import okhttp3.ResponseBody;

public class DashboardCache {
    private static DashboardCache instance;

    /**
     * Callers waiting on the running request. Access is guarded by the class lock, and the list is
     * cleared after each response.
     */
    private final List<RetrofitCallback<DashboardDto>> pendingCallbacks = new LinkedList<>();
    /**
     * Wall-clock time in milliseconds of the last successful response. It starts at 0, so the
     * freshness check fails before any success.
     */
    private long lastFetchTime;
    private DashboardDto dashboard;
    /**
     * True from the start of a request until any of its outcomes arrives; enqueue reads it so it
     * does not start a second request.
     */
    private boolean loading;
    /**
     * Set by invalidate so the next fetch goes to the network even within the minute. It is
     * cleared when that request starts.
     */
    private boolean stale;

    private DashboardCache() {
    }

    public void fetch(long userId, RetrofitCallback<DashboardDto> callback, Runnable onFetching) {
        // A cached dashboard is reused for one minute unless it was invalidated
        if (System.currentTimeMillis() <= lastFetchTime + 60000L && dashboard != null && !stale) {
            // A hit answers synchronously on the caller's thread and never runs onFetching.
            callback.onSuccess(dashboard);
        } else {
            enqueue(userId, callback, onFetching);
        }
    }

    public void fetch(long userId, RetrofitCallback<DashboardDto> callback) {
        fetch(userId, callback, null);
    }

    private void enqueue(long userId, RetrofitCallback<DashboardDto> callback, Runnable onFetching) {
        // onFetching runs only on a miss, before the caller is queued.
        if (onFetching != null) {
            onFetching.run();
        }
        synchronized (DashboardCache.class) {
            pendingCallbacks.add(callback);
        }
        // A caller arriving while loading is true is only queued and is answered by the response
        // to the request already running.
        if (!loading) {
            requestDashboard(userId);
        }
    }

    private void requestDashboard(long userId) {
        // Clearing stale as the request starts lets the response it brings count as fresh.
        stale = false;
        loading = true;
        ServiceLocator.getGameService().getDashboardFeed(userId).enqueue(new RetrofitCallback<DashboardDto>(null) {
            @Override
            public void onSuccess(DashboardDto model) {
                dashboard = model;
                lastFetchTime = System.currentTimeMillis();
                loading = false;
                synchronized (DashboardCache.class) {
                    for (RetrofitCallback<DashboardDto> pendingCallback : pendingCallbacks) {
                        // Callbacks whose view has detached get no call but are still removed by
                        // the clear below.
                        if (pendingCallback.isViewAttached()) {
                            pendingCallback.onSuccess(model);
                        }
                    }
                    pendingCallbacks.clear();
                }
            }

            @Override
            public void handleFailure(ResponseBody response, int statusCode) {
                loading = false;
                synchronized (DashboardCache.class) {
                    for (RetrofitCallback<DashboardDto> pendingCallback : pendingCallbacks) {
                        if (pendingCallback.isViewAttached()) {
                            pendingCallback.handleFailure(response, statusCode);
                        }
                    }
                    pendingCallbacks.clear();
                }
            }

            @Override
            public void onFailure(Call<DashboardDto> call, Throwable throwable) {
                loading = false;
                synchronized (DashboardCache.class) {
                    for (RetrofitCallback<DashboardDto> pendingCallback : pendingCallbacks) {
                        // On this path and in onApiError, every queued callback is called without
                        // checking isViewAttached.
                        pendingCallback.onFailure(call, throwable);
                    }
                    pendingCallbacks.clear();
                }
            }

            @Override
            public void onApiError(ApiResponse apiResponse) {
                // The base handling runs first; then loading is reset and the error is passed to
                // each waiter.
                super.onApiError(apiResponse);
                loading = false;
                synchronized (DashboardCache.class) {
                    for (RetrofitCallback<DashboardDto> pendingCallback : pendingCallbacks) {
                        pendingCallback.onApiError(apiResponse);
                    }
                    pendingCallbacks.clear();
                }
            }
        });
    }

    /**
     * Lazily creates the one instance with double-checked locking on the class object, the same
     * lock that guards pendingCallbacks.
     */
    public static DashboardCache getInstance() {
        if (instance == null) {
            synchronized (DashboardCache.class) {
                if (instance == null) {
                    instance = new DashboardCache();
                }
            }
        }
        return instance;
    }

    /**
     * Only marks the data stale; the cached dashboard stays until the next response replaces it.
     */
    public void invalidate() {
        stale = true;
    }
}
