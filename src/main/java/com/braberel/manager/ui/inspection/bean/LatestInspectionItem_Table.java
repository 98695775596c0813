/*
 * Holds a typed DBFlow Property for the communityId column, so queries can write conditions such
 * as communityId.eq(id) against LatestInspectionItem rows.
 */
package com.braberel.manager.ui.inspection.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link LatestInspectionItem} table, for queries.
 */
public final class LatestInspectionItem_Table {

    public static final Property<String> communityId = new Property<>(LatestInspectionItem.class, "communityId");
}
