/*
 * Mutable holder for a role's details, filled one setter at a time before being handed to
 * submitGameData. It has no getters, so toString is the only way its values are read in the shown
 * code, and that text is what the tests find in the log.
 */
package com.brinefen.sdk.imp.middle.data;

/**
 * A role's details, reported through submitGameData.
 */
public class GameData {
    private String roleId;
    private String roleName;
    private int roleLevel;
    private long roleCreateTime;
    private String serverId;
    private String serverName;
    private long battlePoint;
    private int vipLevel;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setBattlePoint(long battlePoint) {
        this.battlePoint = battlePoint;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public String toString() {
        // Unset String fields print as null and unset numbers as 0. The field order and separators
        // here are matched character for character by SdkJobsTest, so changing them breaks that
        // test.
        return "GameData{roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", roleCreateTime=" + roleCreateTime + ", serverId=" + serverId + ", serverName=" + serverName
                + ", battlePoint=" + battlePoint + ", vipLevel=" + vipLevel + "}";
    }
}
