package com.evrelin.common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One cancellable RxJava timer. Starting a new timer on the same instance cancels the running one.
 * Ticks are delivered on the main thread, except with intervalRangeThread.
 */
public class RxTimerUtil {

    /** Receives each tick's value. */
    public interface IRxNext {
        void doNext(long number);
    }

    private Disposable mDisposable;

    /** One tick (value 0) after milliSeconds. */
    public void timer(long milliSeconds, IRxNext next) {
        cancel();
        mDisposable = Observable.timer(milliSeconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> next.doNext(n), Throwable::printStackTrace);
    }

    /**
     * A countdown: every period seconds, count times, the number of ticks still to come after this
     * one (count-1, ..., 1, 0).
     */
    public void interval(long periodSeconds, long count, IRxNext next) {
        cancel();
        mDisposable = Observable.intervalRange(1, count, periodSeconds, periodSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> next.doNext(count - n), Throwable::printStackTrace);
    }

    /**
     * Ticks 0, 1, 2, ... every periodMillis for totalMillis (totalMillis / periodMillis ticks), the
     * first one right away.
     */
    public void intervalRange(long totalMillis, long periodMillis, IRxNext next) {
        cancel();
        mDisposable = range(totalMillis, periodMillis)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> next.doNext(n), Throwable::printStackTrace);
    }

    /** As intervalRange, with the ticks delivered on a background thread. */
    public void intervalRangeThread(long totalMillis, long periodMillis, IRxNext next) {
        cancel();
        mDisposable = range(totalMillis, periodMillis)
                .observeOn(Schedulers.computation())
                .subscribe(n -> next.doNext(n), Throwable::printStackTrace);
    }

    private static Observable<Long> range(long totalMillis, long periodMillis) {
        long period = Math.max(periodMillis, 1);
        long count = Math.max(totalMillis / period, 1);
        return Observable.intervalRange(0, count, 0, period, TimeUnit.MILLISECONDS);
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }
}
