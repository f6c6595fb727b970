/*
 * Holds wall-clock timestamps for start-up milestones on the Application object, so every activity
 * can read the same values for the life of the process. Each setter stores
 * System.currentTimeMillis() in its own field, and each getter returns that field, which is 0
 * until its setter runs.
 */
package com.brinefen.heibang3d;

import android.app.Application;
import android.util.Log;

public class AppApplication extends Application {

    private static final String TAG = "AppApplication";

    private long _launchTime;   //启动的时间
    private long _initSDKSuccessTime; //初始化SDK成功的时间
    private long _appActivityonCreateTime; //AppActivityonCreate时间
    private long _serverStateTime; //ServerState请求成功的时间

    @Override
    public void onCreate() {
        Log.i(TAG, "AppApplication onCreate");
        super.onCreate();
    }

    public long getLaunchMillisecond()
    {
        return _launchTime;
    }

    public long getInitSDKSuccessMillisecond()
    {
        return _initSDKSuccessTime;
    }

    public long getAppActivityonCreateMillisecond()
    {
        return _appActivityonCreateTime;
    }

    public long getServerStateMillisecond()
    {
        return _serverStateTime;
    }



    public void setLaunchMillisecond()
    {
        // LaunchActivity calls this in onCreate before super.onCreate, so this stamp comes before
        // the SDK-init and server-state stamps.
        _launchTime = System.currentTimeMillis();
    }

    public void setInitSDKSuccessMillisecond()
    {
        _initSDKSuccessTime = System.currentTimeMillis();
    }

    public void setAppActivityonCreateMillisecond()
    {
        _appActivityonCreateTime = System.currentTimeMillis();
    }

    public void setServerStateMillisecond()
    {
        _serverStateTime = System.currentTimeMillis();
    }


    }
