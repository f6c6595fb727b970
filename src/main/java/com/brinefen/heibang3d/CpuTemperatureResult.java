/*
 * Immutable pair of a file path and an integer temperature, as passed to getCpuTemperature's
 * observer.
 */
package com.brinefen.heibang3d;

public class CpuTemperatureResult {
    private String filePath;
    private int temp;

    public CpuTemperatureResult(String filePath, int temp) {
        this.filePath = filePath;
        this.temp = temp;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getTemp() {
        return this.temp;
    }
}
