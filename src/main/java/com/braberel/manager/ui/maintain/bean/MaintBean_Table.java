package com.braberel.manager.ui.maintain.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link MaintBean} table, for queries.
 */
public final class MaintBean_Table {

    public static final Property<String> communityId = new Property<>(MaintBean.class, "communityId");
}
