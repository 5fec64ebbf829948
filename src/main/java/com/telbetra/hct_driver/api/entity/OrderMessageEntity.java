package com.telbetra.hct_driver.api.entity;

import com.telbetra.hct_driver.api.entity.element.Order;

import java.util.List;

/**
 * One page of order messages.
 */
public class OrderMessageEntity {
    /**
     * Messages carry the order's fields plus id (message id), driverOrderId, actionType, isRead.
     */
    private List<Order> messageList;
    private int totalPage;

    public List<Order> getMessageList() {
        return messageList;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
