/*
 * Sets OrderTripItemView's three TextView fields from their order_trip_item_ ids when constructed,
 * and nulls them on unbind. A missing id or a wrong view class makes construction throw.
 */
package com.telbetra.hct_driver.common.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;

public class OrderTripItemView_ViewBinding<T extends OrderTripItemView> implements Unbinder {
  protected T target;

  public OrderTripItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvIcon = finder.findRequiredViewAsType(source, R.id.order_trip_item_tv_icon, "field 'tvIcon'", TextView.class);
    target.tvDay = finder.findRequiredViewAsType(source, R.id.order_trip_item_tv_day, "field 'tvDay'", TextView.class);
    target.tvItinerary = finder.findRequiredViewAsType(source, R.id.order_trip_item_tv_itinerary, "field 'tvItinerary'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind gets past this check; it ends by nulling target, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIcon = null;
    target.tvDay = null;
    target.tvItinerary = null;

    this.target = null;
  }
}
