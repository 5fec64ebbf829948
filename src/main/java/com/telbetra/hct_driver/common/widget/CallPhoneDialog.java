/*
 * Dialog that lists tourist group members in a RecyclerView with a divider between rows and a
 * cancel button. Tapping a row closes the dialog and opens the dialer with that member's mobile
 * number. The list may be given before or after the dialog is created. setAdapterData stores it in
 * data, and onCreate copies data into the adapter once the adapter exists.
 */
package com.telbetra.hct_driver.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.element.OrderTouristGroupListMemberList;
import com.telbetra.hct_driver.common.adapter.PhoneItemView;
import com.telbetra.hct_driver.common.qualifier.ClickType;
import com.telbetra.hct_driver.common.utils.UiUtil;
import com.telbetra.hct_driver.common.widget.recycle.DividerItemDecoration;
import com.rey.material.widget.Button;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.List;

public class CallPhoneDialog extends Dialog {

    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private RecyclerMultiAdapter adapter;
    /**
     * Keeps the list handed in before onCreate, when adapter is still null.
     */
    List<OrderTouristGroupListMemberList> data;

    public CallPhoneDialog(@NonNull Context context) {
        // Defaults to the selectorDialog style.
        this(context, R.style.selectorDialog);
    }

    public CallPhoneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CallPhoneDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_phone_dialog);
        // The views must be bound here, before the listeners below are set, because bt_cancel and
        // recycler_view are null until bind runs.
        ButterKnife.bind(this);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 dismiss();
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
        false));
        DividerItemDecoration line = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.line_tr_2);
        recycler_view.addItemDecoration(line);
        // Each OrderTouristGroupListMemberList item is shown by a PhoneItemView, and events from
        // those views reach the listener below.
        adapter = SmartAdapter.empty().map(OrderTouristGroupListMemberList.class, PhoneItemView.class)
                .listener(new ViewEventListener<OrderTouristGroupListMemberList>() {
                    @Override
                    public void onViewEvent(int eventType, OrderTouristGroupListMemberList item, int position, View view) {
                        switch (eventType) {
                            case ClickType.CLICK_TYPE_NORMAL_CLICKED:
                                // The dialog closes first, then the dialer starts with the tapped
                                // member's mobile number.
                                dismiss();
                                UiUtil.startDialer(getContext(), item.getMobileNumber());
                                break;
                        }
                    }
                }).into(recycler_view);
        // Covers setAdapterData being called before show(), when the adapter did not yet exist.
        if (data != null){
            adapter.setItems(data);
        }
    }

    public void setAdapterData(List<OrderTouristGroupListMemberList> list) {
        this.data = list;
        // If the dialog has not been created yet, the list is only stored and onCreate applies it
        // later.
        if (adapter != null) {
            adapter.setItems(list);
        }
    }
}
