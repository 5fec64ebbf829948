// Stand-in for AMap's navigation SDK (not served): the route calculation callbacks CalculateRouteActivity uses.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviPath;

public interface AMapNaviListener {
    void onCalculateRouteSuccess(AMapNaviPath path);

    void onCalculateRouteFailure(int errorCode);
}
