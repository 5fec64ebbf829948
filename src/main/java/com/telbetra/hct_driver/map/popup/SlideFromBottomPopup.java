/*
 * A bottom popup that shows four route-strategy toggles taken from the app-wide StrategyBean in a
 * list. On every dismissal, each toggle state is written back to the bean, the bean is saved
 * through App.setStrategyConfig, and it is handed to the listener's confirm. The flow is:
 * super(context) inflates the view through onCreatePopupView, bindEvent builds the list, the user
 * toggles entries, and onDismiss commits them.
 */
package com.telbetra.hct_driver.map.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.map.multiroute.Bean.StrategyBean;
import com.telbetra.hct_driver.map.multiroute.Bean.StrategyStateBean;
import com.telbetra.hct_driver.map.multiroute.adapter.StrategyChooseAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SlideFromBottomPopup extends BasePopupWindow {
    private View popupView;
    private List<StrategyStateBean> mStrategys = new ArrayList<>();
    private StrategyChooseAdapter mStrategyAdapter;
    private ListView mStrategyChooseListView;
    private Activity context;
    private SlidePopupListener listener;
    /**
     * Field initializers run after super(context) returns, so this bean is read from App once per
     * popup, when it is created.
     */
    private StrategyBean strategyBean = App.getInstance().getStrategyBean();

    public SlideFromBottomPopup(Activity context, SlidePopupListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        // Returning null means no show animation is played.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_slide_from_bottom, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        // The list is filled only if onCreatePopupView has already set popupView. Otherwise
        // mStrategys stays empty, and a later dismissal saves the bean unchanged.
        if (popupView != null) {
            // Codes 4 to 7 pair with congestion, cost, avoid-highspeed and highspeed, and
            // setResult relies on the same pairing.
            mStrategys.add(new StrategyStateBean(4,strategyBean.isCongestion()));
            mStrategys.add(new StrategyStateBean(5,strategyBean.isCost()));
            mStrategys.add(new StrategyStateBean(6,strategyBean.isAvoidhightspeed()));
            mStrategys.add(new StrategyStateBean(7,strategyBean.isHightspeed()));

            mStrategyAdapter = new StrategyChooseAdapter(context,mStrategys);
            mStrategyChooseListView = (ListView) findViewById(R.id.strategy_choose_list);
            mStrategyChooseListView.setAdapter(mStrategyAdapter);
        }
    }

    @Override
    public void onDismiss() {
        // setResult runs after the base dismissal, so closing the popup in any way commits the
        // current toggles.
        super.onDismiss();

        setResult();
    }

    private void setResult(){
        // Each entry sets the flag that matches its code. For example, an entry (6, true) sets
        // avoid-highspeed to true. Entries with other codes are skipped.
        for (StrategyStateBean stateBean : mStrategys) {
            if(stateBean.getStrategyCode() == 4){
                strategyBean.setCongestion(stateBean.isOpen());
            }
            if(stateBean.getStrategyCode() == 5){
                strategyBean.setCost(stateBean.isOpen());
            }
            if(stateBean.getStrategyCode() == 6){
                strategyBean.setAvoidhightspeed(stateBean.isOpen());
            }
            if(stateBean.getStrategyCode() == 7){
                strategyBean.setHightspeed(stateBean.isOpen());
            }
        }
        App.getInstance().setStrategyConfig(strategyBean);
        listener.confirm(strategyBean);
    }

    public interface SlidePopupListener{
        void confirm(StrategyBean strategy);
    }
}
