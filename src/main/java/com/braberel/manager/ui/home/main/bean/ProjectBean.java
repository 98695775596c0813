/*
 * Carries a project's id and community name in two public fields with no accessors.
 */
package com.braberel.manager.ui.home.main.bean;

public class ProjectBean
{
    public String id;

    public String community_name;
}
