/*
 * The nested classes are static, so a deserializer can create Building and Unit without an outer
 * WheelData instance.
 */
package com.braberel.manager.model.bean;

import java.util.List;

/**
 * Building, unit and room data for the wheel picker (butler/community/listBuildingInfoByIndex):
 * the community's buildings with their units; the rooms of a unit come from listRoomByUnit.
 */
public class WheelData {

    /**
     * Null when the response lacks it. A Building's units list can be null in the same way.
     */
    private List<Building> buildings;

    public List<Building> getBuildings() {
        return buildings;
    }

    public static class Building {
        private String buildingId;
        private String buildingName;
        private List<Unit> units;

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public List<Unit> getUnits() {
            return units;
        }
    }

    public static class Unit {
        private String unitId;
        private String unitName;

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
