/*
 * Wraps a Play Billing client for one activity and sends every request through
 * executeServiceRequest, which connects on demand. The constructor builds the client with this
 * object as its purchase listener and at once requests a connection; if setup succeeds,
 * onBillingClientSetupFinished is called. purchase and querySkuDetailsAsync run immediately while
 * connected and otherwise wait for a successful setup. destroy closes the connection and clears
 * the flag.
 */
package com.allara.live.weather.widget.channel.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class BillingClientWrapper implements PurchasesUpdatedListener {

    public interface BillingListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity activity;
    private final BillingListener listener;
    private final BillingClient billingClient;
    /**
     * True only between a successful setup and a disconnect or destroy; decides whether a request
     * runs at once or opens a connection first.
     */
    private boolean connected;

    public BillingClientWrapper(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        executeServiceRequest(listener::onBillingClientSetupFinished);
    }

    public void purchase(String sku, String skuType) {
        executeServiceRequest(() -> billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSku(sku).setType(skuType).build()));
    }

    public void querySkuDetailsAsync(String itemType, List<String> skuList, SkuDetailsResponseListener responseListener) {
        executeServiceRequest(() -> billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build(), responseListener));
    }

    public void destroy() {
        connected = false;
        billingClient.endConnection();
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Purchases are passed on only for an OK response; any other response code returns without
        // calling the listener.
        if (responseCode == BillingClient.BillingResponse.OK) {
            listener.onPurchasesUpdated(purchases);
        }
    }

    private void executeServiceRequest(Runnable request) {
        if (connected) {
            request.run();
            return;
        }
        // A setup that does not return OK leaves connected false and discards this request without
        // retrying it.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    connected = true;
                    request.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The next request will start a new connection because connected is false again.
                connected = false;
            }
        });
    }
}
