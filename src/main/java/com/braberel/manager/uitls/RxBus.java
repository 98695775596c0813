/*
 * Process-wide event bus built on a relay: send pushes any object, and subscribers filter by
 * class. The relay never terminates, so subscribers receive only events sent after they subscribe.
 */
package com.braberel.manager.uitls;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * 事件总线：send 发出的事件按类型分给订阅者
 */
public class RxBus {

    private static volatile RxBus instance;

    /**
     * toSerialized lets several threads call send concurrently without interleaving deliveries.
     */
    private final Relay<Object> bus = PublishRelay.create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void send(Object event) {
        bus.accept(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType matches by instanceof, so subscribing to a supertype also receives its
        // subclasses.
        return bus.ofType(eventType);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        // BUFFER keeps all undelivered events, without limit, for slow subscribers.
        return bus.ofType(eventType).toFlowable(BackpressureStrategy.BUFFER);
    }
}
