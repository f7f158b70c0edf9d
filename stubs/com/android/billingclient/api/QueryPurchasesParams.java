// Stand-in for Google Play Billing (com.android.billingclient.api.QueryPurchasesParams); it is its own builder.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public String productType;

    public static QueryPurchasesParams newBuilder() {
        return new QueryPurchasesParams();
    }

    public QueryPurchasesParams setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    /**
     * Unchecked here; Play Billing's build throws without a product type.
     */
    public QueryPurchasesParams build() {
        return this;
    }
}
