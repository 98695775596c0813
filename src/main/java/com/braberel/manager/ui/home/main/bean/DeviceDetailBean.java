/*
 * Groups four lists of device-related records under one object: patrol, maintenance, repair and
 * general detail entries. Each entry is a nested class with public fields and no logic. Every type
 * here implements Serializable, so a whole object, lists included, can go through Java
 * serialization. The lists are public and may be null, so readers must check before iterating.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceDetailBean implements Serializable {
    /**
     * Java serialization of a list fails with NotSerializableException if any element is not
     * serializable, which is why each nested entry type implements Serializable too.
     */
    public List<ListPatrolBean> listPatrol;
    public List<ListMaintBean> listMaint;
    public List<ListRepairBean> listRepair;
    public List<ListBean> list;

    public static class ListPatrolBean implements Serializable {
        public int type;
        public String id;
        public String content;
        public String unit;
        public String xunjian;
        public String chaobiao;
        /**
         * A boxed Integer, so a missing period can be null here, while ListMaintBean and ListBean
         * use a primitive int that defaults to 0.
         */
        public Integer period;
        public String patrol_date;
    }

    public static class ListMaintBean implements Serializable {
        public String maint_date;
        public int period;
        public String maint_company_type;
        public String maint_company;
        public String charger_user_name;
        public String charger_user_phone;
        public String contract_from;
        public String contract_to;
        public String last_maint_date;
    }

    public static class ListRepairBean implements Serializable {
        public int statusCode;
        public String create_time;
        public String order_status;
        public String roId;

        /**
         * Only time has accessors in this class; since every field is public, the getter and
         * direct field access read the same value.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String time;
    }

    public static class ListBean implements Serializable {
        public String id;
        public String community_id;
        public String community_name;
        public String category_id;
        public String category_name;
        public Integer device_status;
        public String address;
        public String longitude;
        public String latitude;
        public String altitude;
        public String charger_user_name;
        public String charger_user_phone;
        public String device_name;
        public String production_date;
        public String install_date;
        public String manufacture_company;
        public String model;
        public String serial_num;
        public String electric_voltage;
        public String electric_current;
        public String capacity_factor;
        public String business_name;
        public String hand_over_date;
        public String patrol_date;
        public String quality_assurance_date;
        public String annual_check_date;
        public int period;
        public String other_params;
    }
}
