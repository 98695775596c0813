/*
 * Holds the relative request paths that the app's network calls are built from, as string
 * constants grouped into static nested classes by feature: work orders, attendance, community
 * data, devices, patrol, visitors, parcels, parking, payments and service orders. The classes
 * share no state and define no methods, so constants can be read in any order without setup. Most
 * values carry neither host nor leading slash; one upload path in BasisUrl is absolute. Braced
 * segments such as {id} mark values a caller must replace. Some nested classes build values from a
 * private prefix constant, so editing that prefix moves every path derived from it.
 */
package com.braberel.manager.uitls;

/**
 * Every field here and in the nested classes is static final and set from a constant expression,
 * so each is a compile-time constant that Java inlines into the classes that read it; after
 * changing a value, those classes must be recompiled or they keep the old string.
 */
public class UrlConstant {

    /**
     * 登陆
     */
    public static final String LOGIN = "butler/login";

    /**
     * Sits at the top level next to LOGIN, under the butler/main/ path that BasisUrl.GET_MAIN,
     * getTinkerMessage and isCanPhoneLogin also use; it is read as
     * UrlConstant.QUERY_WATI_PROCESS_COUNT, with the name spelled exactly as declared.
     */
    public static final String QUERY_WATI_PROCESS_COUNT = "butler/main/queryWaitProcessCount";


    /**
     * Holds three path styles: Action!method.action paths under old/, REST-like paths under
     * api/equipmng/, and APPVERSION, which names a .txt file. The GET or POST in each doc comment
     * records the intended verb; the string itself carries none. Names that look alike can point
     * at different services, e.g. TO_QCCODE resolves to
     * old/AppWorkerAction!queryDeviceByQcCode.action while QUERYDEVICEBYQCCODE resolves to
     * api/equipmng/AppWorkerOrder/queryDeviceByQcCode. Segments such as appRepairWorkOrderActiom
     * must be kept exactly as spelled, because any rewrite changes the path that is requested.
     */
    public static class MainUrl{

        /**
         * 提示服务
         * GET
         */
        public static final String APP_MESSAGE = "old/AppWorkerAction!getAppMessage.action";

        /**
         * 获取支付二维码
         */
        public static final String GETPAYCODE = "api/equipmng/yjxRepairOrder/getCodeUrl";
        /**
         * 更新消息
         */
        public static final String UPDATE_MESSAGE= "old/AppWorkerAction!updateMessage.action";

        /**
         * 调度
         *
         * GET
         */
        public static final String DDY_PHONE = "old/AppWorkerAction!dispatcher.action";

        /**
         * 工单列表
         * GET
         */
        public static final String WB_ORDER = "old/AppWorkerOrderAction!wbOrder.action";

        /**
         * 工单查看
         * GET
         */
        public static final String WB_ORDER_CHECK = "old/AppWorkerAction!GoBoard.action";

        /**
         * 报修单开始工单接口
         * POST
         */
        public static final String WB_TO_SUBMIT = "old/AppWorkerAction!submit.action";

        /**
         * 待处理报修单
         * GET
         */
        public static final String WB_WO_TABLE = "old/AppWorkerAction!title.action";

        /**
         * 报修订单开始处理
         * POST
         */
        public static final String TO_HANDLE = "old/AppWorkerAction!toHandle.action";

        /**
         * 报修单订单明细
         * GET
         */
        public static final String WB_ORDER_D = "old/AppWorkerAction!maintDetail.action";

        /**
         * 惠民订单列表
         * GET
         */
        public static final String WX_ORDER = "old/AppWorkerOrderAction!wxOrder.action";

        /**
         *惠民订单处理
         * POST
         */
        public static final String WX_ORDER_CHECK="old/appRepairWorkOrderActiom!updateRepairWorkOrderStatus.action";
        /**
         *惠民订单提交
         * POST
         */
        public static final String WX_ORDER_COMMIT="old/appRepairWorkOrderActiom!repairWorkOrderFinish.action";


        /**
         *惠民订单订单状态改成为接收
         * POST
         */
        public static final String WX_ORDER_SCHEDULE="old/appRepairWorkOrderActiom!RepairWorkOrderSchedule.action";

        /**
         *把分配的工单修改状态
         * POST
         */
        public static final String TO_WX_UPDATASTATUS="old/appRepairWorkOrderActiom!StartProcessing.action";
         /**
         *把分配的工单修改状态
         * POST  接收订单
         */
        public static final String WXUPDATASTATUS="old/appRepairWorkOrderActiom!RepairWorkOrderUpdateStatus.action";
          /**
         *日志
         * GET
         */
          public static final String FIND_ORDER_LOGLIST="old/AppWorkerOrderAction!findOrderLogList.action";

         /**
         *提交维修类型
         * GET
         */
        public static final String REPAIRORDERSAVEFINSHCATEGORY="old/appRepairWorkOrderActiom!repairOrderSaveFinshCategory.action";



        /**
         * 根据分类id查找分类名
         * GET
         */
        public static final String ORDER_TYPE_CLASS = "old/repairClassAction!treeList2.action";

        /**
         * 获取维修单分类
         * GET
         */
        public static final String QUERY_REPAIR_CLASS = "old/AppWorkerAction!queryRepairClass.action";

        /**
         * 保存订单
         * POST
         */
        public static final String SAVE_REPAIR_ORDER = "old/AppWorkerAction!saveRepairOrder.action";

        /**
         * 获取公共列表
         * GET
         */
        public static final String QUERY_DEVICE_CATEGORY = "old/AppWorkerAction!queryDeviceCategory.action";

        /**
         * 根据设备分类获取设备列表
         * GET
         */
        public static final String QUERY_DEVICE_BY_CATEGORY = "old/AppWorkerAction!queryDeviceByCategory.action";

        /**
         * 根据设备id获取对象信息
         * GET
         */
        public static final String TO_DEVICE_ID = "old/AppWorkerAction!queryDeviceById.action";

        /**
         * 扫二维扫描结果
         * POST
         */
        public static final String TO_QCCODE = "old/AppWorkerAction!queryDeviceByQcCode.action";

        /**
         * 更新工单抄表读数
         * GET
         */
        public static final String UPDATE_ORDER_METER_READING = "old/AppWorkerOrderAction!updateOrderMeterReading.action";

        /**
         * 根据设备名称查询设备
         * GET
         */
        public static final String QUERY_DEVICE_BY_NAME = "old/AppWorkerAction!queryDevices.action";

        /**
         * 根据公告查询分类名
         *
         * GET
         */
        public static final String QUERY_PROJECT = "old/AppWorkerAction!queryProject.action";

        /**
         * 保存接单人经纬度
         * POST
         */
        public static final String SAVE_LONGITUDE = "old/AppWorkerAction!saveLongitude.action";

        /**
         *经纬定位请求
         * POST
         */
        public static final String WORKERIN = "old/AppWorkerAction!workerIn.action";

        /**
         *提交维修单子添加编辑
         * POST
         */
        public static final String UPDATECHARGES = "old/appRepairWorkOrderActiom!updateCharges.action";

        /**
        *删除维修单费用
        * POST
        */
        public static final String DELETECHARGES= "old/appRepairWorkOrderActiom!deleteCharges.action";

        /**
         *进入单子详情判断信息
         * GET
         */
        public static final String JUDGECHARGESCONTENT = "old/appRepairWorkOrderActiom!judgeChargesContent.action";

        /**
         *添加订单手工记录
         * POST
         */
        public static final String SAVE_SUBSCRIBE_TIME = "old/appRepairWorkOrderActiom!saveSubscribeTime.action";

        /**
         *版本信息
         * GET
         */
        public static final String APPVERSION = "old/version/appVersion.txt";

        /**
         * 巡检单列表
         * GET
         */
        public static final String XJ_ORDER = "old/AppWorkerOrderAction!xjOrder.action";

        /**
         * 巡检单开始巡检
         * GET
         */
        public static final String XJ_ORDER_CHECK = "old/AppWorkerOrderAction!xjOrderCheck.action";

        /**
         * 巡检单结束
         * POST
         */
        public static final String XJ_ORDER_COMMIT = "old/AppWorkerOrderAction!xjUpdateOrderComplete.action";

        /**
         * 订单大厅
         * GET
         */
        public static final String ORDER_GRABBING_HALL = "old/AppWorkerOrderAction!orderGrabbingHallList.action";

        /**
         * 抢单
         * GET
         */
        public static final String ORDER_GRABBING = "old/AppWorkerOrderAction!orderGrabbing.action";

        /**
         * 工作台
         * GET
         */
        public static final String COUNT_DATA = "old/workbenchAction!countData.action";

        /**
         * 设备详情
         * POST
         */
        public static final String DEVICE_DETAIL = "old/AppWorkerAction!deviceDetail.action";

        /**
         * 我的工单 日志、数据
         * GET
         */
        public static final String MAINT_DETAIL_LOG = "old/AppWorkerAction!maintDetailLog.action";

        /**
         *查询所有设备关联的分类项
         * GET
         */
        public static final String SMDEVICEACTION = "old/smDeviceAction!categoryManageList.action";

        /**
         * 查询空闲状态
         * POST
         */
        public static final String WORKING_OR_REST = "old/workbenchAction!workingOrRest.action";

        /**
         * 订单列表查询
         * POST
         */
        public static final String QUERY_ORDER_LIST = "old/AppWorkerAction!queryOrderListById.action";

        /**
         * Unlike its neighbours it has no doc comment naming a verb; it shares the
         * api/equipmng/yjxRepairOrder/ segment with GETPAYCODE rather than the old/ prefix used by
         * most of MainUrl.
         */
        public static final String QUERYSTATUS = "api/equipmng/yjxRepairOrder/queryStatus";
        /**
         *待处理维修工单
         * POST
         */
        public static final String REPAIR_WO_TABLE = "old/appRepairWorkOrderActiom!RepairWorkOrderpending.action";

        /**
         * 设备查看
         * POST
         */
        public static final String REPAIR_ORDER_ACTION = "old/repairOrderAction!deviceList.action";
        /**
         * 设备派工
         * POST
         */
        public static final String REPAIR_WORK_ORDER = "old/appRepairWorkOrderActiom!RepairWorkOrderScheduleIncept.action";


        //设备巡检列表api
        public static final String PATROLLIST="api/equipmng/AppWorkerOrder/patrollist";
        //设备维修列表api
        public static final String REPAIRLIST="api/equipmng/AppWorkerOrder/repairlist";
        //扫一扫获取订单明细
        public static final String QUERYORDERBYQCCODE="api/equipmng/AppWorkerOrder/queryOrderByQcCode";
        //扫一扫获取设备明细
        public static final String QUERYDEVICEBYQCCODE="api/equipmng/AppWorkerOrder/queryDeviceByQcCode";
        //设备维保列表
        public static final String MAINTLIST="api/equipmng/AppWorkerOrder/maintlist";



    }

    /**
     * 考勤打卡
     */
    public static class ClockInUrl {
        // 查询打卡状态
        public static final String CHECK_PUNCH_IN_STATUS = "attendance/checkPunchinStatus";

        // 保存打卡记录
        public static final String SAVE_RECORDS = "attendance/saveRecord";

        // 查询月度打卡记录
        public static final String SELECT_MONTH_RECORD = "attendance/selectMonthlyRecord";

        // 查看打卡详情
        public static final String VIEW_PUNCH_IN_DETAIL = "attendance/viewPunchinDetail";

        // 查看打卡类型
        public static final String VIEW_PUNCH_IN_TYPE = "attendance/viewPunchinType";
    }

    /**
     * 社区资料
     */
    public static class BasisUrl {
        // 社区资料-上传图片
        public static final String UPLOAD_IMAGE = "https://api-dev.example/old/AppWorkerAction!uploadPic.action";
        // 社区选项数据-获取所有单元面板
        public static final String GET_BUILDING_BY_INDEX = "butler/community/listBuildingByIndex";
        // 社区选项数据-根据单元获取所有房间
        public static final String GET_ROOM_BY_UNIT = "butler/community/listRoomByUnit";
        // 社区选项数据-获取楼栋全部信息
        public static final String GET_BUILD_ALL_INFO = "butler/community/listBuildingInfoByIndex";
        // 创建个人业主信息
        public static final String ADD_OWNER = "butler/owner/addOwner";

        // 查询所有邀请人
        public static final String GET_INVITER = "butler/owner/inviterList";

        // 查询所有邀请人，包含派遣人员
        public static final String GET_INVITER_INCLUDE_EXP = "butler/owner/inviterListIncludeExpUsers";

        // 获取首页模块
        public static final String GET_MAIN = "butler/main/models";

        // 修改登录密码
        public static final String MODIFY_PSW = "butler/user/modifyPassword";

        // 重置消息数目接口
        public static final String RESET_NOTICE = "butler/notice/resetNoticeCnt";

        // 获取门铃列表
        public static final String GET_GROUP_MENU = "butler/device/groupList";
        // 根据地址获取业主
        public static final String GET_OWNER_BY_ADDRESS = "butler/owner/getOwnerListByAddress";
        // 根据手机号获取
        public static final String GET_OWNER_BY_MOBILE = "butler/owner/getOwnerListByMobile";

        // 意见建议提交
        public static final String FEEDBACK_SUBMIT = "butler/advice/submit";

        // 意见建议-待解决问题
        public static final String FEEDBACK_SUGGEST = "butler/advice/submitAdvice";


        /**
         * The lower camel-case name breaks the upper-case style of the other constants but is
         * still a static final constant; its path sits under butler/main/ like GET_MAIN.
         */
        public static final String getTinkerMessage = "butler/main/getAppPatch";

        /**
         * Go by the value rather than the name: it resolves to butler/main/isSupportCaptchaLogin.
         */
        public static final String isCanPhoneLogin = "butler/main/isSupportCaptchaLogin";
    }

    /**
     * Device paths under deviceBase/. Four of them (GET_DEVICE_RECORDS, GET_DEVICE_CARE_INFO,
     * GET_DEVICE_PATROL and GET_DEVICE_BASE) embed {deviceId}, which must be replaced with a real
     * id before the path names a single device; e.g. device 15 gives deviceBase/deviceSimple/15.
     * The other five contain no placeholder.
     */
    public static class ParameterUrl {
        // 获取设备信息列表
        public static final String GET_DEVICE_LIST = "deviceBase/listDeviceInfo";

        // 获取维修历史记录
        public static final String GET_DEVICE_RECORDS = "deviceBase/repairRecords/{deviceId}";

        // 获取设备保养参数信息
        public static final String GET_DEVICE_CARE_INFO = "deviceBase/deviceMaintParamsById/{deviceId}";

        // 获取设备分类列表
        public static final String GET_DEVICE_CATEGORY = "deviceBase/listCategory";

        // 获取巡检输入信息
        public static final String GET_DEVICE_PATROL = "deviceBase/devicePatrolInfo/{deviceId}";

        // 获取设备基本信息
        public static final String GET_DEVICE_BASE = "deviceBase/deviceSimple/{deviceId}";

        // 获取经纬度
        public static final String GET_DEVICE_LATITUDE = "deviceBase/getDeviceLatitude";

        // 根据二维码获取对象信息
        public static final String GET_DEVICE_BY_QRCODE = "deviceBase/deviceInfoByQRCode";

        // 批量修改设备基本信息
        public static final String UPDATE_DEVICE_BASE = "deviceBase/updateList";

    }

    /**
     * GET_PATROL_DETAIL holds two placeholders whose order matters: deviceId 7 and patrolId 42
     * give devicePatrol/patrolLogDetail/7/42, and swapping them addresses a different record.
     * ASSIGN_TASKS and GET_EXECUTOR_LIST reuse simple names that also exist in MaintUrl and, for
     * GET_EXECUTOR_LIST, in Inspection, each with a different prefix. Qualify them by class,
     * because statically importing two fields with the same simple name makes any unqualified use
     * ambiguous.
     */
    public static class PatrolUrl {
        // 获取巡检单列表
        public static final String GET_PATROL_LIST = "devicePatrol/listPatrolLog";

        // 获取非联网设备巡检单列表
        public static final String GET_PATROL_LOG_LIST = "devicePatrol/listNonnetPatrolLog";

        // 获取巡检单分组类型信息
        public static final String GET_PATROL_TYPE_GROUP = "devicePatrol/listTypeGroup";

        // 获取巡检单详情
        public static final String GET_PATROL_DETAIL = "devicePatrol/patrolLogDetail/{deviceId}/{patrolId}";

        // 提交巡检意见
        public static final String PATROL_FEEDBACK = "devicePatrol/feedback";

        // 批量派遣
        public static final String ASSIGN_TASKS_ALL = "devicePatrol/task/allRedeploy";

        // 单独派遣
        public static final String ASSIGN_TASKS = "devicePatrol/task/redeploy";

        //获取可派遣人员列表
        public static final String GET_EXECUTOR_LIST = "devicePatrol/permission/user/list";
    }

    /**
     * Mirrors PatrolUrl under deviceMaint/, and ASSIGN_TASKS and GET_EXECUTOR_LIST keep the same
     * names and the same task/redeploy and permission/user/list suffixes; only the first segment
     * differs. GET_MAINT_DETAIL needs {maintId} replaced, e.g. maintId 3 gives
     * deviceMaint/detail/3.
     */
    public static class MaintUrl {
        // 获取维修单列表
        public static final String GET_MAINT_LIST = "deviceMaint/listMaintLog";

        // 获取维修单详情
        public static final String GET_MAINT_DETAIL = "deviceMaint/detail/{maintId}";

        // 维修单处理提交
        public static final String MAINT_FEED_BACK = "deviceMaint/feedback";

        // 获取维修记录
        public static final String GET_MAINT_RECORDS = "deviceMaint/records";

        // 单独派遣
        public static final String ASSIGN_TASKS = "deviceMaint/task/redeploy";

        //获取可派遣人员列表
        public static final String GET_EXECUTOR_LIST = "deviceMaint/permission/user/list";
    }

    /**
     * The placeholder in UPDATE_METER is spelled {meterID} with a capital ID, unlike the
     * {deviceId} style elsewhere; any code that replaces placeholders by name has to use this
     * exact spelling, e.g. meter 9 gives device/meterData/9.
     */
    public static class PanelUrl {
        // 抄表项-获取面板列表
        public static final String GET_PANEL_LIST = "device/meterList";

        // 抄表项-获取图表展示的抄表复杂数据
        public static final String GET_READ_METER_LIST = "device/completeMeterList";

        // 抄表项-获取面板类型数量等信息
        public static final String GET_TYPE_MENU = "device/panelTypeMenu";

        // 抄表项-更新面板读数
        public static final String UPDATE_METER = "device/meterData/{meterID}";

        // 抄表项-判断面板以及施工是否可以提交
        public static final String CAN_UPDATE_READING = "device/canUpdateReading";
    }

    /**
     * GET_LIST and SAVE_BASE_INFO hold the same string, decoration, so the constant alone cannot
     * tell the two operations apart; whatever differs must come from the request the caller
     * builds. Paths of the same shape use different placeholder names: GET_STAFF uses
     * decoration/{id}/staff and ADD_PERSON uses decoration/{decorationId}/staff, while
     * DELETE_PERSON uses {id} and GET_PERSON_INFO uses {staffId} under decoration/staff/. For
     * example, UPDATE_PERSON with id 5 becomes decoration/staff/5/update.
     */
    public static class DecorationUrl {
        // 装修-获取日志
        public static final String GET_LOG = "decoration/log/{pointId}";

        // 装修-获取装修申请列表
        public static final String GET_LIST = "decoration";

        // 装修-获取当前进入装修的状态ID
        public static final String IS_DECORATING = "decoration/decorating";

        // 装修-保存基础信息
        public static final String SAVE_BASE_INFO = "decoration";

        // 装修-更新基础信息
        public static final String UPDATE_BASE_INFO = "decoration/{id}/update";

        // 装修-阶段设置-获取装修阶段
        public static final String GET_STAGE = "decoration/category";

        // 装修-阶段设置-获取基本信息施工单位，入场联系人，安全负责人，值班人等信息
        public static final String GET_CONSTRUCTION = "decoration/{id}/construction";

        // 装修-阶段设置-添加/更新施工单位，入场联系人，安全负责人，值班人等信息
        public static final String ADD_UPDATE_CONSTRUCTION = "decoration/{id}/mode";

        // 装修-阶段设置-获取装修附件图片
        public static final String GET_APPLY_INFO = "decoration/{id}/applyAnnexies";

        // 装修-阶段设置-添加整治附件图片
        public static final String ADD_IMGS = "decoration/{id}/annex";

        // 装修-阶段设置-删除整治附件图片
        public static final String DELETE_IMGS = "decoration/annex";

        // 装修-阶段设置-添加联系人
        public static final String ADD_PERSON = "decoration/{decorationId}/staff";

        // 装修-阶段设置-删除联系人
        public static final String DELETE_PERSON = "decoration/staff/{id}";

        // 装修-阶段设置-更新联系人
        public static final String UPDATE_PERSON = "decoration/staff/{id}/update";

        // 装修-阶段设置-获取联系人详情
        public static final String GET_PERSON_INFO = "decoration/staff/{staffId}";

        // 装修-阶段设置-获取基础信息安全人员值班信息
        public static final String GET_STAFF = "decoration/{id}/staff";

        // 装修-阶段设置-获取装修完成情况
        public static final String GET_COMPLETE_SITUATION = "decoration/{id}/situation";

        // 装修-阶段设置-整改复查-获取当前整改复查的装修任务列表
        public static final String GET_STATE_POINT = "decoration/inspect/log";

        // 装修-阶段设置-整改复查-获取当前装修任务日志的异常申报详情列表
        public static final String GET_ERROR_REPORT_LIST = "decoration/execption/{logId}";

        // 装修-阶段设置-整改复查-整改复查-提交复查结果
        public static final String INSPECTION = "decoration/inspection";
    }

    /**
     * PASS_CODE and UPDATE_CODE_VALID are the identical string butler/visitor/code, so the two
     * operations differ only in how the caller sends the request; INVALID_CODE is a separate path
     * under butler/visitor/staff/. Four constants (UPDATE_PLATE, VISITOR_LEAVE, GET_CODE_DETAIL
     * and GET_VISITOR_DETAIL) need {visitorId} replaced; GET_CODE_DETAIL extends the shared code
     * path, so visitor 21 gives butler/visitor/code/21.
     */
    public static class VisitorUrl {
        // 访客信息列表
        public static final String GET_VISITOR_INFO_LIST = "butler/visitor/infoList";

        // 创建/修改访客信息
        public static final String PASS_CODE = "butler/visitor/code";

        // 访客临时通道状态的启动与停止
        public static final String CHANGE_CAR_TO_PERSON_VISIT = "butler/visitor/car/status";

        // 上传车牌
        public static final String UPDATE_PLATE = "butler/visitor/plateNumber/{visitorId}";

        // 更改访客状态为离开
        public static final String VISITOR_LEAVE = "butler/visitor/leaving/{visitorId}";

        // 取消通行码
        public static final String UPDATE_CODE_VALID = "butler/visitor/code";

        // 获取访客激活信息
        public static final String GET_CODE_DETAIL = "butler/visitor/code/{visitorId}";

        // 下发激活信息
        public static final String ACTIVE_CODE = "butler/visitor/activation";

        // 访客信息详情
        public static final String GET_VISITOR_DETAIL = "butler/visitor/info/{visitorId}";

        // 费用结账
        public static final String CONFIRM_PARKING_PAYMENT = "butler/visitor/park/sure/pay";

        // 有通过状态的取消费用计算
        public static final String STOP_PARKING_BILLING = "butler/visitor/park/stop/charge";

        // 入场状态费用计算
        public static final String FREE_PARKING = "butler/visitor/free/park/car";

        // 无通行码有时间的 取消通行码
        public static final String INVALID_CODE = "butler/visitor/staff/code";
    }

    /**
     * REGISTER_VISITOR and POST_VERIFIED_OCR are both kept as distinct paths, marked old and new
     * in their comments. GET_VISITOR_BY_ID_CARD puts the {idCard} value directly into the path
     * rather than into a query.
     */
    public static class CheckInUrl {
        // Ocr识别图片身份信息
        public static final String GET_VISITOR_OCR = "butler/visitor/ocr";

        // 后台注册访客（旧）
        public static final String REGISTER_VISITOR = "butler/visitor/registration";

        // 后台注册访客（新）
        public static final String POST_VERIFIED_OCR = "butler/verified/ocr";

        // 搜索来访记录
        public static final String GET_VISITOR_BY_ID_CARD = "butler/visitor/idCard/{idCard}";
    }

    /**
     * ADD_OWNER here resolves to butler/owner/saveOwnerInfo, while BasisUrl.ADD_OWNER resolves to
     * butler/owner/addOwner; the simple names collide, so always reference them through their
     * class.
     */
    public static class OwnerUrl {
        // 注册业主列表（不包含停车业主、非注册业主）
        public static final String GET_OWNER_LIST = "butler/owner/ownerSearch";

        // 获取业主详情
        public static final String GET_OWNER_DETAIL = "butler/owner/getOwnerDetail";

        // 获取没有注册的房间数
        public static final String GET_NO_REGISTER_ROOM = "butler/community/getNoRegisterRoom";

        // 更新业主信息
        public static final String UPDATE_OWNER = "butler/owner/modifyOwnerInfo";

        // 批量审核业主信息
        public static final String OWNER_AUDIT = "butler/owner/auditOwnerInfo";

        // 获取系统提供的标签
        public static final String GET_ALL_LABEL = "butler/label/getLabelList";

        // 添加个人标签
        public static final String ADD_LABEL = "butler/label/addLabel";

        // 判断个人标签上是否重复
        public static final String IS_LABEL_EXIT = "butler/label/isLabelExists";

        // 创建非注册用户
        public static final String ADD_OWNER = "butler/owner/saveOwnerInfo";
    }

    /**
     * CHECK_IN_EXP and GET_EXP_LIST share the string express, and so differ only in the request
     * built around them. The {id} sits in different positions: id 12 gives express/12/location for
     * MODIFY_LOCATION but express/reset/12 for RESET, so each template must be filled as written
     * rather than by appending the id.
     */
    public static class ExpUrl {
        // 校验快递单号与快递公司是否匹配
        public static final String CHECK_FIRM = "express/getExpressNumberWhetherMatch";

        // 快递登记
        public static final String CHECK_IN_EXP = "express";

        // 根据快递单号获取快递公司列表
        public static final String GET_COMPANY_BY_EXP_NUM = "express/getExpCompanyListByExpNum";

        // 通过Code获取快递详情
        public static final String GET_EXP_BY_CODE = "express/code/{code}";

        // 通过ID获取快递详情
        public static final String GET_EXP_BY_ID = "express/{id}";

        // 获取快递列表
        public static final String GET_EXP_LIST = "express";

        // 快递是否已存在
        public static final String IS_EXP_EXIST = "express/exist";

        // 修改存放位置
        public static final String MODIFY_LOCATION = "express/{id}/location";

        // 重置
        public static final String RESET = "express/reset/{id}";

        // 签收
        public static final String SIGN_DELIVERY = "express/receipt";
    }

    /**
     * Most paths sit under maillist/, but GET_ORGS uses address/, ADDRESS_BOOK_PERMISSION uses
     * user/, and GET_COMPANY_NAME and ADD_EXTERNAL are single segments with no directory at all.
     */
    public static class AddressBookUrl {
        // 区域列表
        public static final String GET_COMPANY_ORGS = "maillist/getRegionList";

        // 社区公司列表
        public static final String GET_COMMUNITY_LIST = "maillist/getCommunityInfoList";

        // 获取租户列表
        public static final String GET_TENANT_LIST = "maillist/getTenantInfoList";

        // 二级组织
        public static final String GET_ORGS = "address/list";

        // 根据组织机构下的通讯录
        public static final String GET_CONTACTS = "maillist/getMaillistByType";

        // 获取公司名字
        public static final String GET_COMPANY_NAME = "getCompanyName";

        // 获取业主数据
        public static final String GET_OWNER_CONTACTS = "maillist/ownerList";

        // 搜索
        public static final String SEARCH_MAILLIST = "maillist/getMaillistByName";

        //获取权限
        public static final String ADDRESS_BOOK_PERMISSION = "user/getAddressBookPermission";

        //新增外部通讯录
        public static final String ADD_EXTERNAL = "saveOutMaillist";
    }


    /**
     * All three paths are under notice/; the list constant's name is GET__NOTICE_LIST with two
     * underscores, and references must use that exact spelling.
     */
    public static class Notice {
        // 获取公告列表
        public static final String GET__NOTICE_LIST = "notice/list";

        // 阅读信息回调
        public static final String READ_NOTICE = "notice/isread";

        // 获取公告详情
        public static final String GET_NOTICE_DETAIL = "notice/detail";

    }

    /**
     * The two paths differ only in their first segment, home/ against my/, both ending in
     * application.
     */
    public static class AllApps {
        // 获取所有应用
        public static final String GET_ALL_APPS = "home/application";

        // 设置我的应用
        public static final String SET_MY_APP = "my/application";
    }

    /**
     * 热门活动
     */
    public static class HotActivities {
        // 活动报名
        public static final String ACTIVE_SIGN = "wgHotActiveActionV36!saveHotActiveSignup.action";

        // 报名用户信息
        public static final String LEADER_ACTIVE_INFO = "wgHotActiveActionV36!getHotActiveApplySignupUser.action";

        // 报名用户列表
        public static final String LEADER_ACTIVE_LIST = "wgHotActiveActionV36!getHotActiveSignupUserList.action";

        // 活动列表
        public static final String LEADER_ACTIVE_TYPE_LIST = "wgHotActiveActionV36!getHotActiveList.action";

        // 扫码获取参与人信息
        public static final String SCAN_ACTIVE_PART_INFO = "wgHotActiveActionV36!getHotActiveApplyUserByQrcode.action";
    }

    /**
     * Groups shared-parking paths; seven of them carry {id}, so order 30 with LET_OUT gives
     * sharedPark/order/30/out and with MONEY_DETAILS gives sharedPark/order/30/details.
     */
    public static class SharedParking {
        /**
         * Written without a trailing slash, and each derived suffix starts with one, so
         * "sharedPark" + "/order/overtime" yields sharedPark/order/overtime. Being private, it is
         * invisible outside this class. VISITOR_LIST, REGISTER_CAR_VISIT and QUERY_VISIT_RECORD
         * are spelled literally under visitor/, so changing the prefix leaves those three as they
         * are.
         */
        private static final String PREFIX = "sharedPark";

        // 共享车位记录列表
        public static final String SHARED_CARPORT_LIST = PREFIX + "/space";

        // 获取所有车辆停放信息
        public static final String ALL_PARKING_LIST = PREFIX + "/order";

        // 获取所有超时车辆停放信息
        public static final String OVERDUE_PARKING_LIST = PREFIX + "/order/overtime";

        // 停放金额详情
        public static final String MONEY_DETAILS = PREFIX + "/order/{id}/details";

        // 访客信息
        public static final String VISITOR_LIST = "visitor/infoList";

        // 登记车辆订单的访客
        public static final String VISITOR = PREFIX + "/order/{id}/visitor";

        // 修正驶离时间
        public static final String CORRECT_OUT_TIME = PREFIX + "/order/{id}/outReset";

        // 放入
        public static final String LET_INT = PREFIX + "/order/{id}/in";

        // 迎出
        public static final String LET_OUT = PREFIX + "/order/{id}/out";

        // 停车指引列表
        public static final String PARKING_INSTRUCTION = PREFIX + "/project/instruction";

        // 根据车牌号获取订单
        public static final String PARKING_DETAIL_BY_PLATENUMBER = PREFIX + "/order/carNum";

        // 根据code获取订单
        public static final String PARKING_DETAIL_BY_CODE = PREFIX + "/order/code";

        // 根据访客Id获取订单
        public static final String PARKING_DETAIL_BY_VISIT_ID = PREFIX + "/order/visitor";

        // 根据id获取订单
        public static final String PARKING_DETAIL_BY_ID = PREFIX + "/order/{id}";

        // 访客登记车辆
        public static final String REGISTER_CAR_VISIT = "visitor/sharepark/registration";

        // 获取查询出入记录列表
        public static final String QUERY_VISIT_RECORD = "visitor/ocrinfo";
    }

    /**
     * Follows the same layout as ExpUrl but under deposit/: DEPOSIT serves as the list path,
     * DEPOSIT_DETAIL_BY_ID takes {id}, and DEPOSIT_DETAIL_BY_CODE takes {code} after a literal
     * code segment, e.g. deposit/code/AB1 for code AB1.
     */
    public static class ExpressDeposit {
        // 获取快递列表
        public static final String DEPOSIT  = "deposit";

        // 通过ID获取快递详情
        public static final String DEPOSIT_DETAIL_BY_ID  = "deposit/{id}";

        // 通过Code获取快递详情
        public static final String DEPOSIT_DETAIL_BY_CODE  = "deposit/code/{code}";

        // 快递领取
        public static final String DEPOSIT_PICKUP = "deposit/pickup/{id}";

    }
    /**
     * Declared final, so it cannot be subclassed; like the other holders it is only read through
     * its static fields.
     */
    public static final class Inspection {
        /**
         * Every public path in Inspection is derived from this prefix with a leading-slash suffix,
         * e.g. DETAIL becomes inspect/detail/{logId}. Its bulk-assign suffix is task/redeployAll,
         * not the allRedeploy spelling used in PatrolUrl, so the two must not be swapped.
         */
        private static final String PREFIX = "inspect";

        // 巡检管理界面
        public static final String TO_INSPECT_LIST = PREFIX + "/manage";

        // 待巡检列表
        public static final String INPSECTED_LIST = PREFIX + "/finish/task";

        // 巡检详情
        public static final String DETAIL = PREFIX + "/detail/{logId}";

        // 巡检意见反馈
        public static final String FEEDBACK = PREFIX + "/feedback";

        // 分配单个任务的可执行人
        public static final String ASSIGN_TASKS_SOME = PREFIX + "/task/redeploy";

        // 批量分配任务
        public static final String ASSIGN_TASKS_ALL = PREFIX + "/task/redeployAll";

        //获取可执行人员集合
        public static final String GET_EXECUTOR_LIST = PREFIX + "/permission/user/list";

    }

    /**
     * Electronic patrol paths; POINT_LOG_DETAIL, ROUTE_LOG_DETAIL and IS_NORMAL_LIST each carry
     * one placeholder, named {pointLogId}, {routeLogId} and {pointId}.
     */
    public static class EPatrol {
        /**
         * All nine public constants in EPatrol are built on this prefix, so renaming it moves
         * every path in the class, e.g. CHECK_POINT becomes electronicPatrol/dot.
         */
        private static final String PREFIX = "electronicPatrol";

        // 巡更点列表
        public static final String POINT_LIST = PREFIX + "/pointList";

        // 巡更点记录列表
        public static final String POINT_CHECK_LIST = PREFIX + "/dotList";

        // 巡更轨迹列表
        public static final String ROUTE_LOG_LIST = PREFIX + "/routeLogList";

        // 接管任务
        public static final String TAKE_OVER_TASK = PREFIX + "/execute";

        // 打点接口
        public static final String CHECK_POINT = PREFIX + "/dot";

        // 重点上报列表
        public static final String KEY_POINT_REPORT_LIST = PREFIX + "/reportList";

        // 巡更点详情
        public static final String POINT_LOG_DETAIL = PREFIX + "/pointLogDetail/{pointLogId}";

        // 轨迹详情
        public static final String ROUTE_LOG_DETAIL = PREFIX + "/routeLogDetail/{routeLogId}";

        // 点状况详情
        public static final String IS_NORMAL_LIST = PREFIX + "/isNormalList/{pointId}";
    }

    /**
     * 违章停车
     */
    public static class IllegalParking {
        /**
         * All five public constants in IllegalParking derive from this prefix, e.g.
         * FETCH_OFFENCE_CONTACT becomes park/offenceContact/{id}; it is unrelated to the park
         * segments spelled out in VisitorUrl.
         */
        private static final String PREFIX = "park";

        // 添加处理结果
        public static final String ADD_HANDLE_RESULT = PREFIX + "/handleResult";

        // 违章相册列表
        public static final String FETCH_OFFENCE_ALBUM_LIST = PREFIX + "/offenceAlbumList";

        // 违章联系人
        public static final String FETCH_OFFENCE_CONTACT = PREFIX + "/offenceContact/{id}";

        // 违章搜索列表
        public static final String FETCH_OFFENCE_SEARCH_LIST = PREFIX + "/offenceSearchList";

        // 上传违章数据
        public static final String UPLOAD_OFFENCE_DATA = PREFIX + "/offenceData";
    }


    /**
     * Declared final, like Inspection; its paths cover report lists and the different kinds of
     * submitted report.
     */
    public static final class Report {
        /**
         * Private, so ServiceOrder and BusinessOrder cannot reuse it and spell their reporting/
         * paths out in full; changing it affects only Report, e.g. ADD_DEVICE_WARNING_REPORT
         * becomes reporting/device/warning.
         */
        private static final String PREFIX = "reporting";

        // 我的上报
        public static final String REPORT_LIST = PREFIX + "/fetchMineReportList";

        // 新增设备上报
        public static final String ADD_DEVICE_REPORT = PREFIX + "/addDeviceReport";

        // 申请工单上报
        public static final String ADD_ORDER_REPORT = PREFIX + "/addReport";

        // 巡察上报
        public static final String ADD_INSPECT_REPORT = PREFIX + "/addInspectReport";

        // 电子巡更上报
        public static final String ADD_EPATROL_REPORT = PREFIX + "/addElectronicPatrolReport";

        // 上报种类
        public static final String ORDER_TYPE = PREFIX + "/selectOrderType";

        // 设备上报
        public static final String ADD_DEVICE_WARNING_REPORT = PREFIX + "/device/warning";
    }

    /**
     * Most paths are under estates/, while the owner lookup by room sits under owner/;
     * CREATE_ORDER resolves to estates/listEstatesPaymentPayType, so go by the string rather than
     * the name.
     */
    public static class LivingPayment {
        // 查询缴费状态
        public static final String GET_PAYMENT_DETAIL = "estates/listEstatesPaymentDetail";

        // 按年查询房间缴费列表
        public static final String GET_YEAR_PAYMENT = "estates/listEstatesPayment ";

        // 查询缴费明细
        public static final String GET_BILL_DETAIL = "estates/getEstatesDetailByMonth";

        // 根据房间id获取业主信息
        public static final String GET_OWNER_BY_ROOMID = "owner/getOwnerWithAssetByRoomId ";

        // 查询缴费项目信息
        public static final String CHARGEITEM = "estates/listEstatesPaymentChargeItem";

        // 下单
        public static final String CREATE_ORDER = "estates/listEstatesPaymentPayType";

        // 根据订单号查询订单信息
        public static final String ORDER_DETAIL = "estates/getEstatesOrderDetail";

        // 查询订单列表
        public static final String ORDERLIST = "estates/listEstatesOrder";

        // 改变订单支付状态
        public static final String PAY = "estates/pay";
    }

    /**
     * 商业工单
     */
    public static class BusinessOrder {
        // 开始处理
        public static final String ACCEPT_AND_DEAL_ORDER = "operateOrder/orderStartDispose";

        // 接受工单
        public static final String ACCEPT_ORDER = "operateOrder/orderReceiving";

        // 稍后处理
        public static final String ACCEPT_ORDER_AND_DEAL_LATER = "operateOrder/orderLaterDispose";

        // 添加进度反馈
        public static final String ADD_PROGRESS_FEEDBACK = "reporting/feedbackInfo";

        // 填写/修改回访记录
        public static final String ADD_REVISIT_RECORD = "reporting/callbackInfo";

        // 关闭工单
        public static final String CLOSE_ORDER = "operateOrder/orderClose";

        // 派遣时接收人列表
        public static final String DEALER_LIST = "operateOrder/getDistributeList";

        // 处理工单：不需要解决方案时
        public static final String DEAL_ORDER = "operateOrder/orderDispose";

        // 工单详情
        public static final String DETAIL = "operateOrder/queryCaseDetail";

        // 处理工单
        public static final String FINISH_ORDER = "operateOrder/orderFinish";

        // 商业工单列表
        public static final String MAIN_LIST = "order/bussiness/list";

        // 我的商业工单列表
        public static final String MY_ORDER_LIST = "my/order/bussiness";

        // 转交协助工单
        public static final String SEND_ORDER = "operateOrder/orderRedeployOther";

        // 门店列表
        public static final String STORE_LIST = "user/account/auth/store";

        // 转交工单
        public static final String TRANSFER_ORDER = "operateOrder/orderRedeploy";

        // 工单状态
        public static final String WORK_ORDER_FLOW = "operateOrder/queryTaskList";

        /**
         * Only UrlConstant can call this private constructor, so code outside it can use
         * BusinessOrder only through its static fields.
         */
        private BusinessOrder() {
        }
    }

    /**
     * Many values equal BusinessOrder's: WORK_ORDER_FLOW, CLOSE_ORDER, ACCEPT_ORDER, the two later
     * and start-dispose paths, DEAL_ORDER, FINISH_ORDER, TRANSFER_ORDER, SEND_ORDER and both
     * reporting/ paths. DISTRIBUTE_LIST equals BusinessOrder.DEALER_LIST, and SERVICE_ORDER_DETAIL
     * equals BusinessOrder.DETAIL. The two classes hold separate copies, so editing one leaves the
     * other unchanged.
     */
    public static final class ServiceOrder {
        /**
         * Derived values join it with a leading slash, e.g. ACCEPT_ORDER becomes
         * operateOrder/orderReceiving. SERVICE_ORDER_LIST and SERVICE_ORDER_DETAIL spell
         * operateOrder/ literally instead of using this constant, so renaming it would not move
         * those two.
         */
        private static final String OPERATE_ORDER = "operateOrder";

        // 服务工单状态
        public static final String WORK_ORDER_FLOW = OPERATE_ORDER + "/queryTaskList";

        // 服务工单派遣时接收人列表
        public static final String DISTRIBUTE_LIST = OPERATE_ORDER + "/getDistributeList";

        // 添加进度反馈
        public static final String ADD_PROGRESS_FEEDBACK = "reporting/feedbackInfo";

        // 服务工单概览
        public static final String CASE_TYPE_LIST = "order/getCaseType";

        // 服务工单列表
        public static final String SERVICE_ORDER_LIST = "operateOrder/queryCaseList";

        // 我的服务工单列表
        public static final String MY_SERVICE_ORDER_LIST = "operateOrder/queryMyCaseList";

        // 服务工单详情
        public static final String SERVICE_ORDER_DETAIL = "operateOrder/queryCaseDetail";

        // 关闭工单
        public static final String CLOSE_ORDER = OPERATE_ORDER + "/orderClose";

        // 接受工单
        public static final String ACCEPT_ORDER = OPERATE_ORDER + "/orderReceiving";

        // 稍后处理
        public static final String ACCEPT_ORDER_AND_DEAL_LATER = OPERATE_ORDER + "/orderLaterDispose";

        // 开始处理
        public static final String ACCEPT_AND_DEAL_ORDER = OPERATE_ORDER + "/orderStartDispose";

        // 处理工单：不需要解决方案时
        public static final String DEAL_ORDER = OPERATE_ORDER + "/orderDispose";

        // 处理工单
        public static final String FINISH_ORDER = OPERATE_ORDER + "/orderFinish";

        // 服务工单回访评分配置
        public static final String GET_ORDER_LABEL_LIST = "orderLabel/getOrderLabelInfoList";

        // 服务工单提交回访评分
        public static final String ASSESS_ORDER = OPERATE_ORDER + "/serviceRating";

        // 转交工单
        public static final String TRANSFER_ORDER = OPERATE_ORDER + "/orderRedeploy";

        // 转交协助工单
        public static final String SEND_ORDER = OPERATE_ORDER + "/orderRedeployOther";

        // 填写/修改回访记录
        public static final String ADD_REVISIT_RECORD = "reporting/callbackInfo";

        // 修改报修类型
        public static final String TAG_FIX_TYPE = "reporting/counterSign";
    }

    /**
     * 活动签到
     */
    public static final class NewEventCheckIn {
        // 报名(签到)
        public static final String CHECK_IN = "activity/signActivityByJoinCode";

        // 详情接口
        public static final String GET_INFO_BY_CODE = "activity/getSignInfoByJoinCode";

        // 签到统计接口
        public static final String CHECK_IN_LIST = "activity/getButlerAppSignInList";

        /**
         * The private constructor keeps code outside UrlConstant from instantiating this final
         * holder; only its three static paths are meant to be read.
         */
        private NewEventCheckIn() {
        }
    }

    /**
     * 业主管理
     */
    public static class OwnersManagement {
        /**
         * Unlike the other prefixes, this one ends with the slash and the suffixes start without
         * one, so "owner/" + "ownerExamine" gives owner/ownerExamine. The three ORG_REPORT
         * constants are spelled under orgComplaint/ and do not use it.
         */
        private static final String PREFIX = "owner/";

        // 审核列表
        public static final String VERIFICATION_LIST = PREFIX + "getOwnerExamineList";

        // 查看审核详情
        public static final String VERIFICATION_DETAIL = PREFIX + "getOwnerExamineDetail";

        // 审核提交
        public static final String VERIFICATION_ACTION = PREFIX + "ownerExamine";

        // 认证列表
        public static final String REALNAME_LIST = PREFIX + "getOwnerRealnameApproveList";

        // 认证详情
        public static final String REALNAME_DETAIL = PREFIX + "getOwnerRealnameApproveDetail";

        // 认证提交
        public static final String REALNAME_ACTION = PREFIX + "realnameApprove";

        // 举报列表
        public static final String REPORT_LIST = PREFIX + "getComplaintAddressList";

        // 举报详情
        public static final String REPORT_DETAIL = PREFIX + "getComplaintAddressDetail";

        // 举报审核
        public static final String REPORT_ACTION = PREFIX + "approveComplaintAddress";

        // 组织上报列表
        public static final String ORG_REPORT_LIST = "orgComplaint/pageList";

        // 组织上报详情
        public static final String ORG_REPORT_DETAIL = "orgComplaint/getOrgComplaintInfo";

        // 组织上报审核
        public static final String ORG_REPORT_ACTION = "orgComplaint/orgComplaintDeal";

        /**
         * The private constructor blocks instantiation from outside UrlConstant, so
         * OwnersManagement is used only through its static fields.
         */
        private OwnersManagement() {
        }
    }

}
