/*
 * Holds the DBFlow column property for addressName, which typed queries use to filter or order
 * SubsidiaryAddressItem rows by that column.
 */
package com.braberel.manager.ui.switchaddress.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link SubsidiaryAddressItem} table, for queries.
 */
public final class SubsidiaryAddressItem_Table {

    public static final Property<String> addressName = new Property<>(SubsidiaryAddressItem.class, "addressName");
}
