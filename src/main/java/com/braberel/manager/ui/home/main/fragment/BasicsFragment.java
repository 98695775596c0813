/*
 * Shows the basic information of one device, taken from the first entry of a detail response. The
 * host calls setVeule with the response before the fragment builds its content. setContent then
 * binds every TextView from the layout and fills them from list element 0. Most missing values
 * display "-". The numeric device status is turned into a text label.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.view.View;
import android.widget.TextView;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.ui.home.main.bean.DeviceDetailBean;

import java.util.List;

/**
 * 设备详情
 * 基础信息fragment
 */
public class BasicsFragment extends BaseFragment {

    private TextView longitude;
    private TextView altitude;
    private TextView charger_userName_phone;
    private TextView address;
    private TextView serial_num;
    private TextView category_name;
    private TextView annual_check_date;
    private TextView business_name;
    private TextView quality_assurance_date;
    private TextView manufacture_company;
    private TextView production_date;
    private TextView install_date;
    private TextView model;
    private TextView electric_current;
    private TextView electric_voltage;
    private TextView capacity_factor;
    private TextView other_params;
    private TextView device_status;

    /**
     * Entries from the device detail response; only element 0 is ever displayed.
     */
    private List<DeviceDetailBean.ListBean> dataBean;

    /**
     * Must be called before setContent runs, or nothing is filled in. The bean itself must be
     * non-null, and a null list leaves every view at its layout text.
     */
    public void setVeule(DeviceDetailBean bean) {
        this.dataBean = bean.list;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_basics_message;
    }

    @Override
    protected void setContent() {
        // Views have to be bound first, because setViewData writes straight into these fields.
        initView();
        // With a null or empty list the method returns after binding, and the views keep whatever
        // the layout defines.
        if (dataBean != null && dataBean.size() != 0) {
            setViewData(dataBean.get(0));
        }
    }

    private void setViewData(DeviceDetailBean.ListBean bean) {
        // Coordinates are shown only when both parts are present, as "longitude,latitude". For
        // example, 120.1 and 30.2 give "120.1,30.2". If either is missing the layout text is kept.
        if (bean.latitude != null && bean.longitude != null) {
            longitude.setText(bean.longitude + "," + bean.latitude);
        }
        // A non-null altitude gets an "M" suffix, so "35" becomes "35M".
        altitude.setText(bean.altitude != null ? bean.altitude + "M" : "-");
        // The null fallbacks are written back into the bean itself, so the caller's object is
        // changed. A null phone gives "name 电话：-".
        if (bean.charger_user_name == null) {
            bean.charger_user_name = "-";
        }
        if (bean.charger_user_phone == null) {
            bean.charger_user_phone = "-";
        }
        charger_userName_phone.setText(bean.charger_user_name + " 电话：" + bean.charger_user_phone);
        // Status codes map as 0 → 停用, 1 → 在用 and 2 → 已废弃. Any other value, negatives included,
        // falls through to 删除.
        if (bean.device_status == 0) {
            device_status.setText("停用");
        } else if (bean.device_status == 1) {
            device_status.setText("在用");
        } else if (bean.device_status == 2) {
            device_status.setText("已废弃");
        } else {
            device_status.setText("删除");
        }
        // The fields here without a ternary are passed as-is; a null shows as empty text in a
        // TextView. Manufacture company falls back to "" instead of "-".
        address.setText(bean.address);
        serial_num.setText(bean.serial_num);
        category_name.setText(bean.category_name);
        annual_check_date.setText(bean.annual_check_date);
        business_name.setText(bean.business_name != null ? bean.business_name : "-");
        quality_assurance_date.setText(bean.quality_assurance_date);
        manufacture_company.setText(bean.manufacture_company != null ? bean.manufacture_company : "");
        production_date.setText(bean.production_date != null ? bean.production_date : "-");
        install_date.setText(bean.install_date);
        model.setText(bean.model);
        electric_current.setText(bean.electric_current != null ? bean.electric_current : "-");
        electric_voltage.setText(bean.electric_voltage != null ? bean.electric_voltage : "-");
        capacity_factor.setText(bean.capacity_factor != null ? bean.capacity_factor : "-");
        other_params.setText(bean.other_params != null ? bean.other_params : "-");


    }

    /**
     * getView() is non-null only after the fragment's view has been created, so this must run from
     * setContent or later.
     */
    private void initView() {
        View view=getView();
        longitude = (TextView) view.findViewById(R.id.longitude);
        altitude = (TextView) view.findViewById(R.id.altitude);
        charger_userName_phone =  view.findViewById(R.id.charger_userName_phone);
        device_status = (TextView) view.findViewById(R.id.device_status);
        address = (TextView) view.findViewById(R.id.address);
        serial_num = (TextView) view.findViewById(R.id.serial_num);
        annual_check_date = (TextView) view.findViewById(R.id.annual_check_date);
        business_name = (TextView) view.findViewById(R.id.business_name);
        category_name = (TextView) view.findViewById(R.id.category_name);
        quality_assurance_date = (TextView) view.findViewById(R.id.quality_assurance_date);
        manufacture_company = (TextView) view.findViewById(R.id.manufacture_company);
        production_date = (TextView) view.findViewById(R.id.production_date);
        install_date = (TextView) view.findViewById(R.id.install_date);
        model = (TextView) view.findViewById(R.id.model);
        electric_current = (TextView) view.findViewById(R.id.electric_current);
        electric_voltage = (TextView) view.findViewById(R.id.electric_voltage);
        capacity_factor = (TextView) view.findViewById(R.id.capacity_factor);
        other_params = (TextView) view.findViewById(R.id.other_params);
    }
}
