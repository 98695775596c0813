/*
 * Typed DBFlow column handles for filtering PatrolDeviceBean rows by community, device or status.
 * Each name string must equal the Kotlin field name, and patrolStatus is boxed as Integer.
 */
package com.braberel.manager.ui.patrol.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link PatrolDeviceBean} table, for queries.
 */
public final class PatrolDeviceBean_Table {

    public static final Property<String> communityId = new Property<>(PatrolDeviceBean.class, "communityId");

    public static final Property<String> deviceID = new Property<>(PatrolDeviceBean.class, "deviceID");

    public static final Property<Integer> patrolStatus = new Property<>(PatrolDeviceBean.class, "patrolStatus");
}
