/*
 * Holds every H5 page address the app opens, each made by appending a relative path to BASE_URL,
 * so changing BASE_URL moves all of them at once. Each value is a compile-time constant
 * expression, so classes that read one get it inlined and must be rebuilt when it changes.
 * Addresses ending in = expect an id appended by the caller; the rest are used as written.
 */
package com.cytetra.vehiclenetstore.constants;

/**
 * H5页面地址。HtmlActivity 按地址中的片段识别页面（如 "showInfoM.htm?infoId"、
 * "personaltailorM/substituteDriving.htm"、"serviceMaintain.htm?serviceTypeId=1135"），
 * 所以这些页面的地址含有该片段。
 */
public class AppConstants {

    /** H5站点根地址 */
    public static final String BASE_URL = "http://charging.example/";

    /* 首页 */
    public static final String CAR_SEARCH_URL = BASE_URL + "carChooseM/carSearch.htm";
    public static final String ACTIVITY_URL = BASE_URL + "activityM/latestActivity.htm";
    public static final String CHOOSE_TAILOR_URL = BASE_URL + "personaltailorM/chooseTailor.htm";
    /**
     * The business hall page sits under tradingCenterM next to USAGE_URL, while the customer
     * center has its own customercenterM folder.
     */
    public static final String EXPERIENCE_CENTER_URL = BASE_URL + "tradingCenterM/businessHall.htm";
    public static final String CUST_EXP_CENTER_URL = BASE_URL + "customercenterM/customercenter.htm";
    public static final String USAGE_URL = BASE_URL + "tradingCenterM/pileInternet.htm";
    public static final String NEW_CAR_SERVICE_URL = BASE_URL + "personaltailorM/newCarService.htm";
    public static final String INSURE_URL = BASE_URL + "personaltailorM/insure.htm";

    /* 资讯 */
    public static final String INFO_LIST_URL = BASE_URL + "infoM/infoList.htm";
    /** 后接资讯id；HtmlActivity 取 "=" 后的部分作为资讯id */
    public static final String SHOW_INFO_URL = BASE_URL + "infoM/showInfoM.htm?infoId=";

    /* 选车 */
    /** 后接车系id */
    public static final String MODEL_DETAIL_URL = BASE_URL + "carChooseM/modelDetail.htm?carId=";
    /** 后接品牌id */
    public static final String BRAND_INTRO_URL = BASE_URL + "carChooseM/brandIntro.htm?brandId=";
    /**
     * Unlike BRAND_INTRO_URL, these two brand pages take no id and are complete as written.
     */
    public static final String BRAND_CA_URL = BASE_URL + "carChooseM/brandCa.htm";
    public static final String BRAND_JL_URL = BASE_URL + "carChooseM/brandJl.htm";

    /* 服务 */
    public static final String SERVICE_MY_CAR_URL = BASE_URL + "personaltailorM/serviceMyCar.htm";
    /**
     * MAINTAIN_1135_URL and MAINTAIN_1138_URL share one page and differ only in serviceTypeId.
     * Only the 1135 address contains the fragment HtmlActivity matches, so the 1138 address is not
     * recognised by that check.
     */
    public static final String MAINTAIN_1135_URL = BASE_URL + "personaltailorM/serviceMaintain.htm?serviceTypeId=1135";
    public static final String MAINTAIN_1138_URL = BASE_URL + "personaltailorM/serviceMaintain.htm?serviceTypeId=1138";
    public static final String ILLEGAL_SERVICE_URL = BASE_URL + "personaltailorM/illegalService.htm";
    public static final String CAR_SHOP_SERVICE_URL = BASE_URL + "personaltailorM/carShopService.htm";
    /**
     * This path is one of the fragments HtmlActivity matches, so renaming it changes how the
     * opened page is recognised.
     */
    public static final String SUBSTITUTE_DRIVING_URL = BASE_URL + "personaltailorM/substituteDriving.htm";
    public static final String RESCUE_URL = BASE_URL + "personaltailorM/rescue.htm";
    public static final String INSPECTION_URL = BASE_URL + "personaltailorM/inspection.htm";
    public static final String SHAKE_URL = BASE_URL + "personaltailorM/shake.htm";
    /**
     * These two carChooseM pages are grouped with the service pages but live in the car selection
     * folder.
     */
    public static final String MODEL_CONTRAST_URL = BASE_URL + "carChooseM/modelContrast.htm";
    public static final String COUNTER_URL = BASE_URL + "carChooseM/counter.htm";

    /* 个人中心 */
    public static final String SET_MOBILE_URL = BASE_URL + "personalM/setMobileInfoOpen.htm";
    public static final String MY_ACCOUNT_URL = BASE_URL + "personalM/myaccountNew.htm";
    public static final String PREDEPOSIT_URL = BASE_URL + "personalM/predeposit.htm";
    public static final String COUPON_URL = BASE_URL + "personalM/coupon.htm";
    public static final String INTEGRAL_URL = BASE_URL + "personalM/integral.htm";
    public static final String SIGNUP_URL = BASE_URL + "personalM/signup.htm";
    public static final String SIGNUP_TASK_URL = BASE_URL + "personalM/signupTask.htm";
    public static final String ORDER_LIST_URL = BASE_URL + "personalM/orderList.htm";
    public static final String XS_ORDER_URL = BASE_URL + "personalM/xsOrder.htm";
    public static final String PRIZE_DRAW_URL = BASE_URL + "personalM/prizeDraw.htm";
    public static final String WELFARE_URL = BASE_URL + "personalM/welfare.htm";
    public static final String SERVICE_STORE_URL = BASE_URL + "personalM/serviceStore.htm";
    /**
     * One page opened with status 0, 2 or 3; no other status has a constant here.
     */
    public static final String SERVICE_STORE_CONFIRM0_URL = BASE_URL + "personalM/serviceStoreConfirm.htm?status=0";
    public static final String SERVICE_STORE_CONFIRM2_URL = BASE_URL + "personalM/serviceStoreConfirm.htm?status=2";
    public static final String SERVICE_STORE_CONFIRM3_URL = BASE_URL + "personalM/serviceStoreConfirm.htm?status=3";
    public static final String ORDER_URL = BASE_URL + "personalM/order.htm";
    /**
     * Same file name as SERVICE_MY_CAR_URL, but under personalM instead of personaltailorM, so the
     * two are different addresses.
     */
    public static final String SERVICE_MY_CAR_ALT_URL = BASE_URL + "personalM/serviceMyCar.htm";
    public static final String COLLECTIONS_URL = BASE_URL + "personalM/collections.htm";
    public static final String ADDRESS_LIST_URL = BASE_URL + "personalM/addressList.htm";
    public static final String BROWSE_RECORD_URL = BASE_URL + "personalM/browseRecord.htm";
    public static final String INVITATION_URL = BASE_URL + "personalM/invitation.htm";
    public static final String ADMIN_NOTICE_URL = BASE_URL + "personalM/adminNotice.htm";
}
