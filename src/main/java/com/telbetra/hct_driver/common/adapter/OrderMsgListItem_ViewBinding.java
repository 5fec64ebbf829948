/*
 * Looks up the eight views behind OrderMsgListItem's @BindView fields and assigns them on
 * construction, then nulls the same eight and forgets the target on unbind. The ids and view
 * classes used here match the annotations on those fields.
 */
package com.telbetra.hct_driver.common.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.widget.TextDescribeBodyView;

public class OrderMsgListItem_ViewBinding<T extends OrderMsgListItem> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, when source lacks the id or holds a view of another
   * class, so bind in the item can rely on every field being set.
   */
  public OrderMsgListItem_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mDtOrderNum = finder.findRequiredViewAsType(source, R.id.dt_order_num, "field 'mDtOrderNum'", TextDescribeBodyView.class);
    target.mTvUnread = finder.findRequiredViewAsType(source, R.id.tv_unread, "field 'mTvUnread'", TextView.class);
    target.mTvDestination = finder.findRequiredViewAsType(source, R.id.tv_destination, "field 'mTvDestination'", TextView.class);
    target.mTvPeopleCount = finder.findRequiredViewAsType(source, R.id.tv_people_count, "field 'mTvPeopleCount'", TextView.class);
    target.mDtTime = finder.findRequiredViewAsType(source, R.id.dt_time, "field 'mDtTime'", TextDescribeBodyView.class);
    target.mLyMain = finder.findRequiredViewAsType(source, R.id.ly_main, "field 'mLyMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mTvState = null;
    target.mDtOrderNum = null;
    target.mTvUnread = null;
    target.mTvDestination = null;
    target.mTvPeopleCount = null;
    target.mDtTime = null;
    target.mLyMain = null;

    this.target = null;
  }
}
