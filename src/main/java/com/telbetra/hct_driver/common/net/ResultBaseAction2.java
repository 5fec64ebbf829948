package com.telbetra.hct_driver.common.net;

import rx.functions.Action2;

/**
 * Result callback of a presenter request: hands the view and the data to toCall.
 */
public abstract class ResultBaseAction2<V, T> implements Action2<V, T> {

    @Override
    public void call(V view, T data) {
        toCall(view, data);
    }

    public abstract void toCall(V view, T data);
}
