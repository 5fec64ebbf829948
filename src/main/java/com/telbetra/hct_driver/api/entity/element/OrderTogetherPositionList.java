/*
 * Holds one meeting-position entry as a single string, read and written through a plain getter and
 * setter.
 */
package com.telbetra.hct_driver.api.entity.element;

/**
 * 集合位置
 */
public class OrderTogetherPositionList {
    /**
     * Stays null until set; the setter applies no format or emptiness check.
     */
    private String togetherPosition;

    public String getTogetherPosition() {
        return togetherPosition;
    }

    public void setTogetherPosition(String togetherPosition) {
        this.togetherPosition = togetherPosition;
    }
}
