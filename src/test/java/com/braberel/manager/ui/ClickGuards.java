/*
 * Resets three static click-guard fields by reflection so each test starts with no recent click. A
 * missing class or field fails the test with an AssertionError.
 */
package com.braberel.manager.ui;

import java.lang.reflect.Field;

/**
 * The app's click guards keep the last click in static fields, and ButterKnife re-arms its own with a posted
 * message; Robolectric starts each test's clock again and drops what is still posted, so a guard would take a
 * test's first tap for a double tap of the test before. Activities are opened with the guards reset.
 */
public final class ClickGuards {

    private ClickGuards() {
    }

    /**
     * Long.MIN_VALUE / 2 puts the last click far in the past without overflow. now minus it is
     * about now + 4.6e18, still below Long.MAX_VALUE, whereas now - Long.MIN_VALUE would wrap
     * negative and look like a recent click.
     */
    public static void reset() {
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        set("com.braberel.manager.uitls.FastClickLimited", "lastClickTime", Long.MIN_VALUE / 2);
        set("com.braberel.manager.uitls.Utils", "lastClickTime", Long.MIN_VALUE / 2);
    }

    private static void set(String type, String field, Object value) {
        try {
            Field f = Class.forName(type).getDeclaredField(field);
            // setAccessible allows private fields, and set(null, …) reaches only static ones. The
            // boxed Boolean and Long are unboxed into the fields' primitive types.
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            // Turned into an AssertionError, so a renamed field fails loudly instead of leaving a
            // guard armed.
            throw new AssertionError(e);
        }
    }
}
