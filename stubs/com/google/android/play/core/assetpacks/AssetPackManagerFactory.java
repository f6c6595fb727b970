/* Stand-in for Play Core's AssetPackManagerFactory (the Play Store's part, not served here). */
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class AssetPackManagerFactory {

    public static AssetPackManager getInstance(Context context) {
        return new AssetPackManager(context.getApplicationContext());
    }
}
