/*
 * Holds string keys and int codes shared across the app: keys for SharedPreferences entries and
 * other key-value lookups, tags paired with result codes for events, rider record kinds, order
 * states, and push-notification codes. Values are matched by equality wherever they are read.
 * Changing a persisted string key leaves data already stored under the old key unreachable.
 * Changing an int code means the sender and the receiver must both pick up the new constant.
 */
package net.selnolin.speedservice;

/**
 * 各种常量
 * 
 */
public class Constants {

    public static final String AMAP_LOCATION_INFO = "aMapLocationInfo";// 高德地图定位信息KEY
    public static final String MAP_LOCATION_INFO = "mapLocaitonInfo";
    public static final String MAP_SEARCH_INFO = "mapSearchInfo";
    public static final String USER_INFO = "userInfo"; // 用户信息KEY
    public static final String WX_APP_ID = "YOUR_WX_APP_ID"; // 微信APPID
    public static final String WX_APP_KEY = "YOUR_WX_APP_KEY"; // 微信KEY
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET"; // 微信APP证书
    /**
     * Int codes and tag strings come in pairs: 100 with wxUserInfoTag, 101 with
     * riderWxPayResultTag, 301 with riderPersonCenterHeadTag and 300 with riderMsgTag.
     */
    public static final int WX_USER_INFO_CODE = 100; // 获取微信用户信息的code
    public static final String WX_USER_INFO_TAG = "wxUserInfoTag"; // 标签
    public static final int RIDER_WX_PAY_RESULT_CODE = 101;// 骑手微信支付结果
    public static final String RIDER_WX_PAY_RESULT_TAG = "riderWxPayResultTag"; // 标签
    public static final String RIDER_PERSON_CENTER_HEAD_TAG = "riderPersonCenterHeadTag"; // 标签
    public static final int RIDER_PERSON_CENTER_HEAD_STATE = 301; // 骑手个人中心->个人信息是否修改了
    public static final String RIDER_MSG_TAG ="riderMsgTag"; // 骑手消息标签
    public static final int RIDER_MSG_STATE = 300; // 骑手消息状态

    /**
     * The values 0, 1 and 2 select among the three rider record kinds. They overlap the numeric
     * order states below, so each group is meaningful only in its own context.
     */
    public static final int RIDER_ORDER_PERSON_TYPE = 0;//骑手订单状态-人跑
    public static final int RIDER_PAY_TYPE = 1;//骑手订单状态-代付款
    public static final int RIDER_ACCOUNT_TYPE = 2;//骑手订单状态-账户明细

    public static final String PIC_TYPE = "picType";// 图片类型键
    public static final String PIC_PATH = "picPath";//  图片路径键
    public static final String REG_AUDIT_TYPE = "regAuditType";//  注册审核页面类型标签
    public static final String REG_AUDIT_SEASON = "regAuditSeason";//  注册审核页面审核不通过原因标签

    /**
     * Every key from here to the timestamp key names a SharedPreferences entry. Four separate keys
     * hold two latitude and longitude pairs.
     */
    public static final String USER_PHONE_REG = "userPhoneReg"; // 手机正则表达式 -> SharedPreferences
    public static final String USER_PWD_REG ="userPwdReg"; // 密码正则表达式 -> SharedPreferences
    public static final String RIDER_WORK_STATE = "riderWorkState"; // 骑手工作状态  -> SharedPreferences
    public static final String RIDER_PARTNER_ID = "riderPartnerId"; // 骑手盟号主ID -> SharedPreferences
    public static final String RIDER_PARTNER_RANK = "riderPartnerRank"; // 骑手身份等级 -> SharedPreferences
    public static final String RIDER_PERSON_CENTER_INFO ="riderPersonCenterInfo"; // 个人中心 -> SharedPreferences
    public static final String RIDER_S_LAT ="riderSLat"; // 骑手经纬度 -> SharedPreferences
    public static final String RIDER_S_LNG ="riderSLng"; // 骑手经纬度 -> SharedPreferences
    public static final String RIDER_F_LAT ="riderFLat"; // 骑手经纬度 -> SharedPreferences
    public static final String RIDER_F_LNG ="riderFLng"; // 骑手经纬度 -> SharedPreferences
    public static final String RIDER_REFRESH_TIMESTAMP ="riderRefreshTimestamp"; // 骑手刷新列表的时间戳 -> SharedPreferences

    public static final String RIDER_MSG_ID ="riderMsgId"; // 骑手消息ID -> SharedPreferences
    public static final String RIDER_MSG_TITLE ="riderMsgTitle"; // 骑手消息TITLE-> SharedPreferences

    /**
     * 0x00012d is 301 in decimal, the same number as RIDER_PERSON_CENTER_HEAD_STATE.
     */
    public static final int JPUSH_TAGS_ALIAS_STATE = 0x00012d;// Jpush消息通知对应状态码
    public static final String JPUSH_TAGS = "jpushTags"; // 推送绑定的tag key
    public static final String JPUSH_ALIAS = "jpushAlias"; // 推送绑定的alias key
    /**
     * 1001, 1002 and 1003 are consecutive codes for the three push-setup messages.
     */
    public static final int MSG_SET_ALIAS = 1001;// 设置推送标签的状态码
    public static final int MSG_SET_TAGS = 1002; // 设置推送标签的状态码
    public static final int MSG_SET_PUBLIC_NOTIFY_TAG = 1003; // 设置公共推送，无点击后行为
    public static final String JPUSH_PUBLIC_NOTIFY_HEAD = "alert"; // 公共推送消息头
    public static final String JPUSH_TAGS_ALIAS_TAG = "jpushTagsAliasTag"; // 设置标签, Tag之间过滤请使用英文分号;隔开

    public static final String IS_LOGIN_OUT = "isLoginOut";//退出登录
    public static final String ORDER_INFO = "orderInfo";//订单信息KEY。订单信息经常持久化需要用到，所以统一KEY
    public static final String ORDER_ID = "orderId";// 订单ID
    public static final String ORDER_STATE = "orderState";// 订单状态ID
    /**
     * Order states are not contiguous: 1, 2 and 7 are order statuses, while 200 marks voice
     * playback rather than an order status.
     */
    public static final int ORDER_STATE_PICKUP = 1;//待提货
    public static final int ORDER_STATE_SHIPPING = 2;//配送中
    public static final int ORDER_STATE_GRAB = 7;//待抢
    public static final int ORDER_STATE_PLAYING_VOICE = 200;//语音正在播放

    public static final String ORDER_VOICE_END = "?isplayed";//语音播放结束
    public static final String ORDER_TAG_PLAYING_VOICE = "isPlayingVoice";//语音标签是否正在播放

    /**
     * There is one tag per order list (pickup, shipping, grab), and each matches one of the states
     * 1, 2 and 7 above.
     */
    public static final String ORDER_TAG_PICKUP = "pickupOrder";//待提货标签
    public static final String ORDER_TAG_SHIPPING = "shippingOrder";//配送中标签
    public static final String ORDER_TAG_GRAB = "grabOrder";//待抢单标签
    public static final String REFRESH_ORDER_LIST_TYPE = "refreshOrderListType";//刷新各订单列表标识

    public static final String SHOP_ADDR = "shopAddr";//店铺地址

    public static final String ITEM_POSITION = "itemPosition";

}
