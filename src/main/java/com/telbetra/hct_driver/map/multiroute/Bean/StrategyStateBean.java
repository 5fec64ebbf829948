package com.telbetra.hct_driver.map.multiroute.Bean;

/**
 * One toggle row of the strategy popup: code 4 avoid congestion, 5 avoid tolls, 6 avoid highways,
 * 7 highways first.
 */
public class StrategyStateBean {
    private int strategyCode;
    private boolean open;

    public StrategyStateBean(int code, boolean open) {
        this.strategyCode = code;
        this.open = open;
    }

    public int getStrategyCode() {
        return strategyCode;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
