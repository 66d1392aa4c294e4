/*
 * Carries a user's account data as Gson reads it from JSON: identity and contact details,
 * verification and completion flags, subscription state, service type, currency symbol and profile
 * image. Every flag is a raw String, so callers compare the server's values directly instead of
 * reading booleans. No field has @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would map none of them. The getters and setters only read
 * or replace fields, and a field absent from the JSON stays null.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the computed one. Data
 * serialized under the old shape then fails to deserialize with InvalidClassException.
 */
public class UserInfo implements Serializable {

    @SerializedName("user_id")
    private String userId;
    /**
     * The fields Email and Gender are capitalised; callers reach them through getEmail and
     * getGender.
     */
    @SerializedName("email")
    private String Email;
    @SerializedName("fullname")
    private String fullName;
    @SerializedName("gender")
    private String Gender;
    @SerializedName("contact_no")
    private String contactNumber;
    /**
     * Kept separate from contactNumber; nothing in this class joins the two.
     */
    @SerializedName("country_code")
    private String countryCode;

    /**
     * The email and mobile verification flags are independent Strings, each null if its key is
     * missing.
     */
    @SerializedName("is_email_verified")
    private String isEmailVerified;
    @SerializedName("is_mobile_verified")
    private String isMobileVerified;
    @SerializedName("is_social")
    private String isSocial;

    private String loginType;

    @SerializedName("is_free")
    private String isFree;

    /**
     * The key is spelled is_twiter_verified, and Gson fills this field only when the JSON uses
     * that exact string.
     */
    @SerializedName("is_twiter_verified")
    private String isTwitterVerified;

    @SerializedName("is_facebook_verified")
    private String isFacebookVerified;

    @SerializedName("is_google_verified")
    private String isGoogleVerified;

    @SerializedName("is_subscription_required")
    private String isSubscriptionRequired;

    /**
     * The keys mix camelCase after the is_ prefix, as in is_subscriptionCompleted. Gson matches
     * them exactly, including case.
     */
    @SerializedName("is_subscriptionCompleted")
    private String isSubscriptionCompleted;


    @SerializedName("is_salonProfileCompleted")
    private String isSalonProfileCompleted;


    @SerializedName("is_staffDetailCompleted")
    private String isStaffDetailCompleted;


    /**
     * The key has a lowercase d in is_workdetailCompleted, while the field and accessors use
     * isWorkDetailCompleted.
     */
    @SerializedName("is_workdetailCompleted")
    private String isWorkDetailCompleted;


    @SerializedName("is_admin_verified")
    private String isAdminVerified;

    @SerializedName("is_provided_by_user")
    private String isProvidedByUser;

    /**
     * This flag and isPersonalProfileCompleted come from different keys and are stored
     * independently.
     */
    @SerializedName("is_profile_completed")
    private String isProfileCompleted;

    @SerializedName("profile_image")
    private String profileImage;

    /**
     * Declared before its field, which Java permits.
     */
    public String getIsSubscribe() {
        return isSubscribe;
    }

    @SerializedName("is_subscribe")
    private String isSubscribe;

    @SerializedName("is_personal_profile_completed")
    private String isPersonalProfileCompleted;

    public String getIsPersonalProfileCompleted() {
        return isPersonalProfileCompleted;
    }

    public void setIsPersonalProfileCompleted(String isPersonalProfileCompleted) {
        this.isPersonalProfileCompleted = isPersonalProfileCompleted;
    }

    public String getIsProfileCompleted() {
        return isProfileCompleted;
    }

    public void setIsProfileCompleted(String isProfileCompleted) {
        this.isProfileCompleted = isProfileCompleted;
    }

    /**
     * Bound to currency_symbol; the field and its accessors are spelled currancySymbol.
     */
    @SerializedName("currency_symbol")
    private String currancySymbol;

    public String getCurrancySymbol() {
        return currancySymbol;
    }

    public void setCurrancySymbol(String currancySymbol) {
        this.currancySymbol = currancySymbol;
    }

    @SerializedName("service_type")
    private String serviceType;

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getServiceType() {
        return serviceType;
    }

    /**
     * The parameter is named serviceiD, but the value is stored in serviceType, which maps to
     * service_type.
     */
    public void setServiceType(String serviceiD) {
        this.serviceType = serviceiD;
    }

    public String getIsProvidedByUser() {
        return isProvidedByUser;
    }

    public void setIsProvidedByUser(String isProvidedByUser) {
        this.isProvidedByUser = isProvidedByUser;
    }

    public String getIsAdminVerified() {
        return isAdminVerified;
    }

    public void setIsAdminVerified(String isAdminVerified) {
        this.isAdminVerified = isAdminVerified;
    }

    public String getIsTwitterVerified() {
        return isTwitterVerified;
    }

    public void setIsTwitterVerified(String isTwitterVerified) {
        this.isTwitterVerified = isTwitterVerified;
    }

    public String getIsFacebookVerified() {
        return isFacebookVerified;
    }

    public void setIsFacebookVerified(String isFacebookVerified) {
        this.isFacebookVerified = isFacebookVerified;
    }

    public String getIsGoogleVerified() {
        return isGoogleVerified;
    }

    public void setIsGoogleVerified(String isGoogleVerified) {
        this.isGoogleVerified = isGoogleVerified;
    }

    public String getIsSubscriptionRequired() {
        return isSubscriptionRequired;
    }

    public void setIsSubscriptionRequired(String isSubscriptionRequired) {
        this.isSubscriptionRequired = isSubscriptionRequired;
    }

    public String getIsSubscriptionCompleted() {
        return isSubscriptionCompleted;
    }

    public void setIsSubscriptionCompleted(String isSubscriptionCompleted) {
        this.isSubscriptionCompleted = isSubscriptionCompleted;
    }

    public String getIsSalonProfileCompleted() {
        return isSalonProfileCompleted;
    }

    public void setIsSalonProfileCompleted(String isSalonProfileCompleted) {
        this.isSalonProfileCompleted = isSalonProfileCompleted;
    }

    public String getIsStaffDetailCompleted() {
        return isStaffDetailCompleted;
    }

    public void setIsStaffDetailCompleted(String isStaffDetailCompleted) {
        this.isStaffDetailCompleted = isStaffDetailCompleted;
    }

    public String getIsWorkDetailCompleted() {
        return isWorkDetailCompleted;
    }

    public void setIsWorkDetailCompleted(String isWorkDetailCompleted) {
        this.isWorkDetailCompleted = isWorkDetailCompleted;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getIsSocial() {
        return isSocial;
    }

    public void setIsSocial(String isSocial) {
        this.isSocial = isSocial;
    }

    public String getIsMobileVerified() {
        return isMobileVerified;
    }

    public void setIsMobileVerified(String isMobileVerified) {
        this.isMobileVerified = isMobileVerified;
    }

    public String getIsEmailVerified() {
        return isEmailVerified;
    }

    public void setIsEmailVerified(String isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getGender() {
        return Gender;
    }

    /**
     * The field is named Gender, which differs from the parameter gender, so the assignment needs
     * no this.
     */
    public void setGender(String gender) {
        Gender = gender;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return Email;
    }

    /**
     * The same pattern applies here: the field Email and the parameter email differ in case.
     */
    public void setEmail(String email) {
        Email = email;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
