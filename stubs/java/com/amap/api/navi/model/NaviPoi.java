// Stand-in for AMap's navigation SDK (not served): a route point given by its name or address.
package com.amap.api.navi.model;

public class NaviPoi {
    private final String name;

    public NaviPoi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
