/*
 * Connects the order-detail activity's view fields and its one click handler to views found by
 * resource id, and later undoes that connection. The constructor lets the base binding do its own
 * work first, then looks up each required view and writes it straight into the activity's fields,
 * so those fields must be visible from this package. The state button is the only view that also
 * gets a listener, and its view is kept in a field so unbind can detach that listener after
 * clearing every view field. unbind clears the button reference it relies on, so it is a one-time
 * call after the constructor.
 */
package com.telbetra.hct_driver.ui.orderDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cjj.MaterialRefreshLayout;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;
import com.telbetra.hct_driver.common.widget.TextDescribeBodyView;
import com.rey.material.widget.Button;

public class ActOrderDetailActivity_ViewBinding<T extends ActOrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener; the other views need no handle here because
   * they are reached through the activity's fields.
   */
  private View btStateButtonView;

  public ActOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs first, so the views it binds are in place before these lookups; any id
    // below that is missing from source makes the lookup fail, with the quoted field description
    // in the error.
    super(target, finder, source);

    target.mTvCash = finder.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextDescribeBodyView.class);
    target.mTvDriverName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mTvDriverTime = finder.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'mTvDriverTime'", TextView.class);
    target.mLyCashDescribe = finder.findRequiredViewAsType(source, R.id.ly_cash_describe, "field 'mLyCashDescribe'", LinearLayout.class);
    target.mBtCash = finder.findRequiredViewAsType(source, R.id.bt_cash, "field 'mBtCash'", Button.class);
    target.mRlCash = finder.findRequiredViewAsType(source, R.id.rl_cash, "field 'mRlCash'", RelativeLayout.class);
    target.rc_destination = finder.findRequiredViewAsType(source, R.id.rc_destination, "field 'rc_destination'", RecyclerView.class);
    target.tv_orderdetail_num = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_num, "field 'tv_orderdetail_num'", TextDescribeBodyView.class);
    target.dt_ordertask = finder.findRequiredViewAsType(source, R.id.dt_ordertask, "field 'dt_ordertask'", TextDescribeBodyView.class);
    target.dt_people_count = finder.findRequiredViewAsType(source, R.id.dt_people_count, "field 'dt_people_count'", TextDescribeBodyView.class);
    target.dt_remark = finder.findRequiredViewAsType(source, R.id.dt_remark, "field 'dt_remark'", TextDescribeBodyView.class);
    target.dt_date = finder.findRequiredViewAsType(source, R.id.dt_date, "field 'dt_date'", TextDescribeBodyView.class);
    target.tv_state = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    View view;
    // One lookup serves both the field and the listener: findRequiredView gets the raw view,
    // castView checks that it is a Button, and the same view object is stored for unbind.
    view = finder.findRequiredView(source, R.id.bt_state_button, "field 'bt_state_button' and method 'onBtClick'");
    target.bt_state_button = finder.castView(view, R.id.bt_state_button, "field 'bt_state_button'", Button.class);
    btStateButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, then passes the clicked view to onBtClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtClick(p0);
      }
    });
    target.tv_plan_time = finder.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tv_plan_time'", TextView.class);
    target.tv_finish_time = finder.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tv_finish_time'", TextView.class);
    target.ly_bottom = finder.findRequiredViewAsType(source, R.id.ly_bottom, "field 'ly_bottom'", LinearLayout.class);
    target.ly_task_state = finder.findRequiredViewAsType(source, R.id.ly_task_state, "field 'ly_task_state'", LinearLayout.class);
    target.ly_finish = finder.findRequiredViewAsType(source, R.id.ly_finish, "field 'ly_finish'", LinearLayout.class);
    // This refresh layout is the one the presenter triggers with autoRefresh when a failed cash
    // confirmation returns a server reply whose success value is 0.
    target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", MaterialRefreshLayout.class);
    target.mDtUserCarTime = finder.findRequiredViewAsType(source, R.id.dt_user_car_time, "field 'mDtUserCarTime'", TextDescribeBodyView.class);
    target.mDtGuide = finder.findRequiredViewAsType(source, R.id.dt_guide, "field 'mDtGuide'", TextDescribeBodyView.class);
    target.mIvCallPhoneGuide = finder.findRequiredViewAsType(source, R.id.iv_call_phone_guide, "field 'mIvCallPhoneGuide'", ImageView.class);
    target.mRlGuide = finder.findRequiredViewAsType(source, R.id.rl_guide, "field 'mRlGuide'", RelativeLayout.class);
    target.mDtVenue = finder.findRequiredViewAsType(source, R.id.dt_venue, "field 'mDtVenue'", TextDescribeBodyView.class);
    target.mRlVenue = finder.findRequiredViewAsType(source, R.id.rl_venue, "field 'mRlVenue'", RelativeLayout.class);
    target.mIvVenueNavi = finder.findRequiredViewAsType(source, R.id.iv_venue_navi, "field 'mIvVenueNavi'", ImageView.class);
    target.mLyPlaceInfo = finder.findRequiredViewAsType(source, R.id.ly_place_info, "field 'mLyPlaceInfo'", LinearLayout.class);
    target.mLyRoot = finder.findRequiredViewAsType(source, R.id.ly_root, "field 'mLyRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is held in a local first, so the clearing below does not depend on what
    // super.unbind() leaves in this.target.
    T target = this.target;
    super.unbind();

    target.mTvCash = null;
    target.mTvDriverName = null;
    target.mTvDriverTime = null;
    target.mLyCashDescribe = null;
    target.mBtCash = null;
    target.mRlCash = null;
    target.rc_destination = null;
    target.tv_orderdetail_num = null;
    target.dt_ordertask = null;
    target.dt_people_count = null;
    target.dt_remark = null;
    target.dt_date = null;
    target.tv_state = null;
    target.tv_time = null;
    target.bt_state_button = null;
    target.tv_plan_time = null;
    target.tv_finish_time = null;
    target.ly_bottom = null;
    target.ly_task_state = null;
    target.ly_finish = null;
    target.refreshView = null;
    target.mDtUserCarTime = null;
    target.mDtGuide = null;
    target.mIvCallPhoneGuide = null;
    target.mRlGuide = null;
    target.mDtVenue = null;
    target.mRlVenue = null;
    target.mIvVenueNavi = null;
    target.mLyPlaceInfo = null;
    target.mLyRoot = null;

    // Detaching the listener releases the anonymous class's reference to the activity before the
    // view handle itself is dropped.
    btStateButtonView.setOnClickListener(null);
    btStateButtonView = null;
  }
}
