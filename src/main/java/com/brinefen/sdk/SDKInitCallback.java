/*
 * Receives the SDK's initialization outcome and its promotional package names.
 */
package com.brinefen.sdk;

import java.util.ArrayList;

public interface SDKInitCallback {
    void onSuccess(String msg);

    void onFailed(int errorCode);

    void onPromotionalPackages(ArrayList<String> packages);
}
