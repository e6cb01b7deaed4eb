package com.welvotia.common.model;

public class User {
    private static final User INSTANCE = new User();

    /**
     * Set by the aggregator after a login.
     */
    public String userId;

    public static User getInstance() {
        return INSTANCE;
    }
}
