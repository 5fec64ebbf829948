// Stand-in for AMap's navigation SDK (not served): a calculated drive route (its points and strategy).
package com.amap.api.navi.model;

public class AMapNaviPath {
    private final NaviPoi startPoi;
    private final NaviPoi endPoi;
    private final int strategy;

    public AMapNaviPath(NaviPoi startPoi, NaviPoi endPoi, int strategy) {
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        this.strategy = strategy;
    }

    public NaviPoi getStartPoi() {
        return startPoi;
    }

    public NaviPoi getEndPoi() {
        return endPoi;
    }

    public int getStrategy() {
        return strategy;
    }
}
