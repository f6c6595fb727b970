/* Stand-in for Play Core's AssetPackState (the Play Store's part, not served here). */
package com.google.android.play.core.assetpacks;

public class AssetPackState {

    private final String name;
    private final int status;
    private final long bytes;

    /**
     * An installed pack has all its bytes; a missing one has none yet.
     */
    AssetPackState(String name, int status, long bytes) {
        this.name = name;
        this.status = status;
        this.bytes = bytes;
    }

    public String name() {
        return name;
    }

    public int status() {
        return status;
    }

    public int errorCode() {
        return 0;
    }

    public long bytesDownloaded() {
        return bytes;
    }

    public long totalBytesToDownload() {
        return bytes;
    }

    public int transferProgressPercentage() {
        return bytes > 0 ? 100 : 0;
    }
}
