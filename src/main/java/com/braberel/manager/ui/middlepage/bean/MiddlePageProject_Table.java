/*
 * DBFlow column property for the stored MiddlePageProject table, used for queries on the project
 * name.
 */
package com.braberel.manager.ui.middlepage.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the {@link MiddlePageProject} table, for queries.
 */
public final class MiddlePageProject_Table {

    public static final Property<String> communityName = new Property<>(MiddlePageProject.class, "communityName");
}
