/*
 * Screen for editing the server host stored in preferences under Constant.CONFIG_IP and then
 * rebuilding the network client from it. onCreate fills the dt_ip field from the stored value,
 * using an empty string when none is stored. A click on finish writes the trimmed input back, or
 * removes the key when it is blank, and then asks the presenter to rebuild Retrofit. The presenter
 * factory is wrapped so that every presenter it creates is injected through getApiComponent before
 * it is used.
 */
package com.telbetra.hct_driver.ui.config;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.widget.EditDescribeBodyView;
import com.rey.material.widget.TextView;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

import okhttp3.OkHttpClient;

@RequiresPresenter(ActConfigPresenter.class)
public class ActConfigActivity extends BaseActivity<ActConfigPresenter> {

    @BindView(R.id.dt_ip)
    EditDescribeBodyView dt_ip;
    @BindView(R.id.finish)
    TextView finish;

    private OkHttpClient mOkHttpClient;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_config_layout;
    }

    @Override
    protected void injectorPresenter() {
        super.injectorPresenter();
        // Keeps the factory set up by the base class, so the wrapper below delegates creation to
        // it and only adds injection.
        final PresenterFactory<ActConfigPresenter> superPresenterFactory = super.getPresenterFactory();
        setPresenterFactory(new PresenterFactory<ActConfigPresenter>() {
            @Override
            public ActConfigPresenter createPresenter() {
                ActConfigPresenter p = superPresenterFactory.createPresenter();
                // Injection has to happen before the presenter is returned, because initRetrofit
                // later uses its mDrBaseModel field.
                getApiComponent().inject(p);
                return p;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = App.getInstance().getPrefser().get(Constant.CONFIG_IP, String.class, "");
        dt_ip.setText(url);
    }

    @OnClick(R.id.finish)
    public void onClickFinish(){
        // The preference is written before initRetrofit because the presenter's getRetrofit reads
        // CONFIG_IP back to build the base URL.
        String http = dt_ip.getText().trim();
        // Blank input removes the key instead of storing an empty value, so the presenter's
        // isEmpty check falls back to its default base URL.
        if(StringUtil.isEmpty(http)){
            App.getInstance().getPrefser().remove(Constant.CONFIG_IP);
        }else
            App.getInstance().getPrefser().put(Constant.CONFIG_IP,http);
        getPresenter().initRetrofit();

    }
}
