/*
 * Serializable name and mobile pair for one tourist; unlike the other order types it also has
 * setters, so entries can be built or changed in code.
 */
package com.telbetra.hct_driver.api.entity.element;

import java.io.Serializable;

/**
 * 游客
 */
public class OrderTouristGroupListMemberList implements Serializable {
    private String name;
    private String mobileNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
