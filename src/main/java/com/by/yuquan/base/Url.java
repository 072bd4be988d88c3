/*
 * Holds the app's server endpoint addresses and H5 page addresses as string fields on one shared
 * instance. getInstance creates that instance lazily. init stores a business id, an API base and
 * an HTML base, then calls setAttributeValue, which rebuilds each address by joining those bases
 * with fixed paths. Until that happens, the address fields hold empty strings. API addresses take
 * the form BASEURL, then /api/ and BIZID, then a path. Static pages use BASEURL alone, and hash
 * routes hang off BASE_HTML_URL, which falls back to a local page under the cache folder when it
 * is empty.
 */
package com.by.yuquan.base;

import android.os.Environment;
import android.text.TextUtils;

/**
 * One instance is shared through getInstance, and the private constructor prevents others. The
 * fields are public and not final, so callers read addresses directly and can also overwrite any
 * of them.
 */
public class Url {
    /**
     * Static and preset, so it can be read before getInstance or init, and neither of them changes
     * it.
     */
    public static String APPID_UQUAN = "1000000009";
    /**
     * Null until the first getInstance call, which creates and stores the shared instance.
     */
    private static Url url;
    public String FOLDERNAME = "/uquan";
    /**
     * Evaluated once, when the instance is constructed, from the external storage root followed by
     * FOLDERNAME. With a root R it is R/uquan. Reassigning FOLDERNAME later does not update it.
     * setAttributeValue uses it to build the local fallback for BASE_HTML_URL.
     */
    public String DEFAULT_CACHE_DIR = Environment.getExternalStorageDirectory() + this.FOLDERNAME;
    /**
     * Server prefix for the API and static page addresses. It stays empty until init, so any
     * address built before then would start with its path alone.
     */
    public String BASEURL = "";
    /**
     * Business id set by init and written into PROJECTROOT by setAttributeValue. With the default
     * 0, API paths would begin with /api/0.
     */
    public int BIZID = 0;
    /**
     * Prefix for hash-routed H5 pages, set by init. If it is still empty or null when
     * setAttributeValue runs, it is replaced by a local file address.
     */
    public String BASE_HTML_URL = "";
    /**
     * Derived, not configured: setAttributeValue overwrites it with /api/ followed by BIZID before
     * it builds any address that uses it.
     */
    public String PROJECTROOT = "";
    public String LOGURL = "";
    /**
     * Like the address fields after it, this starts as an empty string and gets its full value
     * only from setAttributeValue.
     */
    public String PHONE_LOGIN = "";
    public String ONELOGINFORPHONE = "";
    public String REGISTER = "";
    public String USER_INFO = "";
    public String VERIFYCODE = "";
    public String VERIFYCODE_V2 = "";
    public String SMS_SEND = "";
    public String SMS_VERIFY = "";
    public String RESETPWD = "";
    public String CHANNEL = "";
    public String CATEGORY = "";
    public String GOODS = "";
    public String GOODS_NEW = "";
    public String TASK_COLLECTION = "";
    public String MATERIAL_SHARE_NUM_ADD = "";
    public String OPGOODS_OPTIONAL_GOODS = "";
    public String REDUCE_MONEY = "";
    public String USER_DEDUCTION = "";
    public String SEARCH_TAOBAO = "";
    public String SEARCH_WORD = "";
    public String SEARCH_TAOBAO_QUANWANG = "";
    public String SEARCH_TAOBAO_ZHANNEI = "";
    public String SEARCH_ISYOUHUIQUAN = "";
    public String DGOODS_DETAIL = "";
    public String SEARCH_JD = "";
    public String SEARCH_PDD = "";
    public String GOODS_ITEM = "";
    public String GOODS_TB_DETAIL = "";
    public String GOODS_TB_DETALL_NEW = "";
    public String GOODS_JD_DETAIL = "";
    public String GOODS_JD_NEW_DETAIL = "";
    public String MATERIAL_DETAIL = "";
    public String AUTH_TAOBAO = "";
    public String HAO_KEYWORD_ITEMS = "";
    public String GOODS_PDD_DETAIL = "";
    public String GOODS_JD_SHOPNAME = "";
    public String COLLECTION = "";
    public String USER_DELETE_COLLECTION = "";
    public String GOODS_BARRAGE = "";
    public String GUESS_LIKE = "";
    public String SEARCH_HOT = "";
    public String SEARCH_HOT_PAGE = "";
    public String APP_DESIGN = "";
    public String HOME_SLIDES = "";
    public String ANNOUNCEMENT = "";
    public String MESSAGE_LIST = "";
    public String MSG_NOTICE = "";
    public String MSG_NOTICE_DETAIL_LIST = "";
    public String MSG_CHANGE_STATUS = "";
    public String INTEGRAL = "";
    public String TASKINFP = "";
    public String TASKSIGN = "";
    public String GETTASK = "";
    public String TASK_DRAW = "";
    public String DNF_INTEGRAL = "";
    public String DNF_GETTASK = "";
    public String DNF_TASK_DRAW = "";
    public String MATERIAL_CATE = "";
    public String MATERIAL_DATA = "";
    public String UPDATE_NICK = "";
    public String TOTAL_INCOME = "";
    public String MY_PROFIT = "";
    public String USER_USERNEW = "";
    public String MY_PROFIT_DAILY_MONTHLY = "";
    public String MY_PROFIT_DETAIL_V3 = "";
    public String USER_INCOME_DETAIL = "";
    public String GET_CONFIG = "";
    public String WITHDRAW = "";
    public String WITHDRAW_TASK = "";
    public String USER_WITHDRAW_LIST = "";
    public String WITHDRAW_LIST_TASK = "";
    public String USER_REBATE = "";
    public String JD_PROMOTION_URL = "";
    public String BIND_INFO_ZFB = "";
    public String WE_LOGIN = "";
    public String SHARE_IAMGE = "";
    public String MYFOOD_URL = "";
    public String INVITATION_URL = "";
    public String INVITATION_POSTER_URL = "";
    public String INVITE_POSTER_PRE = "";
    public String USER_TEAM = "";
    public String USER_FANS_DETAIL = "";
    public String ORDER_LIST = "";
    public String ORDER_HOME = "";
    public String RANKING_LIST = "";
    public String UPGRADE_AGENT = "";
    public String USER_SERVICE_QRCODE = "";
    public String USER_SEE_ORDER = "";
    public String USER_SEARCH_ORDER = "";
    public String HOME_BOBAO_LIST = "";
    public String HOME_SEARCH_GUIDE = "";
    public String TB_SHOP_CAR = "";
    public String UPDATEAPP = "";
    public String USER_APPLINGQUAN = "";
    public String HOME_RECOMMENDLIST = "";
    public String TAOBAO_GUESS_LIKE = "";
    public String MY_BIND_UNBIND_WX = "";
    public String TB_AUTH_STATUS = "";
    /**
     * Holds the literal scheme prefix from construction on. setAttributeValue resets it to the
     * same text, and no base or id is involved.
     */
    public String HTTP = "http:";
    public String AGREEMENT = "";
    public String ABOUTUS = "";
    public String SERVICEAGEREEMENT = "";
    public String PROTOCOL = "";
    public String VIDEO_COUPON = "";
    public String ORDER_RED_BAG = "";
    public String XIYONGKA = "";
    public String ORDER_TYPES = "";
    public String TAOBAO_ACTIVITY = "";
    public String SHOP_LINK = "";
    public String GET_ORDERS = "";
    public String PULLNEW = "";
    public String WEIGHTING = "";
    public String TICKETEXIST = "";
    public String CLOCKIN_URL = "";
    public String CLASSIFY_SD = "";
    public String SINGLE = "";
    public String VIDEOHOME = "";
    public String VIDEOLIST = "";
    public String RIGHTSCONTER = "";
    public String CHARGECARD = "";
    public String BUY_CARD = "";
    public String BUY_OIL = "";
    public String CARD_LIST = "";
    public String NEW_RIGHTSCONTER = "";
    public String MALL_HOME = "";
    public String WEIPINHUI_HTML_URL = "";
    public String WEIPEIHUI_DETAIL_URL = "";
    public String WPH_GOODS_DETAIL = "";
    public String MALL_UNDERSHOP = "";
    public String MALL_UNDERSHOP2_0 = "";
    public String BLOCK = "";
    public String BEGINNERGUIDER = "";
    public String HTML_VERSION = "";
    public String Brand_HAO = "";
    public String Brand_All = "";
    public String Brand_MAIN = "";
    public String HELPCENTER = "";
    public String UPGRADEOPERATOR = "";
    public String UPGRADEAGENCY = "";
    public String PARTNERSHIP = "";
    public String FREEUPGRADE = "";
    public String PERSONSPEAK = "";
    public String MALL_ADDRESS = "";
    public String MATERIAL_GET_CONTENT = "";
    public String NEWFREE = "";
    public String NEWACTIVITIES = "";
    public String BUSINESSPAGES = "";
    /**
     * Filled by setAttributeValue with a classify route on the H5 base that carries a fixed title
     * and type query.
     */
    public String VODELBUGURL = "";
    public String ENTER_WELCOME_PAGE = "";
    public String ENTER_GUIDE_PAGE = "";
    public String USER_SECRET = "";
    public String USER_GET_USER_AGREEMENT = "";
    public String USER_GET_USER_AGREEMENT_TIPS = "";
    public String USER_PRIVACY_UPDATE = "";
    public String USER_ORDER_ENTRY = "";
    public String MOBILE_OR_WX_LOGIN = "";
    public String DNF_LOGIN_RESET = "";
    public String DNF_LOGIN_AD_LIST = "";
    public String BIND_MOBILE = "";
    public String BIND_INVITE = "";
    public String GET_INVITE_INFO = "";
    public String SET_PAY_PASSWORD = "";
    public String MY_PROFIT_V3 = "";
    public String USER_INCOME_DETAIL_V3 = "";
    public String INTEGRAL_DETAIL = "";
    public String MOBILE_SCAN = "";
    public String TAOBAO_GOODS_SHARE = "";
    public String USER_TANCHUANG = "";
    public String GET_COUNTRYCODE = "";
    public String ORDER_COURSE = "";
    public String GET_APP_AD_INFO = "";
    public String DOU_HUOS = "";
    public String DOU_LIST = "";
    public String USER_CANCELLATION = "";
    public String JD_DETAIL = "";
    public String TKL_DETAIL = "";
    public String SETTING_SET_CONFIG = "";
    public String SETTING_GET_CONFIG = "";
    public String GET_REAL_URL = "";
    public String KEY_CARD_ENOUGH = "";
    public String KEY_CARD_OLI_DEDUCE = "";
    /**
     * Both scratch card fields are built from BASE_HTML_URL, so they take whichever base is
     * current after the fallback check in setAttributeValue.
     */
    public String SCRAPCARD = "";
    public String SCRAPCARD_TASK = "";
    public String ASSOCIATE_WORD = "";


    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private Url() {
    }

    /**
     * Creates the instance on first use and returns that same object on later calls. No server
     * values are set here, so the address fields stay empty until init or setAttributeValue runs.
     */
    public static Url getInstance() {
        if (url == null) {
            url = new Url();
        }
        return url;
    }

    /**
     * Stores the three settings, then rebuilds all addresses. The assignments must come before
     * setAttributeValue because it reads these fields. A null baseUrl would, through string
     * concatenation, put the text null at the start of each API address. A null or empty
     * baseHtmlUrl selects the local page fallback.
     */
    public void init(int bizId, String baseUrl, String baseHtmlUrl) {
        BIZID = bizId;
        BASEURL = baseUrl;
        BASE_HTML_URL = baseHtmlUrl;
        setAttributeValue();
    }

    /**
     * Recomputes each address from the current BIZID, BASEURL and BASE_HTML_URL, overwriting
     * earlier values, so it can be called again after those fields change. Example: with BIZID 7
     * and BASEURL set to base, PROJECTROOT becomes /api/7 and LOGURL becomes
     * base/api/7/amoy/log/addlog.
     */
    public void setAttributeValue() {
        // Set first because the API addresses below read PROJECTROOT. Assigning it later would
        // leave them carrying the previous id, or an empty root on the first call.
        PROJECTROOT = "/api/" + BIZID;
        MOBILE_OR_WX_LOGIN = BASEURL + PROJECTROOT + "/amoy_v2/auth/login";
        // Builds the same address as RESETPWD further down. The two fields are assigned
        // independently, so editing one path leaves the other unchanged.
        DNF_LOGIN_RESET = BASEURL + PROJECTROOT + "/amoy/auth/reset";
        DNF_LOGIN_AD_LIST = BASEURL + PROJECTROOT + "/amoy_v2/key-card/ad-list";
        BIND_MOBILE = BASEURL + PROJECTROOT + "/amoy_v2/auth/bind-mobile";
        BIND_INVITE = BASEURL + PROJECTROOT + "/amoy/user/bind-recommend";
        GET_INVITE_INFO = BASEURL + PROJECTROOT + "/amoy_v2/auth/get-invite-info";
        SET_PAY_PASSWORD = BASEURL + PROJECTROOT + "/amoy_v2/user/set-pay-password";
        // Joins BASEURL with a fixed path and skips PROJECTROOT, so BIZID has no effect on this
        // address.
        MOBILE_SCAN = BASEURL + "/api/w1/share/download";
        TAOBAO_GOODS_SHARE = BASEURL + PROJECTROOT + "/amoy_v2/taobao/goods-share";
        USER_TANCHUANG = BASEURL + PROJECTROOT + "/amoy_v2/user/tanchuang";
        GET_COUNTRYCODE = BASEURL + PROJECTROOT + "/amoy/auth/get-countrycode";
        GET_APP_AD_INFO = BASEURL + PROJECTROOT + "/amoy/user/get-app-ad-info";
        DOU_HUOS = BASEURL + PROJECTROOT + "/amoy/hao/dou-huos";
        DOU_LIST = BASEURL + PROJECTROOT + "/amoy/hao/dou-huo-category";
        USER_CANCELLATION = BASEURL + PROJECTROOT + "/amoy_v2/user/cancellation";
        TKL_DETAIL = BASEURL + PROJECTROOT + "/amoy_v2/material/detail";
        ORDER_TYPES = BASEURL + PROJECTROOT + "/amoy_v2/user/order-types";
        SETTING_SET_CONFIG = BASEURL + PROJECTROOT + "/amoy_v2/user/set-config";
        SETTING_GET_CONFIG = BASEURL + PROJECTROOT + "/amoy_v2/user/get-config";
        GET_REAL_URL = BASEURL + PROJECTROOT + "/amoy_v2/app/get-real-url";
        ASSOCIATE_WORD = BASEURL + PROJECTROOT + "/amoy_v2/home/associate-word";
        KEY_CARD_ENOUGH = BASEURL + PROJECTROOT + "/amoy_v2/key-card/is-key-card-enough";
        KEY_CARD_OLI_DEDUCE = BASEURL + PROJECTROOT + "/amoy_v2/key-card/oli-deduce";
        /**
         * 写日志相关的请求
         */
        LOGURL = BASEURL + PROJECTROOT + "/amoy/log/addlog";
        // Differs from MOBILE_OR_WX_LOGIN only in the version segment, amoy instead of amoy_v2.
        // Both fields are filled on every call, so callers choose the one whose server version
        // they need.
        PHONE_LOGIN = BASEURL + PROJECTROOT + "/amoy/auth/login";
        ONELOGINFORPHONE = BASEURL + PROJECTROOT + "/amoy_v2/auth/mobile-login";
        REGISTER = BASEURL + PROJECTROOT + "/amoy/auth/register";
        USER_INFO = BASEURL + PROJECTROOT + "/amoy/user/user-info";
        VERIFYCODE = BASEURL + PROJECTROOT + "/amoy/auth/sms-verifycode";
        VERIFYCODE_V2 = BASEURL + PROJECTROOT + "/amoy_v2/auth/login-sms";

        //更换手机相关
        SMS_SEND = BASEURL + PROJECTROOT + "/amoy_v2/user/sms-send";
        SMS_VERIFY = BASEURL + PROJECTROOT + "/amoy_v2/user/sms-verify";
        //重置密码
        RESETPWD = BASEURL + PROJECTROOT + "/amoy/auth/reset";
        /**
         * 获取商品分类地址
         */
        CHANNEL = BASEURL + PROJECTROOT + "/amoy/home/channel";
        CATEGORY = BASEURL + PROJECTROOT + "/amoy/user/get-category";

        /**
         * 获取商品搜索地址
         */
        GOODS = BASEURL + PROJECTROOT + "/amoy/home/goods-list";
        GOODS_NEW = BASEURL + PROJECTROOT + "/amoy/hao/miaosha";

        //任务中心收藏
        TASK_COLLECTION = BASEURL + PROJECTROOT + "/amoy/task/collection";
        //增加素材分享数
        MATERIAL_SHARE_NUM_ADD = BASEURL + PROJECTROOT + "/amoy/material/share-num-add";

        OPGOODS_OPTIONAL_GOODS = BASEURL + PROJECTROOT + "/amoy/opgoods/optional-goods";
        SEARCH_TAOBAO = BASEURL + PROJECTROOT + "/amoy/taobao/search";
        SEARCH_TAOBAO_QUANWANG = BASEURL + PROJECTROOT + "/amoy/taobao/quanwang";
        SEARCH_WORD = BASEURL + PROJECTROOT + "/amoy_v2/home/search-word";
        SEARCH_TAOBAO_ZHANNEI = BASEURL + PROJECTROOT + "/amoy/taobao/zhannei";
        SEARCH_ISYOUHUIQUAN = BASEURL + PROJECTROOT + "/amoy/home/isyouhuiquan";
        DGOODS_DETAIL = BASEURL + PROJECTROOT + "/amoy_v2/home/dgoods-detail";

        // The JD and PDD search addresses share one layout and differ only in the platform segment
        // after amoy.
        SEARCH_JD = BASEURL + PROJECTROOT + "/amoy/jd/search";
        SEARCH_PDD = BASEURL + PROJECTROOT + "/amoy/pdd/search";
        GOODS_ITEM = BASEURL + PROJECTROOT + "/amoy/taobao/goods-item";
        GOODS_TB_DETAIL = BASEURL + PROJECTROOT + "/amoy/taobao/goods-detail";
        GOODS_TB_DETALL_NEW = BASEURL + PROJECTROOT + "/amoy/taobao/goods-detail-url";
        GOODS_JD_DETAIL = BASEURL + PROJECTROOT + "/amoy/jd/detail";
        GOODS_JD_NEW_DETAIL = BASEURL + PROJECTROOT + "/amoy/jd/new-detail";
        /*素材详情*/
        MATERIAL_DETAIL = BASEURL + PROJECTROOT + "/amoy/material/material-click";
        WPH_GOODS_DETAIL = BASEURL + PROJECTROOT + "/amoy_v2/wph/goods-detail";
        HAO_KEYWORD_ITEMS = BASEURL + PROJECTROOT + "/amoy/hao/keyword-items";
        GOODS_PDD_DETAIL = BASEURL + PROJECTROOT + "/amoy/pdd/goods-detail";
        GOODS_JD_SHOPNAME = BASEURL + PROJECTROOT + "/amoy/jd/shop-name";
        /**
         * 添加收藏地址
         */
        COLLECTION = BASEURL + PROJECTROOT + "/amoy_v2/user/goods-like";
        /**
         * 删除收藏
         */
        USER_DELETE_COLLECTION = BASEURL + PROJECTROOT + "/amoy_v2/user/delete-collection";
        /**
         * 获取商品推荐评论地址
         */
        GOODS_BARRAGE = BASEURL + PROJECTROOT + "/amoy/taobao/barrage";
        /**
         * 喜欢列表
         */
        GUESS_LIKE = BASEURL + PROJECTROOT + "/amoy/hao/guess-like";
        /**
         * 获取搜索热词
         */
        SEARCH_HOT = BASEURL + PROJECTROOT + "/amoy/home/search-hot";
        SEARCH_HOT_PAGE = BASEURL + PROJECTROOT + "/amoy_v2/home/search-hot";
        /**
         * 券的依赖接口
         */
        REDUCE_MONEY = BASEURL + PROJECTROOT + "/amoy/couponpass/reduce-money";
        USER_DEDUCTION =  BASEURL + PROJECTROOT + "/amoy/user/deduction";
        /**
         * 设计器获取app配置
         */
        APP_DESIGN = BASEURL + PROJECTROOT + "/amoy/app/design";
        /**
         * 获取轮播图
         */
        HOME_SLIDES = BASEURL + PROJECTROOT + "/amoy/home/slides";
        /**
         * 文章详情
         */
        ANNOUNCEMENT = BASEURL + PROJECTROOT + "/amoy/home/announcement";
        /**
         * 新版消息列表
         */
        MESSAGE_LIST = BASEURL + PROJECTROOT + "/amoy/user/message-list";
        /**
         * 系统通知请求
         */
        MSG_NOTICE = BASEURL + PROJECTROOT + "/amoy/user/messages";

        /**
         * 推送消息详情
         */
        MSG_NOTICE_DETAIL_LIST = BASEURL + PROJECTROOT + "/amoy/user/message-notice";
        /**
         * 消息改为已读
         */
        MSG_CHANGE_STATUS = BASEURL + PROJECTROOT + "/amoy/user/update-status-message";
        /**
         * 积分任务相关
         */
        INTEGRAL = BASEURL + PROJECTROOT + "/amoy_v2/task/index";
        // Ends in task/index like INTEGRAL, but under amoy rather than amoy_v2, so the two fields
        // point at different endpoints.
        TASKINFP = BASEURL + PROJECTROOT + "/amoy/task/index";
        TASKSIGN = BASEURL + PROJECTROOT + "/amoy/task/sign";
        GETTASK = BASEURL + PROJECTROOT + "/amoy/task/sprog";
        TASK_DRAW = BASEURL + PROJECTROOT + "/amoy/task/draw";
        // The DNF task fields mirror the task fields above with scratch in place of task, covering
        // index, sprog and draw.
        DNF_INTEGRAL = BASEURL + PROJECTROOT + "/amoy/scratch/index";
        DNF_GETTASK = BASEURL + PROJECTROOT + "/amoy/scratch/sprog";
        DNF_TASK_DRAW = BASEURL + PROJECTROOT + "/amoy/scratch/draw";
        /**
         * 素材库相关请求
         */
        MATERIAL_CATE = BASEURL + PROJECTROOT + "/amoy/material/material-cate";
        MATERIAL_DATA = BASEURL + PROJECTROOT + "/amoy/material/material-data";
        /**
         * 修改昵称
         */
        UPDATE_NICK = BASEURL + PROJECTROOT + "/amoy/user/update-nick";
        /**
         * 总的收益详情
         */
        TOTAL_INCOME = BASEURL + PROJECTROOT + "/amoy/user/total-income";
        /**
         * 我的收益
         */
        MY_PROFIT = BASEURL + PROJECTROOT + "/amoy/user/my-income";
        // The V3 fields use the amoy_v2 segment, while MY_PROFIT and USER_INCOME_DETAIL keep amoy.
        // All of them are reassigned on each call.
        MY_PROFIT_V3 = BASEURL + PROJECTROOT + "/amoy_v2/user/income";
        USER_USERNEW = BASEURL + PROJECTROOT + "/amoy/user/user-new";
        MY_PROFIT_DAILY_MONTHLY = BASEURL + PROJECTROOT + "/amoy/user/report";
        MY_PROFIT_DETAIL_V3 = BASEURL + PROJECTROOT + "/amoy_v2/user/reports";
        USER_INCOME_DETAIL = BASEURL + PROJECTROOT + "/amoy/user/income-detail";
        USER_INCOME_DETAIL_V3 = BASEURL + PROJECTROOT + "/amoy_v2/user/income-detail";
        INTEGRAL_DETAIL = BASEURL + PROJECTROOT + "/amoy_v2/user/credit-detail";
        /**
         * 获取用户配置
         */
        GET_CONFIG = BASEURL + PROJECTROOT + "/amoy/config/get-config";
        /**
         * 提现
         */
        WITHDRAW = BASEURL + PROJECTROOT + "/amoy/user/withdraw";
        WITHDRAW_TASK = BASEURL + PROJECTROOT + "/amoy/task/withdraw";
        /**
         * 我的提现
         */
        USER_WITHDRAW_LIST = BASEURL + PROJECTROOT + "/amoy/user/withdraw-list";
        WITHDRAW_LIST_TASK = BASEURL + PROJECTROOT + "/amoy/task/withdraw-list";
        /**
         * 我的返利
         */
        USER_REBATE = BASEURL + PROJECTROOT + "/amoy/user/rebate";
        /**
         * 京东推广地址
         */
        JD_PROMOTION_URL = BASEURL + PROJECTROOT + "/amoy/jd/promotion-url";
        /**
         * 绑定支付宝信息
         */
        BIND_INFO_ZFB = BASEURL + PROJECTROOT + "/amoy/user/bind-info";
        /**
         * 微信认证登录
         */
        WE_LOGIN = BASEURL + PROJECTROOT + "/amoy/auth/we-login";
        /**
         * 分享赚钱接口
         */
        SHARE_IAMGE = BASEURL + PROJECTROOT + "/amoy/user/create-share";
        // Collection list under the amoy_v2 user segment, like COLLECTION and
        // USER_DELETE_COLLECTION above.
        MYFOOD_URL = BASEURL + PROJECTROOT + "/amoy_v2/user/collection-list";//我的足迹

        INVITATION_URL = BASEURL + PROJECTROOT + "/amoy/user/invite";//回去图片的接口
        INVITATION_POSTER_URL = BASEURL + PROJECTROOT + "/amoy/user/invite-poster";//回去邀请海报的接口
        INVITE_POSTER_PRE = BASEURL + PROJECTROOT + "/amoy/user/invite-poster-pre";//回去邀请推客的接口
        /**
         * 我的团队活粉丝详情
         */
        USER_TEAM = BASEURL + PROJECTROOT + "/amoy_v2/user/team";
        /**
         * 我的好友
         */
        USER_FANS_DETAIL = BASEURL + PROJECTROOT + "/amoy_v2/user/team-user";
        /**
         * 订单详情
         */
        ORDER_LIST = BASEURL + PROJECTROOT + "/amoy_v2/order/order-list";
        ORDER_HOME = BASEURL + PROJECTROOT + "/amoy_v2/order/index";
        //申请升级代理
        UPGRADE_AGENT = BASEURL + PROJECTROOT + "/amoy/user/upgrade-agent";
        /**
         * 排行榜
         */
        RANKING_LIST = BASEURL + PROJECTROOT + "/amoy/taobao/get-ranking-list";
        /**
         * 获取代理客服二维码
         */
        USER_SERVICE_QRCODE = BASEURL + PROJECTROOT + "/amoy/user/service-qrcode";
        /**
         * 推广窗
         */
        USER_SEE_ORDER = BASEURL + PROJECTROOT + "/amoy/user/see-order";
        /**
         * 上报用户点击推广窗索要订单号
         */
        USER_SEARCH_ORDER = BASEURL + PROJECTROOT + "/amoy/user/search-order";

        // From here to the HTML check, addresses depend only on BASEURL and PROJECTROOT, apart
        // from the authorization address, which uses BASEURL alone.
        HOME_BOBAO_LIST = BASEURL + PROJECTROOT + "/amoy/home/bobao-list";
        //淘宝授权代理
        AUTH_TAOBAO = BASEURL + "/app/oauth4";
        //新增的获取搜索热词的接口
        HOME_SEARCH_GUIDE = BASEURL + PROJECTROOT + "/amoy/home/search-guide";
        //显示购物车的地址
        TB_SHOP_CAR = BASEURL + PROJECTROOT + "/amoy/taobao/tb-shop-car";
        //升级地址
        UPDATEAPP = BASEURL + PROJECTROOT + "/amoy/app/version";
        //我要推广接口
        USER_APPLINGQUAN = BASEURL + PROJECTROOT + "/amoy/user/applingquan";
        //新的喜欢口列表接口
        HOME_RECOMMENDLIST = BASEURL + PROJECTROOT + "/amoy/hao/guess-like1";
        //淘宝喜欢页接口
        TAOBAO_GUESS_LIKE = BASEURL + PROJECTROOT + "/amoy/taobao/guess-like";
        //绑定微信
        MY_BIND_UNBIND_WX = BASEURL + PROJECTROOT + "/amoy/user/bind-wx";
        TB_AUTH_STATUS = BASEURL + PROJECTROOT + "/amoy/user/tb-auth-status";

        HTTP = "http:";

        //专区接口的url，未配置时使用本地缓存目录中的页面
        if (TextUtils.isEmpty(BASE_HTML_URL)) {
            BASE_HTML_URL = "file://" + DEFAULT_CACHE_DIR + "/dist/index.html#";
        }
        // Built after the fallback, so BASE_HTML_URL is non-empty here. Moving any H5 route above
        // the check would give it a bare path on the first call. The trailing id= expects callers
        // to append an id.
        SCRAPCARD = BASE_HTML_URL + "/scrapCard?type=order&id=";
        // Same route as SCRAPCARD, with type=task instead of type=order.
        SCRAPCARD_TASK = BASE_HTML_URL + "/scrapCard?type=task&id=";
        // The privacy and agreement endpoints are API addresses on BASEURL and PROJECTROOT, so the
        // HTML fallback above does not affect them.
        USER_SECRET = BASEURL + PROJECTROOT + "/amoy/user/secret";
        USER_GET_USER_AGREEMENT = BASEURL + PROJECTROOT + "/amoy/user/get-user-agreement";
        USER_GET_USER_AGREEMENT_TIPS = BASEURL + PROJECTROOT + "/amoy/user/secret-tips";
        USER_PRIVACY_UPDATE = BASEURL + PROJECTROOT + "/amoy/user/privacy-update";

        /**
         * 协议
         */
        AGREEMENT = BASEURL + "/uquanW/templates/agreement.html";
        //关于我们
        ABOUTUS = BASEURL + "/uquanW/templates/aboutUs.html";
        // 服务协议
        SERVICEAGEREEMENT = BASEURL + "/uquanW/templates/serviceAgereement.html";
        // 制裁协议
        PROTOCOL = BASEURL + "/uquanW/templates/protocol.html";
        // 视频优惠券详情页
        VIDEO_COUPON = BASEURL + "/uqWeb/html/video_coupon.html";
        // 用于js交互的html位置
        ORDER_RED_BAG = BASEURL + "/uqWeb/html/order_red_bag/order_red_bag.html";
        // 用于喜用卡银行卡反馈的h5
        XIYONGKA = BASEURL + "/uqWeb/html/credit_card/credit_card_main_body.html";


        // 学习课程
        ORDER_COURSE = BASE_HTML_URL + "/mall/orderDetail?order=";
        // Appears among the H5 routes but is an API address built from BASEURL and PROJECTROOT.
        GET_ORDERS = BASEURL + PROJECTROOT + "/amoy_v2/user/get-orders";
        MATERIAL_GET_CONTENT = BASEURL + PROJECTROOT + "/amoy/material/get-content";


        /**
         * 领新人红包页面
         */
        TAOBAO_ACTIVITY = BASEURL + PROJECTROOT + "/amoy_v2/taobao/activity";
        SHOP_LINK = BASEURL + PROJECTROOT + "/amoy/taobao/shop-link";
        // Like the other BASE_HTML_URL routes, this resolves against either the remote H5 base or
        // the local index.html# fallback chosen above.
        PULLNEW = BASE_HTML_URL + "/pullNew";
        // Appends config.xml to the H5 base rather than to BASEURL, so it follows whichever base
        // the fallback check left in place.
        HTML_VERSION = BASE_HTML_URL + "/config.xml";
        /**
         *  给查卷好省的
         */
        WEIGHTING = BASE_HTML_URL + "/weighting";
        /**
         *  给订单号是否可以查券的接口
         */
        TICKETEXIST = BASE_HTML_URL + "/ticketexist";
        // Plain hash route with no query, as are the classify, single and video routes below.
        CLOCKIN_URL = BASE_HTML_URL + "/clockIn";
        /**
         * 给电影与分类要用的
         */
        CLASSIFY_SD = BASE_HTML_URL + "/dayingList";
        /**
         * 首页加油卡专区
         */
        SINGLE = BASE_HTML_URL + "/single";
        // VIDEOHOME and VIDEOLIST differ only in their final route name and carry no query string.
        VIDEOHOME = BASE_HTML_URL + "/videoHome";
        VIDEOLIST = BASE_HTML_URL + "/videoList";
        RIGHTSCONTER = BASE_HTML_URL + "/rightsConter";
        CHARGECARD = BASE_HTML_URL + "/chargeCard";
        BUY_CARD = BASE_HTML_URL + "/buyCard";
        // Ends in price= so callers append an amount. JD_DETAIL and ORDER_COURSE use the same
        // append pattern with jdid= and order=.
        BUY_OIL = BASE_HTML_URL + "/buyOil?price=";
        CARD_LIST = BASE_HTML_URL + "/cardList";
        /**
         * 升级的专区
         */
        NEW_RIGHTSCONTER = BASEURL + "/uqWeb/html/rightCenter/index.html";
        // 京东详情页面
        JD_DETAIL = BASEURL + "/uqWeb/html/jd_detail/index.html?jdid=";
        /**
         * 唯品会搜索列表页面
         */
        WEIPINHUI_HTML_URL = BASEURL + "/uqWeb/html/wei_pin_hui/search_list.html";
        /**
         * 唯品会详情页面
         */
        WEIPEIHUI_DETAIL_URL = BASEURL + "/uqWeb/html/wei_pin_hui/goods_detail.html";
        /**
         * h5的第二种方式
         */
        MALL_HOME = BASE_HTML_URL + "/mall/home";
        // Mall routes nest under /mall on the H5 base, and MALL_ADDRESS further down follows the
        // same layout.
        MALL_UNDERSHOP = BASE_HTML_URL + "/mall/underShop";
        MALL_UNDERSHOP2_0 = BASE_HTML_URL + "/mall/underShop2_0";
        // BLOCK and BEGINNERGUIDER sit at the root of the H5 base, outside the mall segment.
        BLOCK = BASE_HTML_URL + "/block";

        BEGINNERGUIDER = BASE_HTML_URL + "/beginnerGuider";

        /**
         * 热销爆款的详情
         */
        Brand_HAO = BASEURL + PROJECTROOT + "/amoy/hao/brand";
        // Although it shares the Brand_ prefix, this address is served from the user segment
        // rather than the hao segment used by Brand_HAO and Brand_MAIN.
        Brand_All = BASEURL + PROJECTROOT + "/amoy/user/super-enter";  //品牌数据
        Brand_MAIN = BASEURL + PROJECTROOT + "/amoy/hao/brand-info";  //品牌数据


        // 升级模块的
        HELPCENTER = BASE_HTML_URL + "/helpCenter";
        // Upgrade-related routes from here on all append to BASE_HTML_URL, so they switch to the
        // local page together when the fallback is used.
        MALL_ADDRESS = BASE_HTML_URL + "/mall/address";
        // 合伙人计划
        UPGRADEOPERATOR = BASE_HTML_URL + "/upgradeOperator";
        // 代理升级
        UPGRADEAGENCY = BASE_HTML_URL + "/upgradeAgency";
        // 联盟合伙人
        PARTNERSHIP = BASE_HTML_URL + "/partnership";
        // 免费入驻
        FREEUPGRADE = BASE_HTML_URL + "/freeUpgrade";
        // 大咖说话
        PERSONSPEAK = BASE_HTML_URL + "/personSpeak";

        // 首页我要免费升级图标
        NEWFREE = BASE_HTML_URL + "/newFree";
        // 近期活动
        NEWACTIVITIES = BASE_HTML_URL + "/newactivities";
        // 商家页面
        BUSINESSPAGES = BASE_HTML_URL + "/BusinessPages";
        // 视频导购地址
        VODELBUGURL = BASE_HTML_URL + "/classify?title=视频导购&type=hdk_10";

        /**
         * 欢迎页的接口
         */
        ENTER_WELCOME_PAGE = BASEURL + PROJECTROOT + "/amoy/app/info";
        // The welcome and guide addresses read only BASEURL and PROJECTROOT, so their place after
        // the H5 routes does not change their values.
        ENTER_GUIDE_PAGE = BASEURL + PROJECTROOT + "/amoy/app/guide";
        // Assigned last under the amoy_v2 user segment. It does not depend on the HTML base or its
        // fallback.
        USER_ORDER_ENTRY = BASEURL + PROJECTROOT + "/amoy_v2/user/order-entry";
    }


}
