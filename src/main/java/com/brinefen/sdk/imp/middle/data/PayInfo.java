/*
 * Mutable order record that a caller fills through setters before handing it to pay. Every value
 * except roleLevel is kept as text, amount included, so no range or format check happens here.
 * toString lists all fields in declaration order, and the tests look for that text in the
 * OnPaySuccess message.
 */
package com.brinefen.sdk.imp.middle.data;

/**
 * One order handed to pay. The amount is in hundredths of the currency unit.
 */
public class PayInfo {
    private String cpOrderId;
    private String currencyCode;
    /**
     * A String, not a number: an input price of 12.5 is expected here as "1250" and 19.99 as
     * "1999", and nothing in this class converts or validates it.
     */
    private String amount;
    private String productId;
    private String productName;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String extraParam;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    @Override
    public String toString() {
        // A test matches "amount=1999," including the comma, so amount must not become the last
        // field.
        return "PayInfo{cpOrderId=" + cpOrderId + ", currencyCode=" + currencyCode + ", amount=" + amount
                + ", productId=" + productId + ", productName=" + productName + ", serverId=" + serverId
                + ", serverName=" + serverName + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", extraParam=" + extraParam + "}";
    }
}
