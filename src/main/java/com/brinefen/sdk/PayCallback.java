/*
 * Receives a payment's outcome: a message, or a code and message.
 */
package com.brinefen.sdk;

public interface PayCallback {
    void onSuccess(String msg);

    void onFailed(int code, String msg);
}
