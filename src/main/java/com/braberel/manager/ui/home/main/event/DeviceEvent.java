/*
 * Carries one ChildrenBean reference from QueryDeviceCategoryBean's nested classes. The
 * constructor sets it and setBean can replace it, and the object is shared, not copied.
 */
package com.braberel.manager.ui.home.main.event;

import com.braberel.manager.ui.home.main.bean.QueryDeviceCategoryBean;

public class DeviceEvent {
  private   QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean;

    public DeviceEvent(QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean) {
        this.bean = bean;
    }

    public QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean getBean() {
        return bean;
    }

    public void setBean(QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean) {
        this.bean = bean;
    }
}
