/*
 * Read-only data for one tourist group of an order; values arrive only through deserialization,
 * since there is no constructor or setter. It is Serializable so it can be written out inside a
 * serialized Order's touristGroupList.
 */
package com.telbetra.hct_driver.api.entity.element;

import java.io.Serializable;
import java.util.List;

/**
 * 游客团: members, flight or train, hotel, pickup places, guide and the cash to collect.
 */
public class OrderTouristGroupList implements Serializable {
    /** 团 id, sent back when its cash is received */
    private String dotgId;
    /** 联系人 */
    private String memberName;
    /**
     * Head counts for this group alone; nothing here checks them against the size of memberList.
     */
    private int adultCount;
    private int childCount;
    /**
     * Each member holds only a name and a mobile number; no default list is created, so the field
     * stays null when the reply has none.
     */
    private List<OrderTouristGroupListMemberList> memberList;
    /** 航站楼 */
    private String shiftTerminal;
    /** 航班/车次 */
    private String shiftNumber;
    /** 起降/发车时间 */
    private String shiftTime;
    private String hotelName;
    private String hotelAddress;
    /** 上车地点 */
    private String onBusPosition;
    /** 下车地点 */
    private String offBusPosition;
    /**
     * Group-level meeting time and place, kept apart from the order's own pair.
     */
    private String togetherTime;
    private String togetherPosition;
    private String guideName;
    private String guideMobileNumber;
    /** 运营调度 */
    private String dutyCompanyUserRealName;
    private String dutyCompanyUserMobileNumber;
    private String remark;
    /** 现收金额, 0 when none */
    private double driverIncomeMoney;
    /** 1 received */
    private int driverIncomeMoneyIsReceived;
    /**
     * Who received the cash and when; both are plain strings, and this class imposes no format on
     * them.
     */
    private String driverIncomeMoneyDriverName;
    private String driverIncomeMoneyReceivedTime;

    public String getDotgId() {
        return dotgId;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public List<OrderTouristGroupListMemberList> getMemberList() {
        return memberList;
    }

    public String getShiftTerminal() {
        return shiftTerminal;
    }

    public String getShiftNumber() {
        return shiftNumber;
    }

    public String getShiftTime() {
        return shiftTime;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public String getOnBusPosition() {
        return onBusPosition;
    }

    public String getOffBusPosition() {
        return offBusPosition;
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

    public String getDutyCompanyUserRealName() {
        return dutyCompanyUserRealName;
    }

    public String getDutyCompanyUserMobileNumber() {
        return dutyCompanyUserMobileNumber;
    }

    public String getRemark() {
        return remark;
    }

    public double getDriverIncomeMoney() {
        return driverIncomeMoney;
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
}
