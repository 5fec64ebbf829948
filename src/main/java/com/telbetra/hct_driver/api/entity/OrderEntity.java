/*
 * Wraps one driver order as a single entry of an order list, with a plain getter and setter.
 */
package com.telbetra.hct_driver.api.entity;

import com.telbetra.hct_driver.api.entity.element.Order;

/**
 * the item of order list.
 */
public class OrderEntity {
    private Order driverOrder;

    /**
     * Returns null until setDriverOrder is called.
     */
    public Order getDriverOrder() {
        return driverOrder;
    }

    public void setDriverOrder(Order driverOrder) {
        this.driverOrder = driverOrder;
    }
}
