/*
 * DBFlow column properties for the MaintBean table, used to build typed where clauses such as the
 * current-community filter in DeviceMaintFilterView.
 */
package com.braberel.manager.ui.maintain.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link MaintBean} table, for queries.
 */
public final class MaintBean_Table {

    public static final Property<String> communityId = new Property<>(MaintBean.class, "communityId");

    public static final Property<String> maintDate = new Property<>(MaintBean.class, "maintDate");

    /**
     * Typed as Integer, so conditions built on this column compare against numbers rather than
     * strings.
     */
    public static final Property<Integer> maintStatus = new Property<>(MaintBean.class, "maintStatus");

    public static final Property<String> typeID = new Property<>(MaintBean.class, "typeID");

    public static final Property<String> groupID = new Property<>(MaintBean.class, "groupID");
}
