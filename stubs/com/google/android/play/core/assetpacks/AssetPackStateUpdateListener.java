/* Stand-in for Play Core's AssetPackStateUpdateListener (the Play Store's part, not served here). */
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}
