/*
 * Query handle for the routeLogId column, used to select the points of one route; its name string
 * must match the field.
 */
package com.braberel.manager.ui.epatrol.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link PatrolPointDetailBean} table, for queries.
 */
public final class PatrolPointDetailBean_Table {

    public static final Property<String> routeLogId = new Property<>(PatrolPointDetailBean.class, "routeLogId");
}
