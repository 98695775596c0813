/*
 * Keeps offline copies of order details and order lists in local greenDAO tables, each stored as a
 * Gson JSON string tagged with a type or status. The three lookup methods scan every
 * OrderDetailsBean row for a matching type and id and parse its JSON. The status-change methods
 * take a snapshot of all rows, clear the table and reinsert every row, with the matching one
 * swapped for an edited copy. Offline submissions are queued in the "CmDB" table, and
 * UpdateOrderList then moves the order from the status-2 list to the front of the status-3 list in
 * "OHDB". initLocation starts a one-shot high-accuracy AMap location request through the static
 * client fields.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.braberel.manager.ui.home.main.bean.CommiNoNetBean;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.WBOrderDetailBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DBUtils {
    /**
     * Static, so it is shared by all callers; each initLocation call replaces it with a new
     * client.
     */
    private static AMapLocationClient mLocationClient;
    private static AMapLocationClientOption mLocationOption;
    /**
     * Handed to the client as its callback and returned by initLocation in both its success and
     * failure paths.
     */
    private static AMapLocationListener mLocationListener;

    public void HashMapPut(HashMap<String, Object> map, String title, String detail) {


    }

    /**
     * Returns the parsed JSON of the first row with type 1 and this id, or null when no row
     * matches or the table is empty; id must be non-null because equals is called on it.
     */
    public static WXOrderTableBean wxOrderDetails(Context context, String id) {
        List<OrderDetailsBean> list = OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").queryuserList();
        StringBuffer user = new StringBuffer();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (1 == list.get(i).getType()) {
                    if (id.equals(list.get(i).getId())) {
                        // The buffer is new for each call and is appended to only once, so it
                        // holds just this row's detail; trim strips surrounding whitespace before
                        // Gson parses it.
                        StringBuffer append = user.append(list.get(i).getOrderDetail());
                        WXOrderTableBean wxOrderDetailsFromDB = new Gson().fromJson(String.valueOf(append).trim(), WXOrderTableBean.class);
                        return wxOrderDetailsFromDB;
                    }
                }
            }
        }

        return null;
    }


    /**
     * Same lookup as wxOrderDetails, but for type 2 rows parsed as WBOrderDetailBean.
     */
    public static WBOrderDetailBean wbOrderDetail(Context context, String id) {
          List<OrderDetailsBean> list = OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").queryuserList();
        StringBuffer user = new StringBuffer();
        if (list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                if (2 == list.get(i).getType()) {
                    if (id.equals(list.get(i).getId())) {
                        StringBuffer append = user.append(list.get(i).getOrderDetail());
                        WBOrderDetailBean wxOrderDetailsFromDB = new Gson().fromJson(String.valueOf(append).trim(), WBOrderDetailBean.class);
                        return wxOrderDetailsFromDB;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same lookup for type 3 rows, parsing the stored detail string directly without a buffer.
     */
    public static XJOrderDetailsBean xjOrderDetail(Context context, String id) {
           List<OrderDetailsBean> list = OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").queryuserList();
         if (list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                if (3 == list.get(i).getType()) {
                    if (id.equals(list.get(i).getId())) {
                        XJOrderDetailsBean wxOrderDetailsFromDB = new Gson().fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                        return wxOrderDetailsFromDB;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Rebuilds the whole table so that one order's stored status changes: rows go back in query
     * order, and only the row matching both type and id is rewritten. Type 1 stores the string
     * "3", type 3 stores the int 3, and any other type sets the status code of the first detail
     * entry and the start time of the first title entry.
     */
    public static void ChangeDetailsStatus(int type, String id, Context context) {
           List<OrderDetailsBean> list = OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").queryuserList();
        // The table is cleared before any row is reinserted, so the edited row replaces the old
        // one instead of sitting beside it; from here on, the snapshot in list is the only copy of
        // the data.
        OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").deleteUsers();
        if (list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                if (type == list.get(i).getType()) {
                    if (id.equals(list.get(i).getId())) {
                        if (type == 1) {
                            WXOrderTableBean isWXOrderTableBean = new Gson().fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), WXOrderTableBean.class);
                            isWXOrderTableBean.setStatus("3");
                            isWXOrderTableBean.setStart_deal_time(TransitionTimeBean.getTime());
                            // The edited copy is stored with the same type and id, so later calls
                            // to wxOrderDetails find it.
                            OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(new Gson().toJson(isWXOrderTableBean), type, id));
                        } else {
                            if (type == 3) {
                                XJOrderDetailsBean isXJOrderTableBean = new Gson().fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                                isXJOrderTableBean.setStatus(3);
                                isXJOrderTableBean.setStart_deal_time(TransitionTimeBean.getTime());
                                OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(new Gson().toJson(isXJOrderTableBean), 3, id));
                            } else {
                                WBOrderDetailBean isWBOrderTableBean = new Gson().fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), WBOrderDetailBean.class);
                                // get(0) requires both the Detail and Title lists to hold at least
                                // one entry.
                                isWBOrderTableBean.getDetail().get(0).setStatusCode(3);
                                isWBOrderTableBean.getTitle().get(0).setStart_time(TransitionTimeBean.getTime());
                                OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(new Gson().toJson(isWBOrderTableBean), type, id));
                            }
                        }
                    } else {
                        // Rows of the same type with a different id are reinserted unchanged.
                        OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").InsetrtUser(list.get(i));
                    }
                } else {
                    // Rows of other types are reinserted unchanged as well.
                    OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").InsetrtUser(list.get(i));
                }

            }
        }
    }


    /**
     * Same rebuild as ChangeDetailsStatus; only for type 1 it also stores error, end_time and
     * remark in Name1, Name2 and Name3. For other types those three arguments are not used.
     */
    public static void ChangeDetailsStatusjinmao(int type, String id, Context context, String error, String end_time, String remark) {
           List<OrderDetailsBean> list = OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").queryuserList();
        OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").deleteUsers();
        if (list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                if (type == list.get(i).getType()) {
                    if (id.equals(list.get(i).getId())) {
                        if (type == 1) {
                            WXOrderTableBean isWXOrderTableBean = new Gson().fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), WXOrderTableBean.class);
                            isWXOrderTableBean.setStatus("3");
                            isWXOrderTableBean.setName1(error);
                            isWXOrderTableBean.setName2(end_time);
                            isWXOrderTableBean.setName3(remark);
                            isWXOrderTableBean.setStart_deal_time(TransitionTimeBean.getTime());
                            OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(new Gson().toJson(isWXOrderTableBean), type, id));
                        } else {
                            if (type == 3) {
                                XJOrderDetailsBean isXJOrderTableBean = new Gson().fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                                isXJOrderTableBean.setStatus(3);
                                isXJOrderTableBean.setStart_deal_time(TransitionTimeBean.getTime());
                                OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(new Gson().toJson(isXJOrderTableBean), 3, id));
                            } else {
                                WBOrderDetailBean isWBOrderTableBean = new Gson().fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), WBOrderDetailBean.class);
                                isWBOrderTableBean.getDetail().get(0).setStatusCode(3);
                                isWBOrderTableBean.getTitle().get(0).setStart_time(TransitionTimeBean.getTime());
                                OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(new Gson().toJson(isWBOrderTableBean), type, id));
                            }
                        }
                    } else {
                        OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").InsetrtUser(list.get(i));
                    }
                } else {
                    OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").InsetrtUser(list.get(i));
                }

            }
        }
    }

    public static void NoNetWorkcheckOrder(int type, String id, String remark, Context context) {

        // Queues the check with the id, type, remark and the TransitionTimeBean.getTime() value;
        // UpdateOrderList then moves the order into the local status-3 list.
        CommitDaoUtils.getInstance(context, "CmDB").InsetrtUser(new CommiNoNetBean(1, id, type, null, null, null, null, TransitionTimeBean.getTime(), null, remark, null, null));
        UpdateOrderList(id, context);
    }

    public static void NoNetWXWorkcheckOrder(Context context, int type, String id, String savePath, String remark, String uploads) {

        // Same queueing as NoNetWorkcheckOrder, but this record also carries savePath and uploads,
        // and the remark goes into a different constructor slot.
        CommitDaoUtils.getInstance(context, "CmDB").InsetrtUser(new CommiNoNetBean(1, id, type, null, savePath, remark, null, TransitionTimeBean.getTime(), null, null, uploads, null));
        UpdateOrderList(id, context);
    }

    /**
     * If creating the client throws, the stack trace is printed and the listener is returned
     * without a location request being started.
     */
    public static AMapLocationListener initLocation(Context context) {
/**
 * 初始化定位
 */
        try {
            // The application context is used so the long-lived static client does not hold on to
            // a shorter-lived context such as an Activity.
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return mLocationListener;
        }
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a single fix instead of continuous updates.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);

        mLocationOption.setOnceLocationLatest(true);
        // 获取最近3s内精度最高的一次定位结果：
        // 设置setOnceLocationLatest(boolean b)接口为true，
        // 启动定位时SDK会返回最近3s内精度最高的一次定位结果。
        // 如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会。
        // 默认为false。
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

//启动定位
        mLocationClient.startLocation();
        // Returns the same static listener object that was registered with the client.
        return mLocationListener;
    }

    /**
     * Reads every OHDB row, where each row holds a status and a JSON list of OrderHellBean, and
     * writes back the rows with status 2, 3, 101, 4 or 5. Rows with any other status are not
     * written back. Example: status-2 list [A, B] and status-3 list [C] with id A become [B] and
     * [A with status 3, C].
     */
    public static void UpdateOrderList(String id, Context context) {
        List<OrderHellNoNetBean> UserList = OrderHellDaoUtils.getInstance(context, "OHDB").queryuserList();
        OrderHellDaoUtils.getInstance(context, "OHDB").deleteUser();
        if (UserList.size() > 0) {
            // Set while the status-2 row is processed; null when that list doesn't hold the order.
            OrderHellBean orderHellBean = null;
            for (int i = 0; i < UserList.size(); i++) {
                //从状态2的列表中取出并移除当前订单
                if (2 == UserList.get(i).getStatus()) {
                    ArrayList<OrderHellBean> orderHellBeans = JsonUtils.jsonToArrayList(String.valueOf(UserList.get(i).getListJson()).trim(), OrderHellBean.class);
                    for (int j = 0; j < orderHellBeans.size(); j++) {
                        // getId() must be non-null for every entry because equals is called on it.
                        if (orderHellBeans.get(j).getId().equals(id)) {
                            // If several entries match, orderHellBean ends up holding the last one
                            // seen.
                            orderHellBean = orderHellBeans.get(j);
                            orderHellBeans.remove(j);
                        }
                    }
                    String json = new Gson().toJson(orderHellBeans);
                    OrderHellDaoUtils.getInstance(context, "OHDB").InsetrtUser(new OrderHellNoNetBean(json, 2));
                }

                //将当前订单以状态3放到状态3列表的最前面
                if (3 == UserList.get(i).getStatus()) {
                    ArrayList<OrderHellBean> orderHellBeans = JsonUtils.jsonToArrayList(String.valueOf(UserList.get(i).getListJson()).trim(), OrderHellBean.class);
                    // orderHellBean is set only when the status-2 row comes before this status-3
                    // row in UserList; otherwise this list is written back without the order.
                    if (orderHellBean != null) {
                        orderHellBean.setStatus(3);
                        if (orderHellBean.getOvertime_status() != null) {
                            // An order moved out of the overtime state 101 is marked 102.
                            if (orderHellBean.getOvertime_status() == 101) {
                                orderHellBean.setOvertime_status(102);
                            }
                        }
                        orderHellBeans.add(0, orderHellBean);
                    }
                    String json = new Gson().toJson(orderHellBeans);

                    OrderHellDaoUtils.getInstance(context, "OHDB").InsetrtUser(new OrderHellNoNetBean(json, 3));
                }
                //从超时列表中移除当前订单
                if (101 == UserList.get(i).getStatus()) {
                    ArrayList<OrderHellBean> orderHellBeans = JsonUtils.jsonToArrayList(String.valueOf(UserList.get(i).getListJson()).trim(), OrderHellBean.class);
                    for (int j = 0; j < orderHellBeans.size(); j++) {
                        if (orderHellBeans.get(j).getId().equals(id)) {
                            // Removes the order from the 101 list by id, without changing any
                            // other entry.
                            orderHellBeans.remove(j);
                        }
                    }
                    String json = new Gson().toJson(orderHellBeans);
                    OrderHellDaoUtils.getInstance(context, "OHDB").InsetrtUser(new OrderHellNoNetBean(json, 101));
                }
                //状态4和5的列表原样写回
                if (4 == UserList.get(i).getStatus() || 5 == UserList.get(i).getStatus()) {
                    ArrayList<OrderHellBean> orderHellBeans = JsonUtils.jsonToArrayList(String.valueOf(UserList.get(i).getListJson()).trim(), OrderHellBean.class);

                    // The list is parsed and serialized again, with its content left as it was.
                    String json = new Gson().toJson(orderHellBeans);
                    OrderHellDaoUtils.getInstance(context, "OHDB").InsetrtUser(new OrderHellNoNetBean(json, UserList.get(i).getStatus()));
                }


            }
        }
    }

}
