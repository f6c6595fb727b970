/*
 * Web request result codes; an offline login reports NETWORK_NOT_ALLOWED's -100.
 */
package com.brinefen.sdk.web;

/**
 * Result codes of the SDK's web requests.
 */
public enum WebResult {
    NETWORK_NOT_ALLOWED(-100);

    public final int code;

    WebResult(int code) {
        this.code = code;
    }
}
