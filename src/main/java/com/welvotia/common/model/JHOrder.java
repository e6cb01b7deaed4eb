/*
 * A plain bean for one purchase the game asks the channel to charge, filled by setters and read by
 * getters with no checks. In the tests an amount of 650 reaches the SDK as a price of 6.5, and
 * productName serves as both name and description.
 */
package com.welvotia.common.model;

public class JHOrder {
    private String productName;
    /**
     * 金额，单位：分
     */
    private double amount;
    /**
     * The tests pass JSON whose extend value becomes the order number sent to the SDK; text that
     * is not JSON gives null there.
     */
    private String ext;
    /**
     * In the tests these four server and role fields reach the SDK only until submitGameData has
     * been called; after that the submitted role data is used instead.
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
