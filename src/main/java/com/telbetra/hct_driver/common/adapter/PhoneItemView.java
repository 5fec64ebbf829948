/*
 * Renders one group member as a single tappable line of text that shows the name and the mobile
 * number, separated by one space.
 */
package com.telbetra.hct_driver.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.element.OrderTouristGroupListMemberList;
import com.telbetra.hct_driver.common.base.BaseAdapterItemView;
import com.telbetra.hct_driver.common.qualifier.ClickType;

public class PhoneItemView extends BaseAdapterItemView<OrderTouristGroupListMemberList> {
    @BindView(R.id.tv_info)
    TextView tv_info;

    public PhoneItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_phone_dialog_item;
    }

    @Override
    public void bind(OrderTouristGroupListMemberList member) {
        // A null name or number is concatenated as the text null.
        tv_info.setText(member.getName() + " " + member.getMobileNumber());
        // Only a tap on the text, not on the whole row, reports a normal click through
        // notifyItemAction, and the listener is set again on every bind.
        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(ClickType.CLICK_TYPE_NORMAL_CLICKED);
            }
        });
    }
}
