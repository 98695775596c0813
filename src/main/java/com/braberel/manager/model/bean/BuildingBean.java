package com.braberel.manager.model.bean;

/**
 * Building list of the building chooser (butler/community/listBuildingByIndex).
 */
public class BuildingBean {
}
