/*
 * Query handle for the communityId column, for selecting one community's saved routes; its name
 * string must match the field.
 */
package com.braberel.manager.ui.epatrol.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link PatrolRouteDetailBean} table, for queries.
 */
public final class PatrolRouteDetailBean_Table {

    public static final Property<String> communityId = new Property<>(PatrolRouteDetailBean.class, "communityId");
}
