/*
 * Holds the DBFlow column property for addressName, which typed queries use to filter or order
 * ProjectAddressItem rows by that column.
 */
package com.braberel.manager.ui.switchaddress.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link ProjectAddressItem} table, for queries.
 */
public final class ProjectAddressItem_Table {

    public static final Property<String> addressName = new Property<>(ProjectAddressItem.class, "addressName");
}
