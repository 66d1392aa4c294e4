/*
 * Holds the server's base URL and the relative endpoint paths, grouped by feature, as string
 * constants. Each path is relative, so when passed to a Retrofit @Url parameter such as those in
 * APIInterface it resolves against the base URL of the Retrofit instance making the call.
 */
package com.veltemex.service.retrofit;

public class APIs {

    /**
     * Keep the trailing slash: relative paths resolve by URL rules, so "servicer/login" gives
     * .../beta/v1/servicer/login, whereas without the slash the final "v1" segment would be
     * replaced and the request would go to .../beta/servicer/login.
     */
    public static final String BASE_URL = "https://backend.example/beta/v1/";

    //  BOOKING
    public static final String API_BOOKING_LIST = "servicer/bookinglisting";
    /**
     * No path here starts with "/"; a leading slash would resolve from the host root and drop the
     * beta/v1 prefix.
     */
    public static final String API_BOOKING_DETAIL = "servicer/bookingdetail";
    public static final String API_BOOKING_STATUS = "servicer/bookingstatus";
    public static final String API_DEAL_STATUS = "servicer/dealstatus";
    public static final String API_ORDER_STATUS = "servicer/orderstatus";

    //  DEAL
    public static final String API_GET_DEAL_LIST = "servicer/deallisting";
    /**
     * Every field is a static final String literal, so each is a compile-time constant that javac
     * inlines into the classes using it; changing a value means recompiling those classes.
     */
    public static final String API_DEAL_SERVICE_LIST = "servicer/dealservicelist";
    public static final String API_ADD_DEAL = "servicer/adddeal";
    public static final String API_EDIT_DEAL = "servicer/editdeal";
    public static final String API_DELETE_DEAL = "servicer/deletedeal";

    //  TIMELINE
    public static final String API_CALENDAR_LISTING = "servicer/calendarlisting";
    public static final String API_CALENDAR_DETAIL = "servicer/calendardetail";

    //  REVIEW
    public static final String API_REVIEW = "servicer/reviews";

    // NOTIFICATIONS
    public static final String API_NOTIFICATIONS = "servicer/getnotificationlist";
    public static final String API_CLEAR_ALL_NOTIFICATIONS = "servicer/clearallnotifications";

    //  LOGIN
    public static final String API_LOGIN = "servicer/login";
    /**
     * Each constant is only a path; the HTTP method, headers and body come from the APIInterface
     * call it is passed to.
     */
    public static final String API_SOCIAL = "servicer/sociallogin";
    public static final String API_SIGN_UP = "servicer/register";
    public static final String API_CATEGORY_LIST = "servicer/categorylist";
    public static final String API_VERIFY_OTP = "servicer/verifyotp";
    public static final String API_RESEND_OTP = "servicer/resendotp";
    public static final String API_FORGOT_PASSWORD = "servicer/forgotpassword";
    public static final String API_CMS = "servicer/cmspages";
    public static final String API_LOGOUT = "servicer/logout";
    /**
     * This path sits under user/ rather than servicer/, so it resolves to
     * .../beta/v1/user/resendemail.
     */
    public static final String API_RESEND_EMAIL = "user/resendemail";

    //  CHANGE PASSWORD
    public static final String API_CHANGE_PASSWORD = "servicer/changepassword";

    //  CONTACT US
    public static final String API_CONTACT_US = "servicer/contactus";

    //  HOME
    public static final String API_AVAILABILITY_STATUS = "servicer/availabilitystatus";
    public static final String API_UPDATE_DEVICEID = "servicer/updatedeviceid";
    public static final String API_HOME_SUMMARY = "servicer/homesummery";

    //  STAFF
    public static final String API_GETSALONPROFILE = "servicer/getsalonprofile";
    public static final String API_EDIT_STAFF = "servicer/editstaff";
    public static final String API_STAFF_DETAIL = "servicer/staffdetail";
    public static final String API_EDIT_PROFILE = "servicer/editprofile";
    public static final String API_SALON_PROFILE = "servicer/salonprofile";
    public static final String API_GETPROFILE = "servicer/getprofile";
    public static final String API_ADD_STAFF = "servicer/addstaff";
    public static final String API_DELETE_STAFF = "servicer/deletestaff";

    public static final String API_ORDER_LIST = "servicer/orderlisting";
    public static final String API_ORDER_DETAIL = "servicer/orderdetail";
    public static final String API_AVAILABILITY_STAFF_COUNT = "servicer/orderdetail";
    public static final String API_REPLY_NOTE = "servicer/replynote";

    public static final String API_GETWORKDETAIL = "servicer/getworkdetail";
    /**
     * These two paths differ only by the "get" prefix, so each reaches its own server route.
     */
    public static final String API_WORK_DETAIL = "servicer/workdetail";
    public static final String API_VIEW_AVAILABILITY = "servicer/availabilitylisting";
    public static final String API_ADD_SERVICE = "servicer/addservice";
    public static final String API_EDIT_SERVICE = "servicer/editservice";
    public static final String API_DELETE_SERVICE = "servicer/deleteservice";
    public static final String API_SERVICE_LIST = "servicer/servicelist";
    public static final String API_SERVICE_DETAIL = "servicer/servicedetails";

    //  SUBSCRIPTION
    public static final String API_SUBSCRIPTION_LISTING = "servicer/subscriptionlist";
    public static final String API_SUBSCRIPTION_PACKAGE = "servicer/subscribepackage";
    /**
     * Holds the same string as API_SUBSCRIPTION_LISTING, so either constant reaches the same
     * endpoint.
     */
    public static final String API_SUBSCRIPTION_LIST = "servicer/subscriptionlist";
    public static final String API_PAYMENT_STATUS = "servicer/paymentstatus";
    public static final String API_SUBSCRIPTION_DETAIL = "servicer/subscriptiondetails";
    public static final String API_SUBSCRIPTION_HISTORY = "servicer/subscriptionhistory";

    //  PRODUCT
    public static final String API_GET_PRODUCT_LIST = "servicer/productlisting";
    public static final String API_GET_PRODUCT_DETAIL = "servicer/productdetail";
    public static final String API_ADD_PRODUCT = "servicer/addproduct";
    public static final String API_DELETE_PRODUCT = "servicer/deleteproduct";
    public static final String API_EDIT_PRODUCT = "servicer/editproduct";

    //  MISC
    public static final String API_CURRENCY_LIST = "servicer/currency";

    /**
     * With a base URL other than BASE_URL, this and every other relative path here would resolve
     * under that other base.
     */
    public static final String API_EARNING = "servicer/earning";
}
