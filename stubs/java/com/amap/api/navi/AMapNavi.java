// Stand-in for AMap's navigation SDK (com.amap.api.navi, served only as an ARM-Android-only native jar:
// a renderer, a device and a routing service): plain Java, just what CalculateRouteActivity calls.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    /** Strategy bits composed by strategyConvert. */
    public static final int STRATEGY_AVOID_CONGESTION = 1;
    public static final int STRATEGY_AVOID_HIGHSPEED = 1 << 1;
    public static final int STRATEGY_AVOID_COST = 1 << 2;
    public static final int STRATEGY_PRIORITY_HIGHSPEED = 1 << 3;
    public static final int STRATEGY_MULTIPLE_ROUTE = 1 << 4;

    /** Error codes given to onCalculateRouteFailure. */
    public static final int ERROR_START_POINT = 3;
    public static final int ERROR_END_POINT = 6;

    private static AMapNavi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean hightspeed, boolean multipleRoute) {
        int strategy = 0;
        if (congestion) strategy |= STRATEGY_AVOID_CONGESTION;
        if (avoidSpeed) strategy |= STRATEGY_AVOID_HIGHSPEED;
        if (cost) strategy |= STRATEGY_AVOID_COST;
        if (hightspeed) strategy |= STRATEGY_PRIORITY_HIGHSPEED;
        if (multipleRoute) strategy |= STRATEGY_MULTIPLE_ROUTE;
        return strategy;
    }

    /**
     * Answers the listeners on the main thread: failure when a start or end name is missing, else a
     * path carrying the two points and the strategy. Way points are accepted and not routed through.
     */
    public boolean calculateDriveRoute(NaviPoi from, NaviPoi to, List<NaviPoi> wayPoints, int strategy) {
        final int error;
        final AMapNaviPath path;
        if (from == null || isBlank(from.getName())) {
            error = ERROR_START_POINT;
            path = null;
        } else if (to == null || isBlank(to.getName())) {
            error = ERROR_END_POINT;
            path = null;
        } else {
            error = 0;
            path = new AMapNaviPath(from, to, strategy);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    if (path != null) {
                        l.onCalculateRouteSuccess(path);
                    } else {
                        l.onCalculateRouteFailure(error);
                    }
                }
            }
        });
        return true;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
