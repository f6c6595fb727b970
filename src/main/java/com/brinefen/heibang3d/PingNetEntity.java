/*
 * Holds the target address, packet count and per-reply wait that PingNet passes to the ping
 * command, plus the buffer that ping's output is written into. Only resultStr changes after
 * construction; it starts empty and is set once the ping returns.
 */
package com.brinefen.heibang3d;

/**
 * One ping request and, once PingNet has run it, its result text.
 */
public class PingNetEntity {
    private final String ip;
    private final int pingCount;
    private final int timeOut;
    /**
     * Supplied by the caller and appended to, never cleared, by PingNet.
     */
    private final StringBuffer resultBuffer;
    private String resultStr = "";

    public PingNetEntity(String ip, int pingCount, int timeOut, StringBuffer resultBuffer) {
        this.ip = ip;
        this.pingCount = pingCount;
        this.timeOut = timeOut;
        this.resultBuffer = resultBuffer;
    }

    public String getIp() {
        return ip;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }
}
