/*
 * Stand-in for Play Core's AssetPackManager (the Play Store's part, not served here). No store
 * delivers packs: a pack is the folder files/assetpacks/<name> in the app's own storage, installed
 * when that folder is there, and its state is read from it.
 */
package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.assetpacks.model.AssetPackStatus;
import com.google.android.play.core.tasks.Task;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetPackManager {

    private final File packsDir;
    private final List<AssetPackStateUpdateListener> listeners = new ArrayList<>();

    AssetPackManager(Context context) {
        packsDir = new File(context.getFilesDir(), "assetpacks");
    }

    public AssetPackLocation getPackLocation(String packName) {
        File pack = new File(packsDir, packName);
        return pack.isDirectory() ? new AssetPackLocation(pack.getAbsolutePath()) : null;
    }

    public Task<AssetPackStates> getPackStates(List<String> packNames) {
        Map<String, AssetPackState> states = new HashMap<>();
        for (String packName : packNames) {
            File pack = new File(packsDir, packName);
            states.put(packName, pack.isDirectory()
                    ? new AssetPackState(packName, AssetPackStatus.COMPLETED, FileUtils.sizeOfDirectory(pack))
                    : new AssetPackState(packName, AssetPackStatus.NOT_INSTALLED, 0));
        }
        return new Task<>(new AssetPackStates(states));
    }

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Nothing can be downloaded here: each listener hears the packs' states as they are.
     */
    public Task<AssetPackStates> fetch(List<String> packNames) {
        Task<AssetPackStates> task = getPackStates(packNames);
        // The listeners run on the calling thread before fetch returns, whereas Play Core reports
        // state updates later, as the download proceeds.
        for (AssetPackState state : task.getResult().packStates().values()) {
            for (AssetPackStateUpdateListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(state);
            }
        }
        return task;
    }

    /**
     * No mobile data to confirm here: answers as if the user agreed.
     */
    public Task<Integer> showCellularDataConfirmation(Activity activity) {
        return new Task<>(Activity.RESULT_OK);
    }
}
