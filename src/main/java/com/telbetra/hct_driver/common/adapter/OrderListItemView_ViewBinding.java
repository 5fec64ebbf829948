/*
 * Fills ten view fields of an OrderListItemView by resource id when constructed, and sets them
 * back to null on unbind. The target is kept between the two calls, and unbind clears it last, so
 * the binding serves one bind-unbind cycle and a second unbind throws.
 */
package com.telbetra.hct_driver.common.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.widget.TextDescribeBodyView;

public class OrderListItemView_ViewBinding<T extends OrderListItemView> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call fails with an exception naming the field if source lacks the
   * id or the view has a different class. mDtUseTime is the only field whose name differs from its
   * id, dt_use_time.
   */
  public OrderListItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.dt_order_num = finder.findRequiredViewAsType(source, R.id.dt_order_num, "field 'dt_order_num'", TextDescribeBodyView.class);
    target.dt_order_time = finder.findRequiredViewAsType(source, R.id.dt_order_time, "field 'dt_order_time'", TextDescribeBodyView.class);
    target.dt_order_location = finder.findRequiredViewAsType(source, R.id.dt_order_location, "field 'dt_order_location'", TextDescribeBodyView.class);
    target.tv_state = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_sure = finder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_destination = finder.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    target.tv_people_count = finder.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tv_people_count'", TextView.class);
    target.ly_root = finder.findRequiredViewAsType(source, R.id.ly_root, "field 'ly_root'", LinearLayout.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mDtUseTime = finder.findRequiredViewAsType(source, R.id.dt_use_time, "field 'mDtUseTime'", TextDescribeBodyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is null only after the first one has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dt_order_num = null;
    target.dt_order_time = null;
    target.dt_order_location = null;
    target.tv_state = null;
    target.tv_sure = null;
    target.tv_destination = null;
    target.tv_people_count = null;
    target.ly_root = null;
    target.tv_time = null;
    target.mDtUseTime = null;

    // Dropping the target means the binding no longer holds a reference to the item view.
    this.target = null;
  }
}
