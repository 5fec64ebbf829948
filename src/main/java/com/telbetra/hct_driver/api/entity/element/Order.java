/*
 * Serializable data for one driver order or order message; values arrive only through
 * deserialization, since no constructor or setter fills them apart from setIsRead.
 * OrderListItemView reads the integer codes, mapping taskType to a coloured mark and orderStatus
 * to a status text, and shows a blank mark or text for unknown codes.
 */
package com.telbetra.hct_driver.api.entity.element;

import java.io.Serializable;
import java.util.List;

/**
 * 司机订单. As a message row, id is the message id and actionType, isRead, createTime
 * describe the message; otherwise id equals driverOrderId.
 */
public class Order implements Serializable {
    private String id;
    private String driverOrderId;
    /**
     * Shown as it is in the list row's order number line.
     */
    private String orderNumber;
    /** 0 接机, 1 送机, 2 市内游, 3 团队游, 5 景点游 */
    private int taskType;
    private String taskName;
    /** 0 机场, 1 火车站 */
    private int taskPosition;
    /** 目的地 */
    private String tripTypeName;
    /** 1 已提单, 2 进行中, 3 已完成 */
    private int orderStatus;
    /**
     * OrderListItemView shows the pair as adults then children, for example 2 and 1 give 2大1小.
     */
    private int adultCount;
    private int childCount;
    private String remark;
    /**
     * Date only: the list row parses it with the pattern yyyy-MM-dd and shows year.month.day
     * without zero padding.
     */
    private String tripDate;
    /**
     * The list row parses the start and the planned completion with yyyy-MM-dd HH:mm and shows
     * them as one span, which is blank if either one is empty.
     */
    private String taskStartTime;
    private String taskEndTime;
    private String planCompleteTime;
    private String realCompleteTime;
    /**
     * Shown in the list row only for task types 3 and 5; the row turns '-' into '.' without
     * parsing.
     */
    private String useBusStartTime;
    private String useBusEndTime;
    private String togetherTime;
    /**
     * The list row hides its meeting-place line when this is empty.
     */
    private String togetherPosition;
    private String guideName;
    private String guideMobileNumber;
    /** 现收金额 */
    private double sumDriverIncomeMoney;
    /** 1 received */
    private int driverIncomeMoneyIsReceived;
    private String driverIncomeMoneyDriverName;
    private String driverIncomeMoneyReceivedTime;
    /**
     * Both lists are written out when the order is serialized, so their element types must be
     * Serializable too.
     */
    private List<OrderTouristGroupList> touristGroupList;
    private List<OrderItineraryList> orderItineraryList;
    /** message time */
    private String createTime;
    /** message: 0 下单, 1 撤单 */
    private int actionType;
    /** message: 0 unread, 1 read */
    private int isRead;

    public String getId() {
        return id;
    }

    public String getDriverOrderId() {
        return driverOrderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskPosition() {
        return taskPosition;
    }

    public String getTripTypeName() {
        return tripTypeName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public String getRemark() {
        return remark;
    }

    public String getTripDate() {
        return tripDate;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public String getPlanCompleteTime() {
        return planCompleteTime;
    }

    public String getRealCompleteTime() {
        return realCompleteTime;
    }

    public String getUseBusStartTime() {
        return useBusStartTime;
    }

    public String getUseBusEndTime() {
        return useBusEndTime;
    }

    public String getTogetherTime() {
        return togetherTime;
    }

    public String getTogetherPosition() {
        return togetherPosition;
    }

    public String getGuideName() {
        return guideName;
    }

    public String getGuideMobileNumber() {
        return guideMobileNumber;
    }

    public double getSumDriverIncomeMoney() {
        return sumDriverIncomeMoney;
    }

    public int getDriverIncomeMoneyIsReceived() {
        return driverIncomeMoneyIsReceived;
    }

    public String getDriverIncomeMoneyDriverName() {
        return driverIncomeMoneyDriverName;
    }

    public String getDriverIncomeMoneyReceivedTime() {
        return driverIncomeMoneyReceivedTime;
    }

    public List<OrderTouristGroupList> getTouristGroupList() {
        return touristGroupList;
    }

    public List<OrderItineraryList> getOrderItineraryList() {
        return orderItineraryList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getActionType() {
        return actionType;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * The only setter, so a message's read flag can be changed on the loaded object itself.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
