/*
 * Typed column handle for building DBFlow queries on PatrolBean by community; the name must match
 * the field.
 */
package com.braberel.manager.ui.patrol.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link PatrolBean} table, for queries.
 */
public final class PatrolBean_Table {

    public static final Property<String> communityId = new Property<>(PatrolBean.class, "communityId");
}
