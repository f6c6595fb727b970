/*
 * Receives product details as JSON; it has no failure method.
 */
package com.brinefen.sdk;

public interface OnQuerySkuDetailsCallback {
    void OnQuerySkuDetailsSuccess(String skuDetailsJson);
}
