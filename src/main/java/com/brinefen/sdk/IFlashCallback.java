/*
 * Receives an SDK request's JSON result, or an integer failure code.
 */
package com.brinefen.sdk;

public interface IFlashCallback {
    void onSuccess(String resultJson);

    void onFailed(int code);
}
