package com.telbetra.hct_driver.api.entity.element;

/**
 * Reply of the code check (mobileNumber, code) and of the cash check (isExistUnReceived).
 */
public class Verify {
    private String mobileNumber;
    private String code;
    /**
     * 1 when cash on the order or one of its groups is not yet received.
     */
    private int isExistUnReceived;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getCode() {
        return code;
    }

    public int getIsExistUnReceived() {
        return isExistUnReceived;
    }
}
