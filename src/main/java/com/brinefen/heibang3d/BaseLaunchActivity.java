/*
 * Launch screen base: unless the intent shows an existing task was brought to the front, it calls
 * the sdkprepare hook, and changeActivity later opens AppActivity and closes this screen.
 */
package com.brinefen.heibang3d;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class BaseLaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 已有任务被带到前台时直接关闭启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        sdkprepare();
    }

    protected void sdkprepare() {
    }

    protected void changeActivity() {
        Log.i("devtag", "BaseLaunchActivity changeActivity");
        Intent intent = new Intent(BaseLaunchActivity.this, AppActivity.class);
        startActivity(intent);
        // Finishing removes the launch screen from the back stack.
        BaseLaunchActivity.this.finish();
    }
}
