/*
 * Launch screen that records the launch time, starts YoFiSDK, then asks it for the server state
 * before opening AppActivity. When init succeeds it records the init time and calls
 * getServerState. That request's success callback records its own time, parses "state" from the
 * JSON reply and passes it to AppActivity as the cp_state extra. A failed server request still
 * opens AppActivity through changeActivity; a failed init only logs, so the launch screen stays
 * open.
 */
package com.brinefen.heibang3d;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brinefen.sdk.IFlashCallback;
import com.brinefen.sdk.SDKInitCallback;
import com.brinefen.sdk.YoFiSDK;
import com.brinefen.sdk.web.WebResult;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchActivity extends BaseLaunchActivity {

    // common tags
    private static final String TAG = LaunchActivity.class.getName();

    // protected parames

    /*********************
     * has_promotional_packages define 优惠礼包标志
     *********************    */
    protected boolean has_promotional_packages = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate1");
        ((AppApplication)this.getApplication()).setLaunchMillisecond();
        Log.i(TAG, "onCreate2");
        // super.onCreate does the brought-to-front check and then calls sdkprepare, so the launch
        // time above is recorded first, even for launches that close at once.
        super.onCreate(savedInstanceState);
    }

    protected void getServerState() {
        Log.i(TAG, "YoFiSDK getServerState");
        YoFiSDK.getServerState(LaunchActivity.this,new IFlashCallback() {
            @Override
            public void onSuccess(String s) {
                ((AppApplication)getApplication()).setServerStateMillisecond();
                // If the reply is not JSON or has no integer "state", the exception is printed and
                // state stays 0, the same value AppActivity reads when no extra is sent.
                int state = 0;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    state = jsonObject.getInt("state");
                    Log.i(TAG, "LaunchActivity YoFiSDK getServerState" + state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Opens AppActivity directly instead of calling changeActivity, so the cp_state
                // extra can be attached.
                Intent intent = new Intent(LaunchActivity.this, AppActivity.class);
                intent.putExtra("cp_state", state);
                startActivity(intent);
                LaunchActivity.this.finish();
            }

            @Override
            public void onFailed(int i) {
                i = WebResult.NETWORK_NOT_ALLOWED.code;
                // Without a reply the game still opens, with cp_state at its default of 0.
                changeActivity();
            }
        });
    }

    @Override
    protected void sdkprepare() {
        Log.i(TAG, "YoFiSDK sdkprepare");
        YoFiSDK.init(this, true, new SDKInitCallback() {
            @Override
            public void onSuccess(String msg) {
                ((AppApplication)getApplication()).setInitSDKSuccessMillisecond();
                getServerState();
            }

            @Override
            public void onFailed(int errorCode) {
                Log.i(TAG, "yofiSdkInit init onFailed code:" + errorCode);
            }

            @Override
            public void onPromotionalPackages(ArrayList<String> packages) {
                Log.i(TAG, "yofiSdkInit init onPromotionalPackages package size:" + packages.size());
                // Any non-empty list sets the flag and an empty list clears it. The flag is this
                // class's own field, separate from the one BaseAppActivity reports.
                has_promotional_packages = packages.size() > 0;
            }
        });
    }
}
