/*
 * Started service that waits a configured number of seconds, then sets a preference flag and stops
 * itself. countDownAD reads the wait from preferences, with a default of 120, and clears any
 * pending timer first, so each start command restarts the countdown. When the timer fires, or when
 * the wait is zero, onDestroy writes the flag and calls stopSelf.
 */
package com.yr.zjdq.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

/**
 * 贴片禁用时间
 */
public class VideoPasteADCountDownService extends Service {

    private CompositeDisposable mCompositeDisposable;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        countDownAD();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On the first start both onCreate and this call run countDownAD; the second call clears
        // the first timer and starts a new one.
        countDownAD();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 广告倒计时
     */
    public void countDownAD() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        } else {
            mCompositeDisposable.clear();
        }
        int adInterval = AZJConfigPreferencesHelper.getIntSync("sp_key_no_ad_time", 120);
        if (adInterval == 0) {
            onDestroy();
        } else {
            // An initial delay of adInterval seconds with take(1) yields one emission, delivered
            // on the main thread.
            Disposable disposable = Observable.interval(adInterval, 0, TimeUnit.SECONDS)
                    .take(1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(getObserver());
            mCompositeDisposable.add(disposable);
        }
    }

    // 观察者
    private DisposableObserver<Object> getObserver() {
        return new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                onDestroy();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AZJConfigPreferencesHelper.putBooleanSync("sp_key_is_play_video_spread_ist_tail", true);
        // The disposable set exists here because onCreate creates it through countDownAD.
        mCompositeDisposable.clear();
        stopSelf();
    }

}
