/*
 * Keeps countdowns alive across screens by keying each timer and its listener by tag in one
 * process-wide instance. A screen calls registerAndStart when shown and unRegister when paused.
 * The timer keeps running and forwards each tick to whichever listener is stored for its tag at
 * that moment. A finished timer removes itself, so the next registerAndStart with that tag starts
 * a fresh countdown.
 */
package com.braberel.manager.uitls;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 tag 管理的倒计时：页面暂停时只去掉监听，倒计时继续走；回到页面再注册同一个 tag 即可接着显示
 */
public class CountDownManager {

    private static CountDownManager instance;

    /**
     * A tag stays here only while its timer runs, which is what isRunning reports.
     */
    private final Map<String, CountDownTimer> timers = new HashMap<>();
    private final Map<String, CodeListener> listeners = new HashMap<>();

    public static synchronized CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    /**
     * 注册监听；该 tag 没有在走的倒计时才新开一个
     */
    public void registerAndStart(final String tag, long millisInFuture, long countDownInterval, CodeListener listener) {
        // The listener is replaced even when a timer already runs, so a returning screen picks up
        // the remaining ticks. In that case the new millisInFuture and countDownInterval are
        // ignored.
        listeners.put(tag, listener);
        if (timers.containsKey(tag)) {
            return;
        }
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Looked up on every tick rather than captured once, so a listener that was
                // swapped or removed later is honoured.
                CodeListener l = listeners.get(tag);
                if (l != null) {
                    l.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Removed before notifying, so a listener that calls registerAndStart from
                // onFinish starts a new countdown.
                timers.remove(tag);
                CodeListener l = listeners.get(tag);
                if (l != null) {
                    l.onFinish();
                }
            }
        };
        timers.put(tag, timer);
        timer.start();
    }

    /** 去掉监听，倒计时本身不停 */
    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public boolean isRunning(String tag) {
        return timers.containsKey(tag);
    }
}
