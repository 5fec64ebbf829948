package com.telbetra.hct_driver.common.base;

import nucleus.presenter.RxPresenter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * RxPresenter whose requests run on the io scheduler and reach the view on the main thread.
 */
public class BaseRxPresenter<V> extends RxPresenter<V> {

    /**
     * One-off requests take ids from here, apart from the subclasses' restartable ids 1, 2, 3...
     */
    private static final int ONCE_ID_START = 100000;
    private int nextOnceId = ONCE_ID_START;

    @Override
    public <T> void restartableFirst(int restartableId, Func0<Observable<T>> observableFactory,
                                     Action2<V, T> onNext, Action2<V, Throwable> onError) {
        super.restartableFirst(restartableId, scheduled(observableFactory), onNext, onError);
    }

    @Override
    public <T> void restartableLatestCache(int restartableId, Func0<Observable<T>> observableFactory,
                                           Action2<V, T> onNext, Action2<V, Throwable> onError) {
        super.restartableLatestCache(restartableId, scheduled(observableFactory), onNext, onError);
    }

    /**
     * Runs the request once; its first result or error is delivered to the view, then it is stopped.
     */
    public <T> void startOnce(Func0<Observable<T>> observableFactory,
                              final Action2<V, T> onNext, final Action2<V, Throwable> onError) {
        final int id = nextOnceId++;
        restartableFirst(id, observableFactory, (view, data) -> {
            stop(id);
            onNext.call(view, data);
        }, (view, e) -> {
            stop(id);
            onError.call(view, e);
        });
        start(id);
    }

    private static <T> Func0<Observable<T>> scheduled(final Func0<Observable<T>> factory) {
        return () -> factory.call()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
