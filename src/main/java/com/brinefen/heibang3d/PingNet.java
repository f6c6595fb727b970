/*
 * Runs the system ping command for one PingNetEntity and stores what it printed, plus a closing
 * line on failure, as that entity's result text. The call blocks the calling thread until ping
 * exits. Output is appended to the buffer the entity already holds, so any text left in that
 * buffer beforehand stays in front of the new output.
 */
package com.brinefen.heibang3d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs the system's ping and keeps what it printed as the entity's result.
 */
public class PingNet {

    /**
     * Blocks until ping ends. Its output, or why it could not run, becomes getResultStr().
     */
    public static PingNetEntity ping(PingNetEntity entity) {
        StringBuffer buffer = entity.getResultBuffer();
        Process process = null;
        try {
            // -W: seconds to wait for each reply
            process = new ProcessBuilder("ping", "-c", String.valueOf(entity.getPingCount()),
                    "-W", String.valueOf(entity.getTimeOut()), entity.getIp())
                    .redirectErrorStream(true).start();
            // Because error output is merged into this stream, this one loop sees ping's error
            // text too, and reading to the end comes before waitFor, so the full output is kept
            // before the exit status is checked.
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line).append('\n');
            }
            if (process.waitFor() != 0) {
                buffer.append("ping ").append(entity.getIp()).append(" failed: no answer\n");
            }
        } catch (IOException e) {
            buffer.append("ping ").append(entity.getIp()).append(" could not run: ").append(e.getMessage()).append('\n');
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up this thread can still see the
            // interruption.
            Thread.currentThread().interrupt();
            buffer.append("ping ").append(entity.getIp()).append(" interrupted\n");
        } finally {
            if (process != null) {
                // Ends the process if reading or waiting was cut short by an exception.
                process.destroy();
            }
        }
        entity.setResultStr(buffer.toString());
        return entity;
    }
}
