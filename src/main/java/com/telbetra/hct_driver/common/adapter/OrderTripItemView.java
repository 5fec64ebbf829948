package com.telbetra.hct_driver.common.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.element.Order;
import com.telbetra.hct_driver.api.entity.element.OrderItineraryList;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.base.BaseAdapterItemView;

public class OrderTripItemView extends BaseAdapterItemView<OrderItineraryList> {

    @BindView(R.id.order_trip_item_tv_icon)
    TextView tvIcon;
    @BindView(R.id.order_trip_item_tv_day)
    TextView tvDay;
    @BindView(R.id.order_trip_item_tv_itinerary)
    TextView tvItinerary;

    private Context context;
    private Order order;

    public OrderTripItemView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * This constructor takes the order from the Constant.TAG serializable entry of the bundle.
     */
    public OrderTripItemView(Context context, Bundle bundle) {
        super(context);
        order = (Order) bundle.getSerializable(Constant.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_trip_item;
    }

    @Override
    public void bind(OrderItineraryList orderItineraryList) {
        if (orderItineraryList != null) {
            // Positions from 10 up get a text size of 10 for the label, e.g. position 10 shows
            // "D11"; lower ones get the layout's 12, as a reused row may come from a higher one.
            if(position > 9){
                tvIcon.setTextSize(10);
            }else {
                tvIcon.setTextSize(12);
            }
            // Labels count from one: position 0 shows "D1".
            tvIcon.setText("D" + (position + 1));
            tvDay.setText(orderItineraryList.getDay() + ":");
            tvItinerary.setText(orderItineraryList.getItinerary());
        }
    }
}
