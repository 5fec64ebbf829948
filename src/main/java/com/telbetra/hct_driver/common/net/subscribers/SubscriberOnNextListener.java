/*
 * Generic callback that receives each emitted value of type T.
 */
package com.telbetra.hct_driver.common.net.subscribers;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
