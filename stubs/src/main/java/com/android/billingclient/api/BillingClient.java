// Stand-in for Play Billing: answers unpaid; only a test's own call (reportPurchaseForTest) reports a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface BillingResponse {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<BillingClient> CLIENTS = new ArrayList<>();
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static synchronized void reportPurchaseForTest(String sku) {
        Purchase purchase = new Purchase(sku, "test-order-" + (PURCHASES.size() + 1), "test-token-" + sku);
        PURCHASES.add(purchase);
        for (BillingClient client : new ArrayList<>(CLIENTS)) {
            post(() -> client.listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase)));
        }
    }

    public static synchronized void resetForTest() {
        PURCHASES.clear();
        CLIENTS.clear();
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (BillingClient.class) {
            ready = true;
            if (!CLIENTS.contains(this)) CLIENTS.add(this);
        }
        post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        synchronized (BillingClient.class) {
            ready = false;
            CLIENTS.remove(this);
        }
    }

    /**
     * Unlike the real client, this never opens a purchase screen: once connected it always reports
     * USER_CANCELED with no purchases, and purchases arrive only through reportPurchaseForTest.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return BillingResponse.SERVICE_DISCONNECTED;
        post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(PURCHASES));
        }
    }

    /**
     * Always answers with an empty list whatever SKUs are asked for, where the real client returns
     * their store details.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        int code = ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
        post(() -> responseListener.onSkuDetailsResponse(code, new ArrayList<SkuDetails>()));
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int code;
        synchronized (BillingClient.class) {
            code = ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
            if (ready) PURCHASES.removeIf(p -> p.getPurchaseToken().equals(purchaseToken));
        }
        post(() -> consumeListener.onConsumeResponse(code, purchaseToken));
    }
}
