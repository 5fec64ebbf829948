package com.telbetra.hct_driver.api.entity.element;

/**
 * The logged-in driver, stored by Prefser as JSON. An empty token means logged out.
 */
public class User {
    public String token;
    private String id;
    private String name;
    private String mobileNumber;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
