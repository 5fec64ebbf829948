/*
 * Holds the four route-strategy flags as plain fields with getters and setters.
 * CalculateRouteActivity reads them and passes them to strategyConvert in the order congestion,
 * avoidhightspeed, cost, hightspeed. That order differs from the order of this constructor's
 * parameters.
 */
package com.telbetra.hct_driver.map.multiroute.Bean;

/**
 * The four route-strategy toggles; stored as JSON by Prefser under Constant.NAVI_STRATEGY_CONFIG.
 */
public class StrategyBean {
    /**
     * Each flag is independent; the class does not stop avoidhightspeed and hightspeed from both
     * being true.
     */
    private boolean congestion;
    private boolean cost;
    private boolean avoidhightspeed;
    private boolean hightspeed;

    /**
     * Parameter order: congestion, cost, avoidhightspeed, hightspeed.
     */
    public StrategyBean(boolean congestion, boolean cost, boolean avoidhightspeed, boolean hightspeed) {
        this.congestion = congestion;
        this.cost = cost;
        this.avoidhightspeed = avoidhightspeed;
        this.hightspeed = hightspeed;
    }

    public boolean isCongestion() {
        return congestion;
    }

    public void setCongestion(boolean congestion) {
        this.congestion = congestion;
    }

    public boolean isCost() {
        return cost;
    }

    public void setCost(boolean cost) {
        this.cost = cost;
    }

    public boolean isAvoidhightspeed() {
        return avoidhightspeed;
    }

    public void setAvoidhightspeed(boolean avoidhightspeed) {
        this.avoidhightspeed = avoidhightspeed;
    }

    public boolean isHightspeed() {
        return hightspeed;
    }

    public void setHightspeed(boolean hightspeed) {
        this.hightspeed = hightspeed;
    }
}
