/*
 * Calculates a drive route from the user's position to the passed address, then shows and speaks
 * the result. onCreate fills the start and end labels from the last known location and the intent.
 * It registers this activity as a listener on the shared AMapNavi instance and runs
 * calculateRoute. Each confirm in the settings popup runs calculateRoute again. Each run turns
 * App's StrategyBean into a strategy value. Its result comes back through onCalculateRouteSuccess
 * or onCalculateRouteFailure, both of which pass their text to showAndSpeak. onDestroy removes the
 * listener and destroys the navi instance.
 */
package com.telbetra.hct_driver.map.multiroute;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviPoi;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.map.multiroute.Bean.StrategyBean;
import com.telbetra.hct_driver.map.popup.SlideFromBottomPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nucleus.presenter.Presenter;

/**
 * In-app drive route from the current position to the given address, with the saved strategy;
 * the result is shown and spoken.
 */
public class CalculateRouteActivity extends BaseActivity<Presenter> implements AMapNaviListener {
    public static final String EXTRA_ADDRESS = "address";

    @BindView(R.id.navi_setting)
    TextView naviSetting;
    @BindView(R.id.navi_address_start)
    TextView naviAddressStart;
    @BindView(R.id.navi_address_end)
    TextView naviAddressEnd;

    /**
     * Shows the "calculating" text and then the result or error of the latest calculation.
     */
    private TextView mRouteInfo;
    private AMapNavi mAMapNavi;
    private String mEndAddress;

    public static void startActivity(Context context, String address) {
        Intent intent = new Intent(context, CalculateRouteActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_calculate_route_layout;
    }

    @Override
    protected CharSequence getTitleName() {
        return getString(R.string.map_route_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRouteInfo = (TextView) findViewById(R.id.navi_route_info);
        mEndAddress = StringUtil.getDefultString(getIntent().getStringExtra(EXTRA_ADDRESS));
        // The start label is set only once here; it is not refreshed when the route is calculated
        // again.
        naviAddressStart.setText(startText());
        naviAddressEnd.setText(mEndAddress);
        naviSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean passed to confirm is not used; calculateRoute reads the one held by App
                // again.
                new SlideFromBottomPopup(CalculateRouteActivity.this, new SlideFromBottomPopup.SlidePopupListener() {
                    @Override
                    public void confirm(StrategyBean strategy) {
                        calculateRoute();
                    }
                }).showPopupWindow();
            }
        });
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Registered before the first calculateRoute call so its result callback reaches this
        // activity.
        mAMapNavi.addAMapNaviListener(this);
        calculateRoute();
    }

    /** "我的位置" with the last known fix when there is one. */
    private String startText() {
        Location location = lastKnownLocation();
        if (location == null) {
            return getString(R.string.map_my_position);
        }
        // Locale.US fixes '.' as the decimal mark on any device locale; for example, a latitude of
        // 31.230416 prints as 31.23042.
        return getString(R.string.map_my_position) + String.format(Locale.US, " (%.5f, %.5f)",
                location.getLatitude(), location.getLongitude());
    }

    private Location lastKnownLocation() {
        // Without fine location permission no lookup is made, and the start label has no
        // coordinates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        // Looks at enabled providers only and keeps the newest fix. For example, a GPS fix with
        // time 1000 and a network fix with time 1500 gives the network fix.
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    /** Calculates the route again with the strategy made from the saved StrategyBean. */
    private void calculateRoute() {
        StrategyBean bean = App.getInstance().getStrategyBean();
        // The argument order differs from StrategyBean's constructor: congestion, avoidhightspeed,
        // cost, hightspeed.
        int strategy = mAMapNavi.strategyConvert(bean.isCongestion(), bean.isAvoidhightspeed(), bean.isCost(),
                bean.isHightspeed(), false);
        mRouteInfo.setText(R.string.map_route_calculating);
        // An empty list means no intermediate stops between start and end.
        List<NaviPoi> wayPoints = new ArrayList<>();
        mAMapNavi.calculateDriveRoute(new NaviPoi(getString(R.string.map_my_position)), new NaviPoi(mEndAddress),
                wayPoints, strategy);
    }

    @Override
    public void onCalculateRouteSuccess(AMapNaviPath path) {
        String text = getString(R.string.map_route_success, path.getStartPoi().getName(),
                path.getEndPoi().getName(), strategyText(path.getStrategy()));
        showAndSpeak(text);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        showAndSpeak(getString(R.string.map_route_failure, errorCode));
    }

    private void showAndSpeak(String text) {
        mRouteInfo.setText(text);
        // When no TTS manager exists the result is only shown, not spoken.
        if (App.mTtsManager != null) {
            App.mTtsManager.playText(text);
        }
    }

    /**
     * Lists the label of each strategy flag set in the value, in a fixed order. For example, a
     * value with the congestion and cost bits set gives the congestion label, '、', then the cost
     * label. A value with none of the four bits set gives the default label.
     */
    private String strategyText(int strategy) {
        StringBuilder sb = new StringBuilder();
        appendIf(sb, strategy, AMapNavi.STRATEGY_AVOID_CONGESTION, R.string.map_strategy_congestion);
        appendIf(sb, strategy, AMapNavi.STRATEGY_AVOID_COST, R.string.map_strategy_cost);
        appendIf(sb, strategy, AMapNavi.STRATEGY_AVOID_HIGHSPEED, R.string.map_strategy_avoid_highspeed);
        appendIf(sb, strategy, AMapNavi.STRATEGY_PRIORITY_HIGHSPEED, R.string.map_strategy_highspeed);
        return sb.length() == 0 ? getString(R.string.map_strategy_default) : sb.toString();
    }

    private void appendIf(StringBuilder sb, int strategy, int flag, int label) {
        // Bitwise test, so any mix of flags in one strategy value is reported.
        if ((strategy & flag) != 0) {
            // The separator goes only between labels, never before the first one.
            if (sb.length() > 0) {
                sb.append('、');
            }
            sb.append(getString(label));
        }
    }

    @Override
    protected void onDestroy() {
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
            // Destroying the shared instance after removing the listener releases the navi engine
            // along with this screen.
            mAMapNavi.destroy();
        }
        super.onDestroy();
    }
}
