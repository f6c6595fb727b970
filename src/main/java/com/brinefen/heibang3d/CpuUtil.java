/*
 * Finds a CPU temperature by reading a fixed list of kernel thermal files in order and keeping the
 * first reading that falls in a plausible range. getCpuTemperatureFinder only wraps the search in
 * a Maybe, so no file is read until something subscribes, and the reads run on whatever thread
 * that subscription uses. thermalFiles is a mutable static array, so tests can point it at their
 * own files and must put the real list back afterwards.
 */
package com.brinefen.heibang3d;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

/**
 * Reads the CPU temperature from the device's thermal files.
 */
public class CpuUtil {

    /**
     * The usual thermal files, tried in this order.
     */
    static String[] thermalFiles = {
            "/sys/class/thermal/thermal_zone0/temp",
            "/sys/devices/virtual/thermal/thermal_zone0/temp",
            "/sys/class/thermal/thermal_zone1/temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
            "/sys/class/hwmon/hwmon0/device/temp1_input",
            "/sys/devices/platform/s5p-tmu/temperature",
    };

    /**
     * Delivers during subscribe: the first thermal file that holds a plausible value, in degrees,
     * or nothing when none does.
     */
    public static Maybe<CpuTemperatureResult> getCpuTemperatureFinder() {
        return Maybe.fromCallable(new Callable<CpuTemperatureResult>() {
            @Override
            public CpuTemperatureResult call() {
                for (String path : thermalFiles) {
                    try {
                        double value = Double.parseDouble(
                                FileUtils.readFileToString(new File(path), StandardCharsets.US_ASCII).trim());
                        // most kernels report millidegrees, e.g. 45000 for 45 °C
                        if (value >= 1000) {
                            value = value / 1000;
                        }
                        // After scaling, zero, negatives and anything of 150 or more are rejected,
                        // so a file holding -5 is passed over and the next path is tried; if every
                        // path fails, the loop ends and the Maybe is empty.
                        if (value > 0 && value < 150) {
                            // The cast truncates instead of rounding, so 45.9 is reported as 45;
                            // the path is returned along with the value, so callers can see which
                            // file answered.
                            return new CpuTemperatureResult(path, (int) value);
                        }
                    } catch (IOException | NumberFormatException e) {
                        // not on this device, or not a number: try the next file
                    }
                }
                // a null result makes the Maybe complete empty
                return null;
            }
        });
    }
}
