/*
 * An interval ticking from 0 once a second on the main thread is mapped to time minus ticks and
 * cut after time+1 items, so countdown(3) emits 3, 2, 1, 0 and completes. Negative input is
 * clamped to 0 and emits a single 0.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 倒计时：每秒在主线程发出剩余秒数，到 0 后结束
 */
public class RxCountDown {

    public static Observable<Integer> countdown(int time) {
        if (time < 0) {
            time = 0;
        }
        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(countTime + 1);
    }
}
