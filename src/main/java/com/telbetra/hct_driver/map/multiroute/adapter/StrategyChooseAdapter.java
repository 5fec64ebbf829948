/*
 * ListView adapter that shows one checkbox row per StrategyStateBean in the list it is given.
 * getView binds a row's label from the bean's code and its checkbox from the bean's open flag.
 * Checking the box, or tapping anywhere on the row, writes the new state straight back into that
 * bean. The list is not copied, so whoever holds it sees the changes with no callback.
 */
package com.telbetra.hct_driver.map.multiroute.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.map.multiroute.Bean.StrategyStateBean;

import java.util.List;

/**
 * ListView rows of strategy toggles; a toggle writes straight into its StrategyStateBean.
 */
public class StrategyChooseAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<StrategyStateBean> list;

    public StrategyChooseAdapter(Activity activity, List<StrategyStateBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count follows the caller's list directly, so it must not change without
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public StrategyStateBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across reordering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.map_strategy_item, parent, false);
        }
        final StrategyStateBean bean = list.get(position);
        TextView name = convertView.findViewById(R.id.strategy_name);
        final CheckBox check = convertView.findViewById(R.id.strategy_check);
        name.setText(nameOf(bean.getStrategyCode()));
        // Cleared first so a recycled row does not write into the previous bean.
        check.setOnCheckedChangeListener(null);
        // Runs while no listener is attached, so binding does not count as a user change.
        check.setChecked(bean.isOpen());
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setOpen(isChecked);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling fires the checkbox listener above, so a tap on the row updates the bean
                // just as a tap on the box does.
                check.toggle();
            }
        });
        return convertView;
    }

    private int nameOf(int code) {
        switch (code) {
            // Codes 4, 5 and 6 have their own labels; any other code, 7 included, gets the
            // highways-first label.
            case 4:
                return R.string.map_strategy_congestion;
            case 5:
                return R.string.map_strategy_cost;
            case 6:
                return R.string.map_strategy_avoid_highspeed;
            default:
                return R.string.map_strategy_highspeed;
        }
    }
}
