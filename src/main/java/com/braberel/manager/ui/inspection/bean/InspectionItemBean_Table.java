/*
 * Holds a typed DBFlow Property for the communityId column, so queries can write conditions such
 * as communityId.eq(id) against InspectionItemBean rows.
 */
package com.braberel.manager.ui.inspection.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link InspectionItemBean} table, for queries.
 */
public final class InspectionItemBean_Table {

    public static final Property<String> communityId = new Property<>(InspectionItemBean.class, "communityId");
}
