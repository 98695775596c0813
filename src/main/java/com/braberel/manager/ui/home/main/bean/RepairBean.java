/*
 * Groups a list of repair records under one year string, both in public fields filled by the
 * constructor.
 */
package com.braberel.manager.ui.home.main.bean;

import java.util.List;

public class RepairBean
{
    public String year;

    public List<DeviceDetailBean.ListRepairBean>  listRepair;

    public RepairBean(String year, List<DeviceDetailBean.ListRepairBean> listRepair)
    {

        this.year = year;

        this.listRepair = listRepair;

    }

}
