/*
 * Gives the game one static entry point to the SDK: each method passes its arguments unchanged to
 * a single ChannelSDKApi and returns its result where there is one. No state and no checks are
 * kept here, so any rule about the order of calls, or about what happens when a call fails, is
 * whatever ChannelSDKApi does. Callbacks are handed straight through, so when and on which thread
 * they fire is also decided by that implementation.
 */
package com.brinefen.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.brinefen.sdk.imp.ChannelSDKApi;
import com.brinefen.sdk.imp.middle.data.GameData;
import com.brinefen.sdk.imp.middle.data.PayInfo;
import com.brinefen.sdk.interfaces.ISDKApi;

import java.util.ArrayList;

/**
 * Static front of the SDK: every call is handed on to the one ISDKApi created here.
 */
public class YoFiSDK {

    /**
     * Created when the class is first loaded and shared by every caller, so whatever state the
     * implementation keeps is process-wide.
     */
    private static final ISDKApi sdkApi = new ChannelSDKApi();

    public static void init(Activity activity, boolean isLandscape, SDKInitCallback initCallback) {
        sdkApi.initialize(activity, isLandscape, initCallback);
    }

    public static void login(Activity activity, OnLoginCallback loginCallback) {
        sdkApi.login(activity, loginCallback);
    }

    public static void logout() {
        sdkApi.logout();
    }

    /**
     * The PayInfo amount is expected in hundredths, so a price of 12.5 arrives here as "1250";
     * nothing in this method converts or checks it.
     */
    public static void pay(Context context, PayInfo payInfo, PayCallback payCallback) {
        sdkApi.pay(context, payInfo, payCallback);
    }

    public static void getServerState(Activity activity, IFlashCallback flashCallback) {
        sdkApi.getServerState(activity, flashCallback);
    }

    /**
     * gamedataType is a plain int; the values used are those of Constants.SUBMIT_TYPE, which are
     * 1, 2 and 3.
     */
    public static void submitGameData(GameData gameData, int gamedataType) {
        sdkApi.submitGameData(gameData, gamedataType);
    }

    public static void eventRecord(String eventName, Bundle bundle) {
        sdkApi.eventRecord(eventName, bundle);
    }

    public static void gameStage(int stage) {
        sdkApi.gameStage(stage);
    }

    public static String getLanguage(Activity activity) {
        return sdkApi.getLanguage(activity);
    }

    public static void querySkuDetailsAsync(Activity activity, ArrayList<String> list,
                                            OnQuerySkuDetailsCallback onQuerySkuDetailsCallback) {
        sdkApi.querySkuDetailsAsync(activity, list, onQuerySkuDetailsCallback);
    }

    public static void getCurrencyCode(Activity activity, String type, IFlashCallback flashCallback) {
        sdkApi.getCurrencyCode(activity, type, flashCallback);
    }

    public static void showContact(String roleId, String roleName, String serverId, String serverName) {
        sdkApi.showContact(roleId, roleName, serverId, serverName);
    }
}
