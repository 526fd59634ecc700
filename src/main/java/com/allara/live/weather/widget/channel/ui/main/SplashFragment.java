/*
 * Drives the end of a splash screen from FetchEvent messages on RxBus, observed through Live for
 * this fragment. A status of 0 or 1 starts a 3-second timer once, and a status of 2 schedules
 * finishing after 1 second once. Whichever fires first calls finishSplash. The finished flag makes
 * later calls return early, so the listener set through setSplashEndListener hears onSplashEnd at
 * most once. The timer is disposed in onDestroy.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.SplashFragmentBinding;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.util.DelayedTask;
import com.allara.live.weather.widget.channel.rx.RxBus;
import com.allara.live.weather.widget.channel.rx.result.FetchEvent;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.allara.live.weather.widget.channel.rx.util.Live;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.allara.live.weather.widget.channel.ui.common.Checkable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment implements Checkable {
    private BindingHolder<SplashFragmentBinding> binding;
    /**
     * Non-null once startTimer has run, and it guards against starting a second timer.
     */
    private Disposable timerDisposable;
    /**
     * Together with skipScheduled, makes each status branch act only on its first event; repeats
     * are ignored.
     */
    private boolean timerStarted = false;
    private boolean skipScheduled = false;
    private boolean finished = false;
    private OnSplashEndListener splashEndListener;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SplashFragmentBinding rawBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
        binding = new BindingHolder<>(this, rawBinding);
        return rawBinding.getRoot();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("CheckResult")
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subscription result is discarded, hence the CheckResult suppression; its lifetime is
        // left to Live.create(this).
        RxBus.getInstance().toObservable(FetchEvent.class)
            .compose(Live.create(this))
            .compose(EmptyOnErrorTransformer.getInstance())
            .subscribe(this::onSplashEvent);
    }

    /**
     * Example: status 1 arrives at 0 s and status 2 at 0.5 s. The timer is due at 3 s, but the
     * delayed finish runs at 1.5 s and notifies the listener. When the timer fires at 3 s,
     * finishSplash returns on the finished flag.
     */
    private void onSplashEvent(FetchEvent ev) throws Exception {
        switch (ev.status) {
            case 0:
            case 1:
                if (!timerStarted) {                // 启动倒计时
                    timerStarted = true;
                    startTimer();
                }
                break;
            case 2:
                if (!skipScheduled) {
                    skipScheduled = true;
                    DelayedTask.post(this::finishSplash, 1000L);
                }
                break;
            default:
                break;        // do nothing...
        }
    }

    private void startTimer() {
        if (timerDisposable != null) return;    // 计时已经启动
        timerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(this::onTimeout, SplashFragment::ignoreError);
    }

    private static void ignoreError(Throwable throwable) throws Exception {
        // do nothing
    }

    private void onTimeout(Long aLong) throws Exception {
        finishSplash();
    }

    /**
     * Returns early once the fragment is detached or already finished. The flag is set before the
     * listener is called, so a re-entrant call from the listener cannot notify twice.
     */
    private void finishSplash() {
        if (isDetached()) return;
        if (finished) return;
        finished = true;
        if (splashEndListener != null) splashEndListener.onSplashEnd();
    }

    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * The listener is cleared first. The delayed task posted for status 2 is not cancelled, so if
     * it runs afterwards it finds no one to notify.
     */
    @Override public void onDestroy() {
        splashEndListener = null;
        super.onDestroy();
        disposeTimer();
    }

    public void setSplashEndListener(OnSplashEndListener listener) {
        splashEndListener = listener;
    }

    @Override public boolean isChecked() {
        return true;
    }

    @Override protected int getLayoutResId() {
        return 1000;
    }

    public interface OnSplashEndListener {
        void onSplashEnd();
    }
}
