/*
 * Holds one itinerary entry: the itinerary text and the day it belongs to, both kept as plain
 * strings.
 */
package com.telbetra.hct_driver.api.entity.element;

/**
 * 行程
 */
public class OrderItineraryList {
    /**
     * 行程
     */
    private String itinerary;
    /**
     * 第几天
     */
    private String day;

    public String getItinerary() {
        return itinerary;
    }

    public void setItinerary(String itinerary) {
        this.itinerary = itinerary;
    }

    /**
     * The day is stored as text, so no numeric range or format is checked.
     */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
