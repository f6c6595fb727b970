/*
 * Receives login and logout results, login failure codes and new-message notices.
 */
package com.brinefen.sdk;

public interface OnLoginCallback {
    void onLoginSuccess(String result);

    void onLoginFailed(int code);

    void onLogoutSuccess(String result);

    void onHaveNewMessages();
}
