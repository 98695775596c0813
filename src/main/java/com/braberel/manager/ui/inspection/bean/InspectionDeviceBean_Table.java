/*
 * Holds a typed DBFlow Property for the communityId column, so queries can write conditions such
 * as communityId.eq(id) against InspectionDeviceBean rows.
 */
package com.braberel.manager.ui.inspection.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link InspectionDeviceBean} table, for queries.
 */
public final class InspectionDeviceBean_Table {

    public static final Property<String> communityId = new Property<>(InspectionDeviceBean.class, "communityId");
}
