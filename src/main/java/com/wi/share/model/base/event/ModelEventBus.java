/*
 * Forwards register, unregister and post to EventBus's default instance, so all callers share one
 * bus.
 */
package com.wi.share.model.base.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus's default instance): subscribers register with their
 * {@code @Subscribe} methods and receive every event posted of the types those take.
 */
public class ModelEventBus {

    public static void register(Object subscriber) {
        // EventBus throws when an object is registered twice, so this check makes repeated
        // register calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // There is no guard here; EventBus only logs when the subscriber was never registered.
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
