/*
 * Looks up 24 views of a DestinationItemView by resource id and writes them into its fields, then
 * clears them again on unbind. The constructor does every lookup at once through the Butter Knife
 * Finder, so the target's fields are set as soon as the binding exists. unbind nulls the same
 * fields and then drops the stored target, so one binding serves exactly one bind-then-unbind
 * cycle.
 */
package com.telbetra.hct_driver.common.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.widget.TextDescribeBodyView;
import com.rey.material.widget.Button;

/**
 * Every field is reached through T, so the binding accepts DestinationItemView or any subclass of
 * it.
 */
public class DestinationItemView_ViewBinding<T extends DestinationItemView> implements Unbinder {
  /**
   * The view whose fields are bound; it becomes null once unbind has run, and that is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Each lookup is required: if source has no view with the id, or the view found is not of the
   * given class, Butter Knife throws, and the description string, such as field 'tv_people', names
   * the field in the message. The lookups are independent of each other, so their order does not
   * matter.
   */
  public DestinationItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field names and ids differ in places, e.g. mTvCash is found by R.id.tv_cash and
    // mOperationName by R.id.tv_operationName, so renaming an id in the layout means changing the
    // lookup here, not the field.
    target.tv_people = finder.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.dt_flightInfo_num = finder.findRequiredViewAsType(source, R.id.dt_flightInfo_num, "field 'dt_flightInfo_num'", TextDescribeBodyView.class);
    target.dt_remark = finder.findRequiredViewAsType(source, R.id.dt_remark, "field 'dt_remark'", TextDescribeBodyView.class);
    target.iv_call_phone = finder.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'iv_call_phone'", ImageView.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextDescribeBodyView.class);
    target.mTvCash = finder.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextDescribeBodyView.class);
    target.mBtCash = finder.findRequiredViewAsType(source, R.id.bt_cash, "field 'mBtCash'", Button.class);
    target.mRlCash = finder.findRequiredViewAsType(source, R.id.rl_cash, "field 'mRlCash'", RelativeLayout.class);
    target.mTvDriverName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mTvDriverTime = finder.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'mTvDriverTime'", TextView.class);
    target.mLyCashDescribe = finder.findRequiredViewAsType(source, R.id.ly_cash_describe, "field 'mLyCashDescribe'", LinearLayout.class);
    target.mTvHotelName = finder.findRequiredViewAsType(source, R.id.tv_hotelName, "field 'mTvHotelName'", TextDescribeBodyView.class);
    target.mTvDestination = finder.findRequiredViewAsType(source, R.id.tv_destination, "field 'mTvDestination'", TextDescribeBodyView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextDescribeBodyView.class);
    target.mTvGuide = finder.findRequiredViewAsType(source, R.id.tv_guide, "field 'mTvGuide'", TextDescribeBodyView.class);
    target.mIvCallPhoneGuide = finder.findRequiredViewAsType(source, R.id.iv_call_phone_guide, "field 'mIvCallPhoneGuide'", ImageView.class);
    target.mRlGuide = finder.findRequiredViewAsType(source, R.id.rl_guide, "field 'mRlGuide'", RelativeLayout.class);
    target.mOperationName = finder.findRequiredViewAsType(source, R.id.tv_operationName, "field 'mOperationName'", TextDescribeBodyView.class);
    target.mDestinationNavi = finder.findRequiredViewAsType(source, R.id.iv_destination_navi, "field 'mDestinationNavi'", ImageView.class);
    target.mRlDestination = finder.findRequiredViewAsType(source, R.id.rl_destination, "field 'mRlDestination'", RelativeLayout.class);
    target.mAddressNavi = finder.findRequiredViewAsType(source, R.id.iv_address_navi, "field 'mAddressNavi'", ImageView.class);
    target.mRlAddress = finder.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mHotelNavi = finder.findRequiredViewAsType(source, R.id.iv_hotel_navi, "field 'mHotelNavi'", ImageView.class);
    target.mRlHotel = finder.findRequiredViewAsType(source, R.id.rl_hotel, "field 'mRlHotel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields nulled here must be the same ones the constructor set, so that the item view
    // keeps no reference to any of its views.
    target.tv_people = null;
    target.dt_flightInfo_num = null;
    target.dt_remark = null;
    target.iv_call_phone = null;
    target.tv_address = null;
    target.mTvCash = null;
    target.mBtCash = null;
    target.mRlCash = null;
    target.mTvDriverName = null;
    target.mTvDriverTime = null;
    target.mLyCashDescribe = null;
    target.mTvHotelName = null;
    target.mTvDestination = null;
    target.mTvTime = null;
    target.mTvGuide = null;
    target.mIvCallPhoneGuide = null;
    target.mRlGuide = null;
    target.mOperationName = null;
    target.mDestinationNavi = null;
    target.mRlDestination = null;
    target.mAddressNavi = null;
    target.mRlAddress = null;
    target.mHotelNavi = null;
    target.mRlHotel = null;

    // Cleared last, after the fields, so a repeated call hits the check above instead of nulling
    // the fields again.
    this.target = null;
  }
}
