/*
 * Holds one string constant per server action, grouped by the Api area in the path. Every value is
 * a compile-time constant built from BASE_URL, so the Java compiler copies the full string into
 * each class that uses it. A change to BASE_URL reaches only callers recompiled with it. Nothing
 * here holds state or is computed at run time.
 */
package com.evsatro.http;

/**
 * Server addresses. BASE_URL is the one setting that names the server (the stand-in on this
 * machine's loopback); every endpoint is BASE_URL + "/Api/<Area>/<action>".
 */
public class UrlConstants {

    /**
     * Has no trailing slash: each path below starts with /Api, so BASE_URL joins it at the port
     * with exactly one slash, and a slash added here would double it.
     */
    public static final String BASE_URL = "http://127.0.0.1:18080";

    // 登录、注册、找回密码、账号 (Auth)
    public static final String LOGIN = BASE_URL + "/Api/Auth/login";
    /**
     * Register, login and forgetPassword share the Auth segment; only the action differs.
     */
    public static final String REGISTER = BASE_URL + "/Api/Auth/register";
    public static final String FORGET_PASSWORD = BASE_URL + "/Api/Auth/forgetPassword";
    /**
     * checkMultiTeam sits under Auth, not Team, so the Team group holds no action of this name.
     */
    public static final String CHECK_MULTI_TEAM = BASE_URL + "/Api/Auth/checkMultiTeam";
    /**
     * cancelAccount closes this block, but updateAccountByPassword, also under Auth, is listed in
     * the final group.
     */
    public static final String CANCEL_ACCOUNT = BASE_URL + "/Api/Auth/cancelAccount";

    // 图形验证码、短信验证码、实名认证 (Verify)
    public static final String GET_IMAGE_VERIFY = BASE_URL + "/Api/Verify/getImageVerify";
    public static final String SEND_MESSAGE = BASE_URL + "/Api/Verify/sendMessage";
    /**
     * Verify/getAuthInfo; COURIER_GET_AUTH_INFO has the same action name under Courier, so the two
     * constants must not be swapped.
     */
    public static final String GET_AUTH_INFO = BASE_URL + "/Api/Verify/getAuthInfo";
    public static final String REAL_NAME_AUTH = BASE_URL + "/Api/Verify/realNameAuth";
    /**
     * recogniseImg is a Verify action, while the plain image upload, UPLOAD_IMG, is an App action.
     */
    public static final String RECOGNISE_IMG = BASE_URL + "/Api/Verify/recogniseImg";

    // 协议、规则、备案号、广告、黑名单应用、上传文件、地址搜索 (App)
    public static final String GET_AGREEMENTS = BASE_URL + "/Api/App/getAgreements";
    /**
     * getOneAgreements differs from getAgreements only by the One segment; both live under App.
     */
    public static final String GET_ONE_AGREEMENTS = BASE_URL + "/Api/App/getOneAgreements";
    public static final String GET_RULE_IDS = BASE_URL + "/Api/App/getRuleIds";
    public static final String GET_FILINGS_NUMBER = BASE_URL + "/Api/App/getFilingsNumber";
    public static final String UPLOAD_ADVERTISEMENT_COUNT = BASE_URL + "/Api/App/uploadAdvertisementCount";
    public static final String GET_BLACK_APPS = BASE_URL + "/Api/App/getBlackApps";
    public static final String GET_PARTNER_MODULE = BASE_URL + "/Api/App/getPartnerModule";
    /**
     * uploadImg and uploadLogFile are both App actions; Order has its own uploadPictureProof.
     */
    public static final String UPLOAD_IMG = BASE_URL + "/Api/App/uploadImg";
    public static final String UPLOAD_LOG_FILE = BASE_URL + "/Api/App/uploadLogFile";
    /**
     * getAreaInfo, searchAddress and searchAddressCity are App actions, not Order or Center ones.
     */
    public static final String GET_AREA_INFO = BASE_URL + "/Api/App/getAreaInfo";
    public static final String SEARCH_ADDRESS = BASE_URL + "/Api/App/searchAddress";
    public static final String SEARCH_ADDRESS_CITY = BASE_URL + "/Api/App/searchAddressCity";

    // 骑手信息、工作状态、设置、档案、排班、统计、余额 (Courier)
    public static final String GET_INFO = BASE_URL + "/Api/Courier/getInfo";
    public static final String UPDATE_COURIER = BASE_URL + "/Api/Courier/updateCourier";
    public static final String UPDATE_STATE = BASE_URL + "/Api/Courier/updateState";
    public static final String GET_STATE_CHECK = BASE_URL + "/Api/Courier/getStateCheck";
    public static final String CHECK_COURIER_GPS_STATE = BASE_URL + "/Api/Courier/checkCourierGpsState";
    /**
     * Same action as GET_AUTH_INFO but under Courier; the COURIER_ prefix in the name is all that
     * keeps the two apart.
     */
    public static final String COURIER_GET_AUTH_INFO = BASE_URL + "/Api/Courier/getAuthInfo";
    public static final String CHECK_USER_WAIT_ORDER_STATUS = BASE_URL + "/Api/Courier/checkUserWaitOrderStatus";
    public static final String OPEN_OTHER_MODE = BASE_URL + "/Api/Courier/openOtherMode";
    public static final String GET_DEVICE_LIST = BASE_URL + "/Api/Courier/getDeviceList";
    public static final String SAVE_DEVICE_INFO = BASE_URL + "/Api/Courier/saveDeviceInfo";
    public static final String UPLOAD_TAG = BASE_URL + "/Api/Courier/uploadTag";
    /**
     * The get action is getCourierConf while the set action is setCourierConfig; the pair is not
     * symmetric, so each must be copied as written.
     */
    public static final String GET_COURIER_CONF = BASE_URL + "/Api/Courier/getCourierConf";
    public static final String SET_COURIER_CONFIG = BASE_URL + "/Api/Courier/setCourierConfig";
    /**
     * Push settings have their own get and set pair, separate from the courier config pair above.
     */
    public static final String GET_COURIER_PUSH_CONFIG = BASE_URL + "/Api/Courier/getCourierPushConfig";
    public static final String SET_COURIER_PUSH_CONFIG = BASE_URL + "/Api/Courier/setCourierPushConfig";
    /**
     * setRefreshGroupOrder lives under Courier, although getGroupOrders and getGroupOrderCount
     * live under Order.
     */
    public static final String SET_REFRESH_GROUP_ORDER = BASE_URL + "/Api/Courier/setRefreshGroupOrder";
    public static final String GET_COURIER_FILE = BASE_URL + "/Api/Courier/getCourierFile";
    public static final String INSERT_COURIER_FILE = BASE_URL + "/Api/Courier/insertCourierFile";
    public static final String GET_COURIER_SCHEDULING_INFO = BASE_URL + "/Api/Courier/getCourierSchedulingInfo";
    public static final String GET_COURIER_SCHEDULING_LIST = BASE_URL + "/Api/Courier/getCourierSchedulingList";
    /**
     * getTodayMoneyStat and getOrderStat are Courier actions; Receipt/getStat and
     * Campus/getStationStat are separate endpoints.
     */
    public static final String GET_TODAY_MONEY_STAT = BASE_URL + "/Api/Courier/getTodayMoneyStat";
    public static final String GET_ORDER_STAT = BASE_URL + "/Api/Courier/getOrderStat";
    /**
     * getBalance and getCapitalList are Courier actions; everything about withdrawals is under
     * Withdraw.
     */
    public static final String GET_BALANCE = BASE_URL + "/Api/Courier/getBalance";
    public static final String GET_CAPITAL_LIST = BASE_URL + "/Api/Courier/getCapitalList";

    // 通知消息 (Notice)
    public static final String GET_COURIER_NOTICE = BASE_URL + "/Api/Notice/getCourierNotice";
    /**
     * getNoReadNoticeCount and getFailNotifyNum are Notice actions; getFailNotifyOrders, also
     * under Notice, is in the final group.
     */
    public static final String GET_NO_READ_NOTICE_COUNT = BASE_URL + "/Api/Notice/getNoReadNoticeCount";
    public static final String COURIER_SET_NOTICE_STATUS = BASE_URL + "/Api/Notice/courierSetNoticeStatus";
    public static final String DEL_ALL_READ_NOTICE = BASE_URL + "/Api/Notice/delAllReadNotice";
    public static final String GET_FAIL_NOTIFY_NUM = BASE_URL + "/Api/Notice/getFailNotifyNum";

    // 团队 (Team)
    public static final String GET_NEAR_TEAM = BASE_URL + "/Api/Team/getNearTeam";
    /**
     * CONNECT carries no area in its name; the path is the only place that shows it is a Team
     * action.
     */
    public static final String CONNECT = BASE_URL + "/Api/Team/connect";
    public static final String GET_TEAM_AGREEMENT = BASE_URL + "/Api/Team/getTeamAgreement";
    public static final String GET_TEAM_AUTH = BASE_URL + "/Api/Team/getTeamAuth";

    // 抢派单模式的订单 (Order)
    public static final String GET_GROUP_ORDERS = BASE_URL + "/Api/Order/getGroupOrders";
    public static final String GET_GROUP_ORDER_COUNT = BASE_URL + "/Api/Order/getGroupOrderCount";
    public static final String GET_APPOINT_GROUP_ORDERS = BASE_URL + "/Api/Order/getAppointGroupOrders";
    public static final String GET_ASSIGN_ORDERS = BASE_URL + "/Api/Order/getAssignOrders";
    /**
     * The action ends in Trans2, matching the _2 suffix; GET_WAIT_ORDERS points to
     * Campus/getWaitOrders, a different endpoint.
     */
    public static final String GET_WAIT_ORDERS_TRANS_2 = BASE_URL + "/Api/Order/getWaitOrdersTrans2";
    public static final String GET_SEND_ORDERS = BASE_URL + "/Api/Order/getSendOrders";
    /**
     * Order/getOverOrders; CAMPUS_GET_OVER_ORDERS points to the Campus action of the same name.
     */
    public static final String GET_OVER_ORDERS = BASE_URL + "/Api/Order/getOverOrders";
    public static final String GET_HISTORY_ORDERS = BASE_URL + "/Api/Order/getHistoryOrders";
    /**
     * Order/getRepealOrders; CAMPUS_GET_REPEAL_ORDERS is the Campus action of the same name.
     */
    public static final String GET_REPEAL_ORDERS = BASE_URL + "/Api/Order/getRepealOrders";
    public static final String LIST_SEARCH_SENDING_ORDERS = BASE_URL + "/Api/Order/listSearchSendingOrders";
    /**
     * grabOrder, acceptOrder and denyOrder are three separate Order actions, each with its own
     * path.
     */
    public static final String GRAB_ORDER = BASE_URL + "/Api/Order/grabOrder";
    public static final String ACCEPT_ORDER = BASE_URL + "/Api/Order/acceptOrder";
    public static final String DENY_ORDER = BASE_URL + "/Api/Order/denyOrder";
    public static final String ARRIVE_ORDER = BASE_URL + "/Api/Order/arriveOrder";
    public static final String LEAVE_SEND_ORDER = BASE_URL + "/Api/Order/leaveSendOrder";
    public static final String OVER_ORDER = BASE_URL + "/Api/Order/overOrder";
    /**
     * batchOverOrders has its own path beside overOrder; the two do not share an action.
     */
    public static final String BATCH_OVER_ORDERS = BASE_URL + "/Api/Order/batchOverOrders";
    public static final String CHECK_DISTANCE_OUT = BASE_URL + "/Api/Order/checkDistanceOut";
    public static final String CHECK_OVER_TIME_OVER = BASE_URL + "/Api/Order/checkOverTimeOver";
    public static final String ARR_LEAVE_GET_UPLOAD_IMG = BASE_URL + "/Api/Order/arrLeaveGetUploadImg";
    public static final String UPLOAD_PICTURE_PROOF = BASE_URL + "/Api/Order/uploadPictureProof";
    public static final String CALC_IMG_ORDER = BASE_URL + "/Api/Order/calcImgOrder";
    public static final String OVER_IMG_ORDER = BASE_URL + "/Api/Order/overImgOrder";
    public static final String UPDATE_ABNORMAL_REASON = BASE_URL + "/Api/Order/updateAbnormalReason";
    public static final String UPDATE_CUSTOMER_ADDRESS = BASE_URL + "/Api/Order/updateCustomerAddress";
    public static final String UPDATE_GET_ADDRESS = BASE_URL + "/Api/Order/updateGetAddress";
    public static final String ORDER_DELAY_APPLY = BASE_URL + "/Api/Order/orderDelayApply";
    /**
     * TRANSFER is Order/transfer, while TRANSFER_ALL_OUT_ORDER is a Center action.
     */
    public static final String TRANSFER = BASE_URL + "/Api/Order/transfer";
    public static final String SEND_VOICE_NOTICE = BASE_URL + "/Api/Order/sendVoiceNotice";
    public static final String SEND_RECEIVE_CODE_VOICE = BASE_URL + "/Api/Order/sendReceiveCodeVoice";
    public static final String GET_PAY_CODE_IMG = BASE_URL + "/Api/Order/getPayCodeImg";
    public static final String CHECK_PAY_CODE_IMG_PAY_STATUS = BASE_URL + "/Api/Order/checkPayCodeImgPayStatus";
    /**
     * getNearCupboardBoxList, getOpenBoxResult and cancelPutMeal are Order actions; putMeal and
     * getCupboardCellTypes, also under Order, are in the final group.
     */
    public static final String GET_NEAR_CUPBOARD_BOX_LIST = BASE_URL + "/Api/Order/getNearCupboardBoxList";
    public static final String GET_OPEN_BOX_RESULT = BASE_URL + "/Api/Order/getOpenBoxResult";
    public static final String CANCEL_PUT_MEAL = BASE_URL + "/Api/Order/cancelPutMeal";
    public static final String GET_ORDER_LOG = BASE_URL + "/Api/Order/getOrderLog";
    public static final String GET_PATH_ORDER = BASE_URL + "/Api/Order/getPathOrder";
    public static final String GET_ROUTE_PATH = BASE_URL + "/Api/Order/getRoutePath";
    public static final String SCAN_COLLECT_ORDER = BASE_URL + "/Api/Order/scanCollectOrder";
    public static final String LIST_COLLECT_ORDERS = BASE_URL + "/Api/Order/listCollectOrders";
    /**
     * getOrderByTelCode, acceptOrderByTelCode and batchCollectOrdersByTelCode form one ByTelCode
     * set under Order.
     */
    public static final String GET_ORDER_BY_TEL_CODE = BASE_URL + "/Api/Order/getOrderByTelCode";
    public static final String ACCEPT_ORDER_BY_TEL_CODE = BASE_URL + "/Api/Order/acceptOrderByTelCode";
    public static final String BATCH_COLLECT_ORDERS_BY_TEL_CODE = BASE_URL + "/Api/Order/batchCollectOrdersByTelCode";

    // 货到付款收款统计 (Receipt)
    public static final String GET_ORDERS = BASE_URL + "/Api/Receipt/getOrders";
    /**
     * Receipt/getStat; the name carries no area, so it reads close to GET_ORDER_STAT (Courier) and
     * GET_STATION_STAT (Campus), which are other endpoints.
     */
    public static final String GET_STAT = BASE_URL + "/Api/Receipt/getStat";

    // 中转模式（campus 包） (Campus)
    public static final String CAMPUS_GET_OVER_ORDERS = BASE_URL + "/Api/Campus/getOverOrders";
    public static final String CAMPUS_GET_REPEAL_ORDERS = BASE_URL + "/Api/Campus/getRepealOrders";
    /**
     * GET_WAIT_ORDERS, GET_GET_ORDERS and GET_ORDER point into Campus, not Order, despite their
     * plain names.
     */
    public static final String GET_WAIT_ORDERS = BASE_URL + "/Api/Campus/getWaitOrders";
    public static final String GET_GET_ORDERS = BASE_URL + "/Api/Campus/getGetOrders";
    /**
     * GET_ORDER, singular, is Campus/getOrder; GET_ORDERS, plural, is Receipt/getOrders.
     */
    public static final String GET_ORDER = BASE_URL + "/Api/Campus/getOrder";
    public static final String GET_COLLECT_ORDERS = BASE_URL + "/Api/Campus/getCollectOrders";
    public static final String GET_CUSTOMER_ORDERS = BASE_URL + "/Api/Campus/getCustomerOrders";
    public static final String GET_STATION_STAT = BASE_URL + "/Api/Campus/getStationStat";
    public static final String GET_TRANSFER_MERCHANTS = BASE_URL + "/Api/Campus/getTransferMerchants";
    public static final String GET_MERCHANT_ORDERS = BASE_URL + "/Api/Campus/getMerchantOrders";
    /**
     * collectMerchantOrders and collectStationOrders are Campus actions, apart from
     * Campus/getCollectOrders and Order/listCollectOrders.
     */
    public static final String COLLECT_MERCHANT_ORDERS = BASE_URL + "/Api/Campus/collectMerchantOrders";
    public static final String COLLECT_STATION_ORDERS = BASE_URL + "/Api/Campus/collectStationOrders";
    public static final String MARK_MERCHANT = BASE_URL + "/Api/Campus/markMerchant";
    public static final String MARK_ABNORMAL_ORDER = BASE_URL + "/Api/Campus/markAbnormalOrder";
    public static final String CANCEL_ABNORMAL_ORDER = BASE_URL + "/Api/Campus/cancelAbnormalOrder";
    public static final String CONTACT_CUSTOMER = BASE_URL + "/Api/Campus/contactCustomer";
    public static final String SEND_MERCHANT_CUSTOMER = BASE_URL + "/Api/Campus/sendMerchantCustomer";
    public static final String SEND_MERCHANT_STATION = BASE_URL + "/Api/Campus/sendMerchantStation";
    public static final String SEND_STATION_CUSTOMER = BASE_URL + "/Api/Campus/sendStationCustomer";
    public static final String GET_TEAM_STATIONS = BASE_URL + "/Api/Campus/getTeamStations";
    public static final String MARK_ORDER_STATION = BASE_URL + "/Api/Campus/markOrderStation";

    // 校园配送模式（center 包） (Center)
    public static final String GET_CENTER_ORDER_LIST = BASE_URL + "/Api/Center/getCenterOrderList";
    public static final String GET_CENTER_ORDER_INFO = BASE_URL + "/Api/Center/getCenterOrderInfo";
    /**
     * getCenterOrderByDescernCode is spelled the same way in the constant and the path.
     */
    public static final String GET_CENTER_ORDER_BY_DESCERN_CODE = BASE_URL + "/Api/Center/getCenterOrderByDescernCode";
    public static final String GET_CENTER_SITE_ORDER = BASE_URL + "/Api/Center/getCenterSiteOrder";
    public static final String GET_CENTER_WAIT_MERCHANTS = BASE_URL + "/Api/Center/getCenterWaitMerchants";
    public static final String GET_CENTER_MERCHANTS_WAIT_ORDERS = BASE_URL + "/Api/Center/getCenterMerchantsWaitOrders";
    public static final String CREATE_CENTER_ORDER = BASE_URL + "/Api/Center/createCenterOrder";
    public static final String FINISH_CENTER_ORDER = BASE_URL + "/Api/Center/finishCenterOrder";
    public static final String SET_CENTER_ORDER_TEL = BASE_URL + "/Api/Center/setCenterOrderTel";
    /**
     * checkCenterQrOrder, selfTakeQrOrder, continuityScanCode and scanOverOrder are Center
     * actions; Order has its own scanCollectOrder.
     */
    public static final String CHECK_CENTER_QR_ORDER = BASE_URL + "/Api/Center/checkCenterQrOrder";
    public static final String SELF_TAKE_QR_ORDER = BASE_URL + "/Api/Center/selfTakeQrOrder";
    public static final String CONTINUITY_SCAN_CODE = BASE_URL + "/Api/Center/continuityScanCode";
    public static final String SCAN_OVER_ORDER = BASE_URL + "/Api/Center/scanOverOrder";
    public static final String SEND_ORDERS_TO_SITE = BASE_URL + "/Api/Center/sendOrdersToSite";
    public static final String SEND_ORDER_TO_CUSTOMER = BASE_URL + "/Api/Center/sendOrderToCustomer";
    public static final String FOCUS_CUSTOMER_GET_NOTIFY = BASE_URL + "/Api/Center/focusCustomerGetNotify";
    /**
     * transferAllOutOrder is a Center action, unrelated to Order/transfer.
     */
    public static final String TRANSFER_ALL_OUT_ORDER = BASE_URL + "/Api/Center/transferAllOutOrder";
    public static final String GET_ALL_CENTER_COURIER = BASE_URL + "/Api/Center/getAllCenterCourier";
    public static final String GET_ALL_SITE = BASE_URL + "/Api/Center/getAllSite";
    public static final String GET_ALL_TAG = BASE_URL + "/Api/Center/getAllTag";
    public static final String CHANGE_TAG = BASE_URL + "/Api/Center/changeTag";
    /**
     * collectionMerchant and removeCollectionMerchant share the collectionMerchant stem under
     * Center.
     */
    public static final String COLLECTION_MERCHANT = BASE_URL + "/Api/Center/collectionMerchant";
    public static final String REMOVE_COLLECTION_MERCHANT = BASE_URL + "/Api/Center/removeCollectionMerchant";

    // 保险 (Insure)
    public static final String GET_INSURE_INFO = BASE_URL + "/Api/Insure/getInsureInfo";
    public static final String GET_PRE_ORDER = BASE_URL + "/Api/Insure/getPreOrder";
    public static final String CHECK_INSURE_PAY_STATUS = BASE_URL + "/Api/Insure/checkInsurePayStatus";
    public static final String CHECK_COURIER_INSURE_FAIL = BASE_URL + "/Api/Insure/checkCourierInsureFail";
    public static final String BUY_INSURE_DISMISS = BASE_URL + "/Api/Insure/buyInsureDismiss";
    public static final String GET_INSURE_LOG = BASE_URL + "/Api/Insure/getInsureLog";
    /**
     * getInsureLogHsitory is spelled the same in the constant and the path; getInsureLog is a
     * separate action.
     */
    public static final String GET_INSURE_LOG_HSITORY = BASE_URL + "/Api/Insure/getInsureLogHsitory";
    public static final String DECLARE_INSURE = BASE_URL + "/Api/Insure/declareInsure";
    public static final String GET_DECLARE_LIST = BASE_URL + "/Api/Insure/getDeclareList";

    // 提现 (Withdraw)
    public static final String GET_CONFIG = BASE_URL + "/Api/Withdraw/getConfig";
    public static final String WITHDRAW_CASH = BASE_URL + "/Api/Withdraw/withdrawCash";
    public static final String GET_WITHDRAW_LIST = BASE_URL + "/Api/Withdraw/getWithdrawList";
    public static final String GET_WITHDRAW_TYPE = BASE_URL + "/Api/Withdraw/getWithdrawType";
    public static final String GET_ACCOUNT_CONFIG = BASE_URL + "/Api/Withdraw/getAccountConfig";
    /**
     * GET_CONFIG and SET_CONFIG are Withdraw actions, unrelated to the Courier config pair.
     */
    public static final String SET_CONFIG = BASE_URL + "/Api/Withdraw/setConfig";

    // 保证金与在线支付 (Deposit)
    public static final String GET_DEPOSIT = BASE_URL + "/Api/Deposit/getDeposit";
    public static final String GET_DEPOSIT_DESC = BASE_URL + "/Api/Deposit/getDepositDesc";
    public static final String LIST_DEPOSIT_LOGS = BASE_URL + "/Api/Deposit/listDepositLogs";
    public static final String GET_APP_PAY_URL = BASE_URL + "/Api/Deposit/getAppPayUrl";
    /**
     * getAppPayUrl and checkPayLogStatus sit under Deposit; Insure/checkInsurePayStatus and
     * Order/checkPayCodeImgPayStatus are other pay checks.
     */
    public static final String CHECK_PAY_LOG_STATUS = BASE_URL + "/Api/Deposit/checkPayLogStatus";

    // 等级 (Level)
    public static final String GET_CYCLE_CHECK_DATA = BASE_URL + "/Api/Level/getCycleCheckData";
    public static final String GET_CYCLE_STAT_DATA = BASE_URL + "/Api/Level/getCycleStatData";
    public static final String GET_LEVEL_DESC = BASE_URL + "/Api/Level/getLevelDesc";
    /**
     * LIST_RANK is Level/listRank; GET_RANK_LIST in the final group is Courier/getRankList, a
     * different action.
     */
    public static final String LIST_RANK = BASE_URL + "/Api/Level/listRank";

    // 奖惩 (RewardPunish)
    public static final String REWARD_PUNISH_CENTER = BASE_URL + "/Api/RewardPunish/rewardPunishCenter";
    public static final String LIST_REWARD_PUNISH_LOGS = BASE_URL + "/Api/RewardPunish/listRewardPunishLogs";
    /**
     * GET_LOG is RewardPunish/getLog, not Order/getOrderLog.
     */
    public static final String GET_LOG = BASE_URL + "/Api/RewardPunish/getLog";
    public static final String GET_NEW_REWARD_PUNISH_RULE = BASE_URL + "/Api/RewardPunish/getNewRewardPunishRule";

    // 申诉 (Appeal)
    public static final String APPEAL_PUNISH = BASE_URL + "/Api/Appeal/appealPunish";
    /**
     * listAppeal and getAppealInfo share the Appeal segment with appealPunish.
     */
    public static final String LIST_APPEAL = BASE_URL + "/Api/Appeal/listAppeal";
    public static final String GET_APPEAL_INFO = BASE_URL + "/Api/Appeal/getAppealInfo";

    // 缺失页面所用 (the screens written from their bindings: PutMeal, Ranking, SelfEntry, Warning, ChangePhoneNumber)
    public static final String UPDATE_ACCOUNT_BY_PASSWORD = BASE_URL + "/Api/Auth/updateAccountByPassword";
    /**
     * This group mixes areas: Auth, Notice, Order and Courier. The area must be read from each
     * path, not from the group.
     */
    public static final String GET_FAIL_NOTIFY_ORDERS = BASE_URL + "/Api/Notice/getFailNotifyOrders";
    public static final String GET_CUPBOARD_CELL_TYPES = BASE_URL + "/Api/Order/getCupboardCellTypes";
    public static final String PUT_MEAL = BASE_URL + "/Api/Order/putMeal";
    public static final String GET_RANK_LIST = BASE_URL + "/Api/Courier/getRankList";
    public static final String GET_SELF_ENTRY_TEAMS = BASE_URL + "/Api/Order/getSelfEntryTeams";
    public static final String ADD_SELF_ENTRY_ORDER = BASE_URL + "/Api/Order/addSelfEntryOrder";
}
