/*
 * Holds the DBFlow column property for addressName, which typed queries use to filter or order
 * ProjectGroupAddressItem rows by that column.
 */
package com.braberel.manager.ui.switchaddress.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link ProjectGroupAddressItem} table, for queries.
 */
public final class ProjectGroupAddressItem_Table {

    public static final Property<String> addressName = new Property<>(ProjectGroupAddressItem.class, "addressName");
}
