// Stand-in for Play Billing's purchase record; only BillingClient's test call creates one.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;
    private final String orderId;
    private final String purchaseToken;

    /**
     * Takes the three fields directly, unlike Play Billing's Purchase, which parses them from
     * purchase JSON plus a signature.
     */
    Purchase(String sku, String orderId, String purchaseToken) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchases;

        PurchasesResult(int responseCode, List<Purchase> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
