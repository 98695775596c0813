/*
 * Declares the worker app's HTTP endpoints as a Retrofit service, so the implementation is
 * generated at runtime by Retrofit.create and each annotation fixes the verb, the relative path
 * and how each argument is encoded. Paths fall under two prefixes, "old/" with action-style names
 * and "api/equipmng/", both resolved against the base URL of whichever Retrofit instance builds
 * the service. Every method only builds a Call; nothing goes over the network until the caller
 * executes or enqueues it, and each Call can run once. Results are wrapped in SimpleResp for one
 * object, SimpleListResp for a list, or SimplePagedListResp for a paged list. The interface keeps
 * no state, so calls depend on each other only through the ids the caller passes back in.
 */
package com.braberel.manager.ui.home.main.api;

import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.ui.home.main.bean.AppMessageBean;
import com.braberel.manager.ui.home.main.bean.AppVersionBean;
import com.braberel.manager.ui.home.main.bean.DDYPhoneBean;
import com.braberel.manager.ui.home.main.bean.DeviceBean;
import com.braberel.manager.ui.home.main.bean.DeviceDetailBean;
import com.braberel.manager.ui.home.main.bean.DeviceListBean;
import com.braberel.manager.ui.home.main.bean.DeviceMessageBean;
import com.braberel.manager.ui.home.main.bean.DeviceRecordingBean;
import com.braberel.manager.ui.home.main.bean.EquipmentRoomDeviceDetailBean;
import com.braberel.manager.ui.home.main.bean.MeOrderBean;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;
import com.braberel.manager.ui.home.main.bean.PayMentBean;
import com.braberel.manager.ui.home.main.bean.ProjectBean;
import com.braberel.manager.ui.home.main.bean.QueryDeviceCategoryBean;
import com.braberel.manager.ui.home.main.bean.QueryRepairClassBean;
import com.braberel.manager.ui.home.main.bean.ToOrderBean;
import com.braberel.manager.ui.home.main.bean.TreeListBean;
import com.braberel.manager.ui.home.main.bean.WBOrderBean;
import com.braberel.manager.ui.home.main.bean.WBOrderDetailBean;
import com.braberel.manager.ui.home.main.bean.WBOrderTableBean;
import com.braberel.manager.ui.home.main.bean.WXOrderBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.bean.WXScheduleBean;
import com.braberel.manager.ui.home.main.bean.WorkBenchDataBean;
import com.braberel.manager.ui.home.main.bean.WorkerInBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.XJScheduleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several paths are reached by more than one method, through overloads or differently named
 * methods, and the methods differ in verb, parameter set or encoding. Check the exact signature
 * before changing any of them.
 */
public interface MainService {
    /**
     * Fetches a repair order by id as a query string. The POST overload further down posts a form
     * map to the same path and returns the same payload type.
     */
    @GET("old/AppWorkerOrderAction!wxOrder.action")
    Call<SimpleResp<WXOrderBean>> getWXOrderBean(@Query("id") String id);

    /**
     * 保养记录
     */
    @GET("api/equipmng/AppWorkerOrder/maintlist")
    Call<SimpleResp<DeviceRecordingBean>> getMaintlist(@Query("page") int page,
                                                       @Query("size") int size,
                                                       @Query("type") int type,
                                                       @Query("year") String year,
                                                       @Query("deviceId") String deviceId);

    /**
     * 维修记录
     */
    @GET("api/equipmng/AppWorkerOrder/repairlist")
    Call<SimpleResp<DeviceRecordingBean>> getRepairList(@Query("page") int page,
                                                        @Query("size") int size,
                                                        @Query("type") int type,
                                                        @Query("year") String year,
                                                        @Query("deviceId") String deviceId);


    /**
     * 巡检记录
     */
    @GET("api/equipmng/AppWorkerOrder/patrollist")
    Call<SimpleResp<DeviceRecordingBean>> GetPatrolList(@Query("page") int page,
                                                        @Query("size") int size,
                                                        @Query("type") int type,
                                                        @Query("year") String year,
                                                        @Query("deviceId") String deviceId);

    /**
     * Same path, parameter and return type as getXJOrderBeanAction below, so both methods send an
     * identical request for the same id.
     */
    @GET("old/AppWorkerOrderAction!xjOrder.action")
    Call<SimpleResp<XJOrderDetailsBean>> getXJOrderBean(@Query("id") String id);

    /**
     * Identical to getXJOrderBean above: same path, same id query and same payload type.
     */
    @GET("old/AppWorkerOrderAction!xjOrder.action")
    Call<SimpleResp<XJOrderDetailsBean>> getXJOrderBeanAction(@Query("id") String id);

    /**
     * Uses the wbOrder action, while getWBOrderDetailBean below uses maintDetail on a different
     * action class. The two return different bean types for the same kind of id.
     */
    @GET("old/AppWorkerOrderAction!wbOrder.action")
    Call<SimpleResp<WBOrderBean>> getWBOrderBean(@Query("id") String id);

    /**
     * Detail of a maintenance order, keyed by the same single id query used by getWBOrderBean.
     */
    @GET("old/AppWorkerAction!maintDetail.action")
    Call<SimpleResp<WBOrderDetailBean>> getWBOrderDetailBean(@Query("id") String id);

    /**
     * 获取问题反馈类型
     */
    @GET("old/repairClassAction!treeList2.action")
    Call<SimpleListResp<TreeListBean>> getOrderType();


    /**
     * Form-encoded overload of the GET version above. Retrofit rejects a null map, a null key or a
     * null value with IllegalArgumentException, so drop empty entries before calling.
     */
    @FormUrlEncoded
    @POST("old/AppWorkerOrderAction!wxOrder.action")
    Call<SimpleResp<WXOrderBean>> getWXOrderBean(@FieldMap Map<String, String> map);

    /**
     * Takes the order id under the query name ro_id, not id, and returns a list of schedule
     * entries.
     */
    @GET("old/appRepairWorkOrderActiom!RepairWorkOrderSchedule.action")
    Call<SimpleListResp<WXScheduleBean>> repairWorkOrderSchedule(@Query("ro_id") String roId);

    /**
     * @Description 服务场景
     */
    @GET("old/appRepairWorkOrderActiom!RepairWorkOrderpending.action")
    Call<SimpleResp<WXOrderTableBean>> reapair_wo_table(@Query("ro_id") String ro_id,
                                                        @Query("status") int status);

    /**
     * @Description 变更状态
     */
    @GET("old/appRepairWorkOrderActiom!updateRepairWorkOrderStatus.action")
    Call<SimpleResp> wxOrderCheck(@Query("qr_code") String qrCode,
                                  @Query("ro_id") String roId, @Query("now") String now, @Query("order_category") String orderCategory, @Query("equipmentId") String userId);

    /**
     * The caller builds the RequestBody, so its content type and format are set there and Retrofit
     * sends it unchanged.
     */
    @POST("old/appRepairWorkOrderActiom!repairWorkOrderFinish.action")
    Call<SimpleResp> wxOrderCommit(@Body RequestBody body);


    /**
     * Returns the same DeviceMessageBean list type as getDeviceByName, but filtered by category id
     * instead of by name.
     */
    @GET("old/AppWorkerAction!queryDeviceByCategory.action")
    Call<SimpleListResp<DeviceMessageBean>> getDeviceByCategory(@Query("category_id") String categoryId);

    /**
     * All five parameters are primitive ints, so each is always sent, zero included. For example,
     * curPage=1 and row=10 produce "...?executeSearch=0&curPage=1&pageSize=0&maxPage=0&row=0" when
     * the other values are left at zero.
     */
    @GET("old/smDeviceAction!categoryManageList.action")
    Call<SimplePagedListResp<DeviceListBean>> getDeviceBean(@Query("executeSearch") int executeSearch,
                                                            @Query("curPage") int curPage,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("maxPage") int maxPage,
                                                            @Query("row") int row);

    /**
     * The int readFlag is always present in the URL; it cannot be omitted the way a null boxed
     * value can.
     */
    @GET("old/AppWorkerAction!getAppMessage.action")
    Call<SimpleListResp<AppMessageBean>> getAppMessage(@Query("read_flag") int readFlag);

    /**
     * @Description 获取最新版本信息
     */
    @GET("old/version/appVersion.txt")
    Call<SimpleResp<AppVersionBean>> getAppVersion();

    /**
     * @Description 获取代修工单列表
     */
    @GET("old/AppWorkerOrderAction!orderGrabbingHallList.action")
    Call<SimplePagedListResp<OrderHellBean>> getOrderHellBean(@Query("curPage") int curPage,
                                                              @Query("row") int row,
                                                              @Query("userId") String userId,
                                                              @Query("status") int status,
                                                              @Query("gdlx") Integer gdlx);


    /**
     * @Description 获取我的工单列表
     */
    @GET("old/AppWorkerOrderAction!orderGrabbingHallList.action")
    Call<SimplePagedListResp<OrderHellBean>> getMyOrderBean(@Query("curPage") int curPage,
                                                            @Query("row") int row,
                                                            @Query("userId") String userId,
                                                            @Query("flag") int flag);


    /**
     * @param status 用于判断公告还是巡检
     * @Description 获取我的工单列表
     */
    @GET("old/AppWorkerOrderAction!orderGrabbingHallList.action")
    Call<SimplePagedListResp<OrderHellBean>> getMyOrderBean(@Query("curPage") int curPage,
                                                            @Query("row") int row,
                                                            @Query("userId") String userId,
                                                            @Query("flag") int flag,
                                                            @Query("status") Integer status);

    /**
     * The payload is a list of plain strings rather than a bean. The int workStatus is always
     * sent.
     */
    @GET("old/workbenchAction!workingOrRest.action")
    Call<SimpleListResp<String>> getWorkingOrRest(@Query("workStatus") int workStatus, @Query("userId") String userId);


    /**
     * @Description 获取保修工单状态
     */
    @GET("old/AppWorkerAction!title.action")
    Call<SimpleListResp<WBOrderTableBean>> wb_wo_table(@Query("id") String id,
                                                       @Query("status") int status);


    /**
     * @Description 获取清单
     */
    @GET("old/AppWorkerAction!queryDeviceCategory.action")
    Call<SimpleListResp<QueryDeviceCategoryBean>> getDeviceCategory(@Query("code_level") int code_level);

    @GET("old/AppWorkerAction!queryDeviceCategory.action")
    Call<SimpleListResp<QueryDeviceCategoryBean>> getDeviceCategory(@Query("super_id") String super_id,
                                                                    @Query("code_level") int code_level);

    /**
     * Any null String argument is left out of the URL, while class_level is always sent. For
     * example, only communityId "c1" and class_level 1 give "?communityId=c1&class_level=1". The
     * single-argument overload below calls a different action and returns QueryDeviceCategoryBean.
     */
    @GET("old/AppWorkerAction!queryRepairClass.action")
    Call<SimpleListResp<QueryRepairClassBean>> getRepairClass(@Query("communityId") String communityId,
                                                              @Query("class_level") int class_level,
                                                              @Query("pid") String pid,
                                                              @Query("id") String id,
                                                              @Query("source_type") String source_type);
    /**
     * @Description 获取问题反馈列表
     */

    @GET("old/repairOrderAction!deviceList.action")
    Call<SimpleListResp<QueryDeviceCategoryBean>> getRepairClass(@Query("communityId") String communityId);

    /**
     * @Description 扫二维码获取工单
     */
    @GET("old/AppWorkerAction!queryDeviceById.action")
    Call<SimpleListResp<DeviceBean>> toDeviceById(@Query("qr_code") String qrCode);

    /**
     * @Description 扫二维码扫码
     */
    @GET("old/AppWorkerOrderAction!orderGrabbing.action")
    Call<SimpleResp> orderGrabbing(@Query("id") String id, @Query("workId") String workId, @Query("gdlx") int gdlx, @Query("bzgs") String bzgs, @Query("latitude") String latitude,
                                   @Query("longitude") String longitude);


    /**
     * @Description 扫二维码投单
     */
    @GET("old/AppWorkerAction!toHandle.action")
    Call<SimpleResp> toHandle(@Query("id") String Id,
                              @Query("mydata") String type,
                              @Query("executor_id") String executor_id,
                              @Query("supplement") String supplement,
                              @Query("device_id") String deviceId);


    /**
     * Device detail by id. The result is a single bean, not a list, unlike the category and name
     * lookups.
     */
    @GET("old/AppWorkerAction!deviceDetail.action")
    Call<SimpleResp<DeviceDetailBean>> deviceDetail(@Query("id") String id);

    /**
     * @Description 巡检反馈
     */
    @GET("old/AppWorkerOrderAction!xjOrderCheck.action")
    Call<SimpleResp> xjOrderCheck(@Query("id") String deviceId, @Query("type") int type,
                                  @Query("serialNum") String serialNum, @Query("now") String now, @Query("equipmentId") String userId);

    /**
     * The map values are Objects, so Retrofit turns each one into a string for the form field. As
     * with the other field map, a null map, key or value makes the call fail with
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("old/AppWorkerOrderAction!xjUpdateOrderComplete.action")
    Call<SimpleResp> xjOrderCommit(@FieldMap HashMap<String, Object> params);


    /**
     * maintDetailLog, findOrderLoglist and RepairWorkorderScheduleincept all return XJScheduleBean
     * but call different actions. This one and the third send ro_id, while findOrderLoglist sends
     * id.
     */
    @GET("old/AppWorkerAction!maintDetailLog.action")
    Call<SimpleResp<XJScheduleBean>> maintDetailLog(@Query("ro_id") String roId);

    /**
     * Order log list keyed by id, unlike its two neighbours, which key by ro_id.
     */
    @GET("old/AppWorkerOrderAction!findOrderLogList.action")
    Call<SimpleResp<XJScheduleBean>> findOrderLoglist(@Query("id") String orderId);

    /**
     * Returns a single XJScheduleBean, whereas repairWorkOrderSchedule on the same action class
     * returns a list of WXScheduleBean.
     */
    @GET("old/appRepairWorkOrderActiom!RepairWorkOrderScheduleIncept.action")
    Call<SimpleResp<XJScheduleBean>> RepairWorkorderScheduleincept(@Query("ro_id") String ro_id);

    /**
     * @Description 巡检日志投诉工单
     */
    @GET("old/AppWorkerAction!saveRepairOrder.action")
    Call<SimpleResp<String>> saveRepairOrder(@Query("communityId") String communityId, @Query("orderCategory") String orderCategory, @Query("repairAddress") String repairAddress, @Query("repairContent") String repairContent, @Query("picList") String picList, @Query("deviceId") String deviceId, @Query("create_time") String createTime, @Query("content_id") String contentId, @Query("partol_log_id") String partolLogId, @Query("postUser") String postUser, @Query("postUserPhone") String postUserPhone, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("equipmentId") String equipmentId);

    /**
     * @Description 指定维修时间
     */
    @GET("old/appRepairWorkOrderActiom!saveSubscribeTime.action")
    Call<SimpleResp> saveSubscribeTime(@Query("ro_id") String ro_id,
                                       @Query("subscribe_time_start") String subscribe_time_start,
                                       @Query("subscribe_time_end") String subscribe_time_end);


    /**
     * Takes an int id, unlike most endpoints here, which take ids as strings. The payload is a
     * plain string.
     */
    @GET("old/AppWorkerAction!updateMessage.action")
    Call<SimpleResp<String>> getUpdateMessage(@Query("id") int id);

    /**
     * GET variant of the submit action. Retrofit expands the List into repeated parameters, so
     * ["a.jpg","b.jpg"] becomes "picture=a.jpg&picture=b.jpg", and an empty list adds nothing. The
     * POST overload below sends a caller-built body to the same path.
     */
    @GET("old/AppWorkerAction!submit.action")
    Call<SimpleResp> wbSumbit(@Query("ro_id") String roId, @Query("status") int status,
                              @Query("upload_finish_time") String finishTime, @Query("complete_desc") String desc,
                              @Query("adress") String adress, @Query("picture") List<String> picList);


    /**
     * @Description 提交保修工单
     */
    @POST("old/AppWorkerAction!submit.action")
    Call<SimpleResp> wbSumbit(@Body RequestBody body);


    /**
     * @Description 保修改变状态
     */
    @GET("old/AppWorkerAction!GoBoard.action")
    Call<SimpleResp> wbOrderCheck(@Query("qr_code") String qrCode,
                                  @Query("id") String id, @Query("now") String now, @Query("equipmentId") String userId);

    /**
     * @Description 保养开始
     */
    @GET("old/appRepairWorkOrderActiom!StartProcessing.action")
    Call<SimpleResp> toWxUpdataStatus(@Query("ro_id") String roId);


    /**
     * @Description 保修开始
     */
    @GET("old/appRepairWorkOrderActiom!RepairWorkOrderUpdateStatus.action")
    Call<SimpleResp> wxUpdataStatus(@Query("ro_id") String roId);


    /**
     * Retrofit URL-encodes the name value, so spaces and non-ASCII characters are percent-escaped
     * before the request is sent.
     */
    @GET("old/AppWorkerAction!queryDevices.action")
    Call<SimpleListResp<DeviceMessageBean>> getDeviceByName(@Query("name") String name);


    /**
     * 获取工程信息列表
     */
    @GET("old/AppWorkerAction!queryProject.action")
    Call<SimpleListResp<ProjectBean>> queryProject();

    /**
     * Sends a caller-built body as-is. The same pattern is used by repairordersavefinshcategory,
     * updatecharges and deletecharges on this action class.
     */
    @POST("old/appRepairWorkOrderActiom!judgeChargesContent.action")
    Call<SimpleResp> judgechargescontent(@Body RequestBody body);


    /**
     * No parameters. Any filtering has to come from request state outside this interface, such as
     * headers added by the HTTP client.
     */
    @GET("old/AppWorkerAction!workerIn.action")
    Call<SimpleListResp<WorkerInBean>> getWorkerIn();


    /**
     * Posts a caller-built body to the finish-category action; the payload is not typed.
     */
    @POST("old/appRepairWorkOrderActiom!repairOrderSaveFinshCategory.action")
    Call<SimpleResp> repairordersavefinshcategory(@Body RequestBody body);

    /**
     * Charge updates go through a caller-built body; deletecharges below follows the same pattern
     * on another action.
     */
    @POST("old/appRepairWorkOrderActiom!updateCharges.action")
    Call<SimpleResp> updatecharges(@Body RequestBody body);


    /**
     * 收集经纬度
     */
    @GET("old/AppWorkerAction!saveLongitude.action")
    Call<SimpleResp> save_longitude(@Query("latitude") String latitude,
                                    @Query("longitude") String longitude,
                                    @Query("equipmentId") String equipmentId);

    /**
     * Overload of the String version above, sending the same query names to the same path.
     * Retrofit converts the doubles with their toString, so 31.2 is sent as "31.2", but a very
     * small value such as 0.0001 is sent as "1.0E-4".
     */
    @GET("old/AppWorkerAction!saveLongitude.action")
    Call<SimpleResp> save_longitude(@Query("latitude") double latitude,
                                    @Query("longitude") double longitude,
                                    @Query("equipmentId") String equipmentId);


    /**
     * No parameters; the result is a single DDYPhoneBean.
     */
    @GET("old/AppWorkerAction!dispatcher.action")
    Call<SimpleResp<DDYPhoneBean>> getDdyPhone();

    /**
     * @param body RequestBody
     * @return 删除费用
     */
    @POST("old/appRepairWorkOrderActiom!deleteCharges.action")
    Call<SimpleResp> deletecharges(@Body RequestBody body);


    @POST("api/equipmng/AppWorkerOrder/queryDeviceByQcCode")
    Call<SimpleResp<EquipmentRoomDeviceDetailBean>> getDevicebycode(@Query("qrCode") String code, @Query("type") String typecode);

    /**
     * Same query names as getDevicebycode, but it returns a list of ToOrderBean instead of one
     * device bean.
     */
    @POST("api/equipmng/AppWorkerOrder/queryOrderByQcCode")
    Call<SimpleListResp<ToOrderBean>> queryorderbyqccode(@Query("qrCode") String code, @Query("type") String type);


    /**
     * Workbench counters for one user, identified by the userId query.
     */
    @GET("old/workbenchAction!countData.action")
    Call<SimpleResp<WorkBenchDataBean>> getCountdata(@Query("userId") String userId);

    /**
     * payMoney is passed as a String, so the caller's formatting of the amount is sent exactly as
     * given. querystatus below takes the same roId and paySerialNumber.
     */
    @GET("api/equipmng/yjxRepairOrder/getCodeUrl")
    Call<SimpleResp<PayMentBean>> getpaycode(@Query("roId") String roId, @Query("payMoney") String payMoney, @Query("paySerialNumber") String paySerialNumber);

    /**
     * Takes the roId and paySerialNumber used by getpaycode and returns the same PayMentBean type.
     */
    @GET("api/equipmng/yjxRepairOrder/queryStatus")
    Call<SimpleResp<PayMentBean>> querystatus(@Query("roId") String roId, @Query("paySerialNumber") String paySerialNumber);


    /**
     * No parameters, even though the action name refers to an id.
     */
    @GET("old/AppWorkerAction!queryOrderListById.action")
    Call<SimpleListResp<MeOrderBean>> getQueryOrderList();

    /**
     * A GET with both the order id and the reading passed as query strings; the payload is not
     * typed.
     */
    @GET("old/AppWorkerOrderAction!updateOrderMeterReading.action")
    Call<SimpleResp> updateOrderMeterReading(@Query("id") String id, @Query("meterReading") String meterReading);
}
