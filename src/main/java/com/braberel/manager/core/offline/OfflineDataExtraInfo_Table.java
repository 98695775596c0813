/*
 * DBFlow column properties of OfflineDataExtraInfo, for typed query conditions such as
 * dataType.eq(type.name). Each column is named by a string that must match the field in
 * OfflineDataExtraInfo.
 */
package com.braberel.manager.core.offline;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the {@link OfflineDataExtraInfo} table, for queries.
 */
public final class OfflineDataExtraInfo_Table {

    public static final Property<String> dataType = new Property<>(OfflineDataExtraInfo.class, "dataType");

    public static final Property<String> communityId = new Property<>(OfflineDataExtraInfo.class, "communityId");

    public static final Property<Date> updateDate = new Property<>(OfflineDataExtraInfo.class, "updateDate");
}
