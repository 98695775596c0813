package com.braberel.manager.model.bean;

/**
 * Building, unit and room data for the wheel picker (butler/community/listBuildingInfoByIndex).
 */
public class WheelData {
}
