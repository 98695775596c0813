/*
 * Typed DBFlow properties naming PanelBean columns, for conditions such as communityId.eq(id) or
 * ordering by planDate. Only these nine columns can be queried through this class.
 */
package com.braberel.manager.model.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link PanelBean} table, for queries.
 */
public final class PanelBean_Table {

    /**
     * Column names are strings and must match the PanelBean field names, so renaming a field there
     * breaks these queries.
     */
    public static final Property<String> communityId = new Property<>(PanelBean.class, "communityId");

    public static final Property<String> planDate = new Property<>(PanelBean.class, "planDate");

    /**
     * Integer-typed to match the int column, so conditions take numbers, for example
     * meterStatus.in(1, 2) for tasks still to read.
     */
    public static final Property<Integer> meterStatus = new Property<>(PanelBean.class, "meterStatus");

    public static final Property<String> panelSerialNum = new Property<>(PanelBean.class, "panelSerialNum");

    public static final Property<String> serialNum = new Property<>(PanelBean.class, "serialNum");

    public static final Property<String> location = new Property<>(PanelBean.class, "location");

    public static final Property<String> groupID = new Property<>(PanelBean.class, "groupID");

    public static final Property<String> period = new Property<>(PanelBean.class, "period");

    public static final Property<String> typeID = new Property<>(PanelBean.class, "typeID");
}
