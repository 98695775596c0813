/*
 * Query handle for the pointLogId column; its name string must match the field in
 * PatrolKeyPointBean.
 */
package com.braberel.manager.ui.epatrol.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link PatrolKeyPointBean} table, for queries.
 */
public final class PatrolKeyPointBean_Table {

    public static final Property<String> pointLogId = new Property<>(PatrolKeyPointBean.class, "pointLogId");
}
