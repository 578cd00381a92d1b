package com.drabenex.gamescommon.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.drabenex.gamescommon.BillingListener;
import com.drabenex.gamescommon.DrabenexGamesApplication;
import com.drabenex.gamescommon.RequestCallback;
import com.drabenex.gamescommon.analytics.AnalyticsEvents;
import com.drabenex.gamescommon.billing.PurchaseError;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.response.LoginResponse;
import com.drabenex.gamescommon.shop.dto.ProductDTO;
import com.drabenex.gamescommon.shop.dto.ProductListDTO;
import com.drabenex.tools.analytics.Analytics;
import com.drabenex.tools.helpers.ContextSingleton;
import com.drabenex.tracking.Tracking;

import org.androidannotations.api.BackgroundExecutor;
import org.springframework.http.HttpMethod;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInStore;

/**
 * The shop's billing side. A purchase asks the store (the stand-in store, which leaves it unpaid
 * unless a test pays it); a paid one is verified and credited by the game server
 * (POST users/{id}/purchases), then reported: onMessage(productId) and onPurchaseSucceeded(id), and
 * the server's answer goes to the game (DrabenexGamesApplication.onPurchaseVerified).
 * An unpaid one ends with onSuccess(LoginResponse code 6) and onPurchaseError; a failed
 * verification with onError and onApiVerificationException. Outcomes that find no listener wait
 * for update().
 */
public class ShopPresenter {

    public static final int RESPONSE_PURCHASE_FAILED = 6;

    protected Analytics analytics;
    protected LoginDataSource loginDataSource;
    protected DataSourceFactory dataSource;
    protected ContextSingleton contextHolder;
    protected Context appContext;

    private final List<RequestCallback> callbacks = new CopyOnWriteArrayList<>();
    private final List<BillingListener> billingListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> pendingOutcomes = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private ProductListDTO productList;

    public void init() {
        productList = null;
    }

    public void init(Context context) {
        appContext = context;
        init();
    }

    /**
     * The stand-in store shows no purchase screen, so it needs no activity to start one from.
     */
    public void register(Activity activity) {
    }

    public void unregister(Activity activity) {
    }

    public void attach(Activity activity) {
        register(activity);
    }

    public void detach(Activity activity) {
        unregister(activity);
    }

    public void addListener(RequestCallback callback) {
        addCallback(callback);
    }

    public void removeListener(RequestCallback callback) {
        removeCallback(callback);
    }

    public void addCallback(RequestCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(RequestCallback callback) {
        callbacks.remove(callback);
    }

    public void addListener(BillingListener listener) {
        if (!billingListeners.contains(listener)) {
            billingListeners.add(listener);
        }
    }

    public void removeListener(BillingListener listener) {
        billingListeners.remove(listener);
    }

    public ProductListDTO getProductList() {
        return productList;
    }

    public void setProductList(ProductListDTO productList) {
        this.productList = productList;
    }

    public ProductListDTO getProducts() {
        return getProductList();
    }

    public void setProducts(ProductListDTO products) {
        setProductList(products);
    }

    /**
     * Delivers the outcomes of purchases that ended while no screen listened.
     */
    public void update() {
        List<Runnable> outcomes;
        synchronized (pendingOutcomes) {
            if (callbacks.isEmpty() && billingListeners.isEmpty()) {
                return;
            }
            outcomes = new ArrayList<>(pendingOutcomes);
            pendingOutcomes.clear();
        }
        for (Runnable outcome : outcomes) {
            outcome.run();
        }
    }

    public void purchase(final String productId) {
        final String token = StandInStore.purchase(productId);
        if (token == null) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    for (RequestCallback callback : callbacks) {
                        callback.onSuccess(new LoginResponse(RESPONSE_PURCHASE_FAILED, "not paid"));
                    }
                    for (BillingListener listener : billingListeners) {
                        listener.onPurchaseError(new PurchaseError("not paid"));
                    }
                }
            });
            return;
        }
        // one verification at a time (a serial), so the game gets the answers in their order
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "purchases") {
            @Override
            public void execute() {
                verify(productId, token);
            }
        });
    }

    private void verify(final String productId, String token) {
        final String answer;
        try {
            Map<String, String> body = new HashMap<>();
            body.put("product_id", productId);
            body.put("token", token);
            answer = dataSource.exchange(HttpMethod.POST, "users/" + loginDataSource.getUserId() + "/purchases", body).getBody();
        } catch (final RuntimeException e) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    for (RequestCallback callback : callbacks) {
                        callback.onError(e);
                    }
                    for (BillingListener listener : billingListeners) {
                        listener.onApiVerificationException(e);
                    }
                }
            });
            return;
        }
        ProductDTO product = findProduct(productId);
        Tracking.trackPurchase(appContext, productId, 1, product != null ? product.getPrice() : 0f);
        deliver(new Runnable() {
            @Override
            public void run() {
                for (RequestCallback callback : callbacks) {
                    callback.onMessage(productId);
                }
                for (BillingListener listener : billingListeners) {
                    listener.onPurchaseSucceeded(productId);
                }
            }
        });
        // the game takes the answer at once, after the listeners (if any) are told
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                ((DrabenexGamesApplication) appContext).onPurchaseVerified(answer);
            }
        });
    }

    /**
     * Runs an outcome on the main thread, or keeps it for update() when no one listens.
     */
    private void deliver(final Runnable outcome) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                synchronized (pendingOutcomes) {
                    if (callbacks.isEmpty() && billingListeners.isEmpty()) {
                        pendingOutcomes.add(outcome);
                        return;
                    }
                }
                outcome.run();
            }
        });
    }

    /**
     * The stand-in store answers at once and starts no store screen, so no activity result is
     * its own.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return onActivityResult(requestCode, resultCode, data);
    }

    private ProductDTO findProduct(String productId) {
        if (productList != null && productList.getList() != null) {
            for (ProductDTO product : productList.getList()) {
                if (productId.equals(product.getProductId())) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * The product's price as the store shows it, or null for a product not in the list.
     */
    public String getLocalizedPrice(String productId) {
        ProductDTO product = findProduct(productId);
        return product != null ? NumberFormat.getCurrencyInstance(Locale.US).format(product.getPrice()) : null;
    }

    public String getProductLabel(String sku) {
        return getLocalizedPrice(sku);
    }

    public void trackItemSelected(String itemId) {
        Tracking.track(appContext, new AnalyticsEvents("Shop - Item selected"));
    }
}
