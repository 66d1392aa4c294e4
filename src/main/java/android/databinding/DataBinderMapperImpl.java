/*
 * Maps layout resource ids and view tags to typed binding objects for the app's layouts, and maps
 * binding-resource ids to names. getDataBinder takes a layout id and an inflated root view, reads
 * the view's tag, and builds the matching binding class only when the tag is that layout's
 * "layout/<name>_0" string. getLayoutId goes the other way: it switches on the tag's hashCode and
 * then checks the exact string with equals to return the layout id. convertBrIdToString resolves
 * ids against the one-entry InnerBrLookup table. The class has no instance fields, so its methods
 * need no call order and one instance can serve any number of lookups.
 */
package android.databinding;

import android.view.View;

import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityAddEditStaffBinding;
import com.veltemex.service.databinding.ActivityCompleteProfileBinding;
import com.veltemex.service.databinding.ActivityEditContactBinding;
import com.veltemex.service.databinding.ActivityForgotPasswordBinding;
import com.veltemex.service.databinding.ActivityLoginBinding;
import com.veltemex.service.databinding.ActivityMainBinding;
import com.veltemex.service.databinding.ActivityOtpVerificationBinding;
import com.veltemex.service.databinding.ActivityPaymentCompletedBinding;
import com.veltemex.service.databinding.ActivityPersonalProfileBinding;
import com.veltemex.service.databinding.ActivitySalonProfileBinding;
import com.veltemex.service.databinding.ActivityServiceTypeBinding;
import com.veltemex.service.databinding.ActivitySignUpBinding;
import com.veltemex.service.databinding.ActivitySplashBinding;
import com.veltemex.service.databinding.ActivityStaffDetailsBinding;
import com.veltemex.service.databinding.ActivitySubscriptionBinding;
import com.veltemex.service.databinding.ActivitySubscriptionDetailsBinding;
import com.veltemex.service.databinding.ActivityTimepickerBinding;
import com.veltemex.service.databinding.ActivityWalkthroughBinding;
import com.veltemex.service.databinding.ActivityWorkDetailsBinding;
import com.veltemex.service.databinding.CalendarLayoutBinding;
import com.veltemex.service.databinding.CustomProgressdialogBinding;
import com.veltemex.service.databinding.DialogGetEmailForSocialBinding;
import com.veltemex.service.databinding.DialogImagePickerBinding;
import com.veltemex.service.databinding.DialogMergeAccountsBinding;
import com.veltemex.service.databinding.DialogMessageBinding;
import com.veltemex.service.databinding.DialogSelectDeliveryStatusBinding;
import com.veltemex.service.databinding.FragmentAddEditDealBinding;
import com.veltemex.service.databinding.FragmentAddEditProductBinding;
import com.veltemex.service.databinding.FragmentAddEditServiceBinding;
import com.veltemex.service.databinding.FragmentBookingDetailsBinding;
import com.veltemex.service.databinding.FragmentCalendarBinding;
import com.veltemex.service.databinding.FragmentChangePasswordBinding;
import com.veltemex.service.databinding.FragmentCmsBinding;
import com.veltemex.service.databinding.FragmentComingSoonTwoBinding;
import com.veltemex.service.databinding.FragmentContactUsBinding;
import com.veltemex.service.databinding.FragmentEarningListingBinding;
import com.veltemex.service.databinding.FragmentEarningsBinding;
import com.veltemex.service.databinding.FragmentHelpBinding;
import com.veltemex.service.databinding.FragmentHomeBinding;
import com.veltemex.service.databinding.FragmentHomeBookingBinding;
import com.veltemex.service.databinding.FragmentHomeOrderBinding;
import com.veltemex.service.databinding.FragmentManageAvailabilityBinding;
import com.veltemex.service.databinding.FragmentManageBookingsBinding;
import com.veltemex.service.databinding.FragmentManageDealsBinding;
import com.veltemex.service.databinding.FragmentManageOrdersBinding;
import com.veltemex.service.databinding.FragmentManageProductsBinding;
import com.veltemex.service.databinding.FragmentManageServicesBinding;
import com.veltemex.service.databinding.FragmentNotificationsBinding;
import com.veltemex.service.databinding.FragmentOrderDetailsBinding;
import com.veltemex.service.databinding.FragmentProfileDetailsBinding;
import com.veltemex.service.databinding.FragmentReviewsBinding;
import com.veltemex.service.databinding.FragmentSettingsBinding;
import com.veltemex.service.databinding.FragmentSubscriptionBinding;
import com.veltemex.service.databinding.FragmentSubscriptionHistoryBinding;
import com.veltemex.service.databinding.FragmentViewAvailabilityBinding;
import com.veltemex.service.databinding.FragmentViewServiceBinding;
import com.veltemex.service.databinding.ItemAddTimimgBinding;
import com.veltemex.service.databinding.ItemCustomSpinerBinding;
import com.veltemex.service.databinding.ItemSelectedDaysListsBinding;
import com.veltemex.service.databinding.ItemSidemenuBinding;
import com.veltemex.service.databinding.ItemStaffDetailsBinding;
import com.veltemex.service.databinding.ItemWalkthroughFourBinding;
import com.veltemex.service.databinding.ItemWalkthroughOneBinding;
import com.veltemex.service.databinding.ItemWalkthroughThreeBinding;
import com.veltemex.service.databinding.ItemWalkthroughTwoBinding;
import com.veltemex.service.databinding.ItemWeekdaysBinding;
import com.veltemex.service.databinding.LayoutDeliveryStatusBinding;
import com.veltemex.service.databinding.LayoutSeekbarBinding;
import com.veltemex.service.databinding.PopupAlertDoubleButtonBinding;
import com.veltemex.service.databinding.PopupCalendarBinding;
import com.veltemex.service.databinding.PopupMessageBinding;
import com.veltemex.service.databinding.PopupRateUsBinding;
import com.veltemex.service.databinding.PopupSelectServiceBinding;
import com.veltemex.service.databinding.PopupWeekdaysBinding;
import com.veltemex.service.databinding.RawItemAddEditProductBinding;
import com.veltemex.service.databinding.RawItemCurrentSubscriptionBinding;
import com.veltemex.service.databinding.RawItemEarningBinding;
import com.veltemex.service.databinding.RawItemImageManageOrdersBinding;
import com.veltemex.service.databinding.RawItemManageBookingsBinding;
import com.veltemex.service.databinding.RawItemManageDealsBinding;
import com.veltemex.service.databinding.RawItemManageHomeBookingsBinding;
import com.veltemex.service.databinding.RawItemManageOrdersBinding;
import com.veltemex.service.databinding.RawItemManageOrdersHomeBinding;
import com.veltemex.service.databinding.RawItemManageProductsBinding;
import com.veltemex.service.databinding.RawItemManageServicesBinding;
import com.veltemex.service.databinding.RawItemNotificationsBinding;
import com.veltemex.service.databinding.RawItemOrderDetailsBinding;
import com.veltemex.service.databinding.RawItemPopupCalendarBinding;
import com.veltemex.service.databinding.RawItemReviewBinding;
import com.veltemex.service.databinding.RawItemSelectServicesBinding;
import com.veltemex.service.databinding.RawItemServiceNamesBinding;
import com.veltemex.service.databinding.RawItemSubscriptionBinding;
import com.veltemex.service.databinding.RawItemSubscriptionHistoryBinding;
import com.veltemex.service.databinding.RawItemViewAvailabilityBinding;
import com.veltemex.service.databinding.RowCurrancySelectionBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.databinding.ToolbarBinding;

/**
 * Implements the DataBinderMapper hooks with fixed tables. Each supported layout appears once in
 * the getDataBinder switch, which maps an id to a binding class guarded by the tag. It appears
 * once more in the getLayoutId switch, which maps the tag back to the id. A layout added to only
 * one switch resolves in one direction but yields null or 0 in the other. Both switches must
 * therefore be edited together, along with the matching binding import.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds no state. Every method reads only its arguments and the static table, so creating extra
   * instances changes no result.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Resolves a binding-resource id to its name by indexing InnerBrLookup.sKeys directly, so the id
   * is also the array position. With the one-entry table, id 0 yields "_all" and every other int
   * yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are tested because a negative index, or one equal to the array length, would
    // throw ArrayIndexOutOfBoundsException. With length 1, only localId 0 passes; 1 or -1 fall
    // through to the null return.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      // Strings are immutable, so handing back the stored element lets the caller change nothing
      // in the table through the returned value.
      return InnerBrLookup.sKeys[localId];
    }
    // An unknown id gives null rather than an exception, so callers must check the result before
    // using it as a name.
    return null;
  }

  /**
   * Builds the binding for a single root view. The layout id picks the case, and the view's tag
   * must equal that layout's expected string. The result is a new binding object over the view,
   * with mBindingComponent passed through unchanged. Nothing is cached, so two calls for the same
   * view produce two distinct binding objects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // The tag is read once before the switch so every case tests the same value. A null view would
    // throw NullPointerException here, even for a layout id that no case handles.
    final Object tag = view.getTag();
    // Unknown layouts return null without validating the tag.
    switch(layoutId) {
      // Every case below follows one pattern: reject a missing tag, accept only the exact expected
      // string, and otherwise reject with the received value in the message. Each path in a case
      // returns or throws, so no case can fall into the next and no break is needed. The braces
      // only scope the block.
      case  R.layout.activity_add_edit_staff: {
        // The null test is kept apart from the equals test, even though "literal".equals(null) is
        // simply false. It gives a missing tag its own "view must have a tag" error instead of an
        // "invalid. Received: null" message.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal sits on the left of equals, so a tag of any type can be compared. A
        // non-String tag, such as an Integer, is never equal to the literal and reaches the
        // IllegalArgumentException below.
        if ("layout/activity_add_edit_staff_0".equals(tag)) {
          // The binding is built from the same component and view the caller passed. Only the tag
          // check stands between the matched id and construction.
          return new ActivityAddEditStaffBinding(mBindingComponent, view);
        }
        // String concatenation calls the tag's toString, so a non-String tag appears in the
        // message as its own text form. Example: a view tagged "layout/activity_login_0" passed
        // with R.layout.activity_add_edit_staff fails here. The message names
        // activity_add_edit_staff and echoes the login tag.
        throw new IllegalArgumentException("The tag for activity_add_edit_staff is invalid. Received: " + tag);
      }
      // The id alone does not decide the outcome. R.layout.activity_complete_profile with a view
      // tagged "layout/activity_complete_profile_0" yields an ActivityCompleteProfileBinding. The
      // same id with an untagged view throws RuntimeException, and with any other tag throws
      // IllegalArgumentException.
      case  R.layout.activity_complete_profile: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_complete_profile_0".equals(tag)) {
          return new ActivityCompleteProfileBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_profile is invalid. Received: " + tag);
      }
      // An empty-string tag is not null, so it passes the first test, fails equals and lands in
      // the IllegalArgumentException. The message then ends with "Received: " followed by nothing.
      case  R.layout.activity_edit_contact: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_edit_contact_0".equals(tag)) {
          return new ActivityEditContactBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_contact is invalid. Received: " + tag);
      }
      // Example trace for activity_forgot_password: layoutId selects this case and the tag
      // "layout/activity_forgot_password_0" passes equals, so ActivityForgotPasswordBinding is
      // returned. getLayoutId given that same tag returns R.layout.activity_forgot_password, the
      // id this case expects.
      case  R.layout.activity_forgot_password: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      // The accepted tag carries the suffix "_0". A view tagged "layout/activity_login_1" or plain
      // "layout/activity_login" fails equals and is rejected, because no prefix or pattern
      // matching is done.
      case  R.layout.activity_login: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // As in every case, the exception type depends on the failure: RuntimeException for a
      // missing tag, IllegalArgumentException for a wrong one. Both are unchecked, so they pass
      // through callers without any throws clause, and a bad tag never shows up as a null return.
      case  R.layout.activity_main: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // The case labels are R.layout fields, and a Java switch accepts only compile-time constants
      // as labels. This switch therefore compiles only while those fields are constant values in
      // the imported R class.
      case  R.layout.activity_otp_verification: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_otp_verification_0".equals(tag)) {
          return new ActivityOtpVerificationBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
      }
      // The order of cases has no effect on results. Duplicate labels would not compile, so each
      // id reaches exactly one case. The alphabetical layout-name order only aids reading.
      case  R.layout.activity_payment_completed: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_payment_completed_0".equals(tag)) {
          return new ActivityPaymentCompletedBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_completed is invalid. Received: " + tag);
      }
      // The expected literal repeats this case's layout name between the "layout/" prefix and the
      // "_0" suffix. Renaming a layout means changing the label, the literal, the message text,
      // the binding class and the matching getLayoutId entry together.
      case  R.layout.activity_personal_profile: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_personal_profile_0".equals(tag)) {
          return new ActivityPersonalProfileBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_profile is invalid. Received: " + tag);
      }
      // ActivitySalonProfileBinding receives the view as its root. The mapper keeps no reference
      // to the view or the component after returning.
      case  R.layout.activity_salon_profile: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_salon_profile_0".equals(tag)) {
          return new ActivitySalonProfileBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_salon_profile is invalid. Received: " + tag);
      }
      // A view inflated from some other layout but passed with this id carries that other layout's
      // tag. The mismatch therefore surfaces here as IllegalArgumentException rather than as a
      // binding over the wrong view tree.
      case  R.layout.activity_service_type: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_service_type_0".equals(tag)) {
          return new ActivityServiceTypeBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_type is invalid. Received: " + tag);
      }
      // Trace for activity_sign_up: a null tag raises "view must have a tag". The tag
      // "layout/activity_sign_up_0" returns a new ActivitySignUpBinding. The tag
      // "layout/activity_splash_0" raises IllegalArgumentException whose text ends with "Received:
      // layout/activity_splash_0".
      case  R.layout.activity_sign_up: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      // String.equals is case-sensitive and does no trimming. "Layout/activity_splash_0", or the
      // right text with a trailing space, is treated as a wrong tag and rejected.
      case  R.layout.activity_splash: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  R.layout.activity_staff_details: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_staff_details_0".equals(tag)) {
          return new ActivityStaffDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff_details is invalid. Received: " + tag);
      }
      // activity_subscription and activity_subscription_details are separate ids with separate
      // literals. Because equals compares whole strings, "layout/activity_subscription_0" can
      // never satisfy the details case below, and the details tag can never satisfy this one.
      case  R.layout.activity_subscription: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case  R.layout.activity_subscription_details: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_subscription_details_0".equals(tag)) {
          return new ActivitySubscriptionDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_details is invalid. Received: " + tag);
      }
      // Only the root view's tag is tested here. Tags on child views inside the layout are not
      // read by the mapper at all.
      case  R.layout.activity_timepicker: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_timepicker_0".equals(tag)) {
          return new ActivityTimepickerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_timepicker is invalid. Received: " + tag);
      }
      // The walkthrough screen and the item_walkthrough_one to item_walkthrough_four pages are
      // distinct layouts, each with its own case. A page view tagged
      // "layout/item_walkthrough_one_0" passed with this id is therefore rejected.
      case  R.layout.activity_walkthrough: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_walkthrough_0".equals(tag)) {
          return new ActivityWalkthroughBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: " + tag);
      }
      // For activity_work_details the result is an ActivityWorkDetailsBinding built over the given
      // view. The caller still owns the view and decides what to do with the binding.
      case  R.layout.activity_work_details: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_work_details_0".equals(tag)) {
          return new ActivityWorkDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_details is invalid. Received: " + tag);
      }
      // Several layouts share the calendar theme: calendar_layout, fragment_calendar,
      // popup_calendar and raw_item_popup_calendar. Each has its own literal, so a view from one
      // of them is never accepted under another's id.
      case  R.layout.calendar_layout: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/calendar_layout_0".equals(tag)) {
          return new CalendarLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calendar_layout is invalid. Received: " + tag);
      }
      // The literal copies the resource name exactly, including its spelling. Matching depends
      // only on these characters, so the literal, the label and the getLayoutId entry must use the
      // same name.
      case  R.layout.custom_progressdialog: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/custom_progressdialog_0".equals(tag)) {
          return new CustomProgressdialogBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_progressdialog is invalid. Received: " + tag);
      }
      // dialog_get_email_for_social follows the same check. A tagged view from any other dialog
      // layout passed with this id raises IllegalArgumentException naming
      // dialog_get_email_for_social.
      case  R.layout.dialog_get_email_for_social: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_get_email_for_social_0".equals(tag)) {
          return new DialogGetEmailForSocialBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_email_for_social is invalid. Received: " + tag);
      }
      case  R.layout.dialog_image_picker: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_image_picker_0".equals(tag)) {
          return new DialogImagePickerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image_picker is invalid. Received: " + tag);
      }
      case  R.layout.dialog_merge_accounts: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_merge_accounts_0".equals(tag)) {
          return new DialogMergeAccountsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_merge_accounts is invalid. Received: " + tag);
      }
      // dialog_message and popup_message are different layouts with different literals. A view
      // inflated from popup_message but passed with R.layout.dialog_message is rejected here, not
      // bound.
      case  R.layout.dialog_message: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_message_0".equals(tag)) {
          return new DialogMessageBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
      case  R.layout.dialog_select_delivery_status: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_select_delivery_status_0".equals(tag)) {
          return new DialogSelectDeliveryStatusBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_delivery_status is invalid. Received: " + tag);
      }
      // The fragment layouts use the same tag scheme as the activity layouts, so fragment root
      // views need the "layout/fragment_..._0" tag before a binding is returned.
      case  R.layout.fragment_add_edit_deal: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_add_edit_deal_0".equals(tag)) {
          return new FragmentAddEditDealBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_edit_deal is invalid. Received: " + tag);
      }
      case  R.layout.fragment_add_edit_product: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_add_edit_product_0".equals(tag)) {
          return new FragmentAddEditProductBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_edit_product is invalid. Received: " + tag);
      }
      case  R.layout.fragment_add_edit_service: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_add_edit_service_0".equals(tag)) {
          return new FragmentAddEditServiceBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_edit_service is invalid. Received: " + tag);
      }
      case  R.layout.fragment_booking_details: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_booking_details_0".equals(tag)) {
          return new FragmentBookingDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_details is invalid. Received: " + tag);
      }
      case  R.layout.fragment_calendar: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      // Example: R.layout.fragment_change_password with a view whose tag is
      // "layout/fragment_change_password_0" returns FragmentChangePasswordBinding. A view tagged
      // "layout/activity_forgot_password_0" raises IllegalArgumentException naming
      // fragment_change_password.
      case  R.layout.fragment_change_password: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  R.layout.fragment_cms: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_cms_0".equals(tag)) {
          return new FragmentCmsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cms is invalid. Received: " + tag);
      }
      case  R.layout.fragment_coming_soon_two: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_coming_soon_two_0".equals(tag)) {
          return new FragmentComingSoonTwoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coming_soon_two is invalid. Received: " + tag);
      }
      case  R.layout.fragment_contact_us: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  R.layout.fragment_earning_listing: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_earning_listing_0".equals(tag)) {
          return new FragmentEarningListingBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earning_listing is invalid. Received: " + tag);
      }
      case  R.layout.fragment_earnings: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_earnings_0".equals(tag)) {
          return new FragmentEarningsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earnings is invalid. Received: " + tag);
      }
      case  R.layout.fragment_help: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_help_0".equals(tag)) {
          return new FragmentHelpBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      // fragment_home, fragment_home_booking and fragment_home_order share a name prefix but are
      // matched by full-string equality. "layout/fragment_home_booking_0" therefore never
      // satisfies this case, even though it starts with "layout/fragment_home".
      case  R.layout.fragment_home: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  R.layout.fragment_home_booking: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_home_booking_0".equals(tag)) {
          return new FragmentHomeBookingBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_booking is invalid. Received: " + tag);
      }
      case  R.layout.fragment_home_order: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_home_order_0".equals(tag)) {
          return new FragmentHomeOrderBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_order is invalid. Received: " + tag);
      }
      // fragment_manage_availability and fragment_view_availability are separate layouts with
      // separate binding classes. The tag decides which one a given view can produce.
      case  R.layout.fragment_manage_availability: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_manage_availability_0".equals(tag)) {
          return new FragmentManageAvailabilityBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_availability is invalid. Received: " + tag);
      }
      case  R.layout.fragment_manage_bookings: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_manage_bookings_0".equals(tag)) {
          return new FragmentManageBookingsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_bookings is invalid. Received: " + tag);
      }
      case  R.layout.fragment_manage_deals: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_manage_deals_0".equals(tag)) {
          return new FragmentManageDealsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_deals is invalid. Received: " + tag);
      }
      // A missing tag is reported before the id's expected string is consulted. An untagged view
      // fails the same way under any known id, and the message does not name the layout.
      case  R.layout.fragment_manage_orders: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_manage_orders_0".equals(tag)) {
          return new FragmentManageOrdersBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_orders is invalid. Received: " + tag);
      }
      case  R.layout.fragment_manage_products: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_manage_products_0".equals(tag)) {
          return new FragmentManageProductsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_products is invalid. Received: " + tag);
      }
      case  R.layout.fragment_manage_services: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_manage_services_0".equals(tag)) {
          return new FragmentManageServicesBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_services is invalid. Received: " + tag);
      }
      case  R.layout.fragment_notifications: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  R.layout.fragment_order_details: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new FragmentOrderDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  R.layout.fragment_profile_details: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_profile_details_0".equals(tag)) {
          return new FragmentProfileDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_details is invalid. Received: " + tag);
      }
      case  R.layout.fragment_reviews: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_reviews_0".equals(tag)) {
          return new FragmentReviewsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reviews is invalid. Received: " + tag);
      }
      // Trace for fragment_settings: the tag "layout/fragment_settings_0" yields
      // FragmentSettingsBinding. A null tag raises RuntimeException. Any other string raises
      // IllegalArgumentException that includes the string received.
      case  R.layout.fragment_settings: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  R.layout.fragment_subscription: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new FragmentSubscriptionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case  R.layout.fragment_subscription_history: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_subscription_history_0".equals(tag)) {
          return new FragmentSubscriptionHistoryBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_history is invalid. Received: " + tag);
      }
      case  R.layout.fragment_view_availability: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_view_availability_0".equals(tag)) {
          return new FragmentViewAvailabilityBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_availability is invalid. Received: " + tag);
      }
      case  R.layout.fragment_view_service: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_view_service_0".equals(tag)) {
          return new FragmentViewServiceBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_service is invalid. Received: " + tag);
      }
      // The item layouts are bound through the same method as full screens. A row view must carry
      // its own "layout/item_..._0" tag to receive its binding.
      case  R.layout.item_add_timimg: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_add_timimg_0".equals(tag)) {
          return new ItemAddTimimgBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_timimg is invalid. Received: " + tag);
      }
      case  R.layout.item_custom_spiner: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_custom_spiner_0".equals(tag)) {
          return new ItemCustomSpinerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_spiner is invalid. Received: " + tag);
      }
      case  R.layout.item_selected_days_lists: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_selected_days_lists_0".equals(tag)) {
          return new ItemSelectedDaysListsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_days_lists is invalid. Received: " + tag);
      }
      case  R.layout.item_sidemenu: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_sidemenu_0".equals(tag)) {
          return new ItemSidemenuBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sidemenu is invalid. Received: " + tag);
      }
      case  R.layout.item_staff_details: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_staff_details_0".equals(tag)) {
          return new ItemStaffDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_staff_details is invalid. Received: " + tag);
      }
      // The four walkthrough page layouts each have one case. Order in this switch does not
      // matter, so item_walkthrough_four appearing before one, two and three affects nothing.
      case  R.layout.item_walkthrough_four: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_walkthrough_four_0".equals(tag)) {
          return new ItemWalkthroughFourBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_walkthrough_four is invalid. Received: " + tag);
      }
      case  R.layout.item_walkthrough_one: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_walkthrough_one_0".equals(tag)) {
          return new ItemWalkthroughOneBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_walkthrough_one is invalid. Received: " + tag);
      }
      case  R.layout.item_walkthrough_three: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_walkthrough_three_0".equals(tag)) {
          return new ItemWalkthroughThreeBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_walkthrough_three is invalid. Received: " + tag);
      }
      case  R.layout.item_walkthrough_two: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_walkthrough_two_0".equals(tag)) {
          return new ItemWalkthroughTwoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_walkthrough_two is invalid. Received: " + tag);
      }
      case  R.layout.item_weekdays: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_weekdays_0".equals(tag)) {
          return new ItemWeekdaysBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_weekdays is invalid. Received: " + tag);
      }
      // layout_delivery_status and dialog_select_delivery_status are distinct layouts with
      // distinct literals, so their root views cannot be bound through each other's id.
      case  R.layout.layout_delivery_status: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_delivery_status_0".equals(tag)) {
          return new LayoutDeliveryStatusBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_status is invalid. Received: " + tag);
      }
      case  R.layout.layout_seekbar: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_seekbar_0".equals(tag)) {
          return new LayoutSeekbarBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_seekbar is invalid. Received: " + tag);
      }
      // Popup layouts follow the same tag rule. A popup_alert_double_button root tagged with any
      // other layout's string is refused with IllegalArgumentException.
      case  R.layout.popup_alert_double_button: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/popup_alert_double_button_0".equals(tag)) {
          return new PopupAlertDoubleButtonBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_alert_double_button is invalid. Received: " + tag);
      }
      case  R.layout.popup_calendar: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/popup_calendar_0".equals(tag)) {
          return new PopupCalendarBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_calendar is invalid. Received: " + tag);
      }
      case  R.layout.popup_message: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/popup_message_0".equals(tag)) {
          return new PopupMessageBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_message is invalid. Received: " + tag);
      }
      case  R.layout.popup_rate_us: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/popup_rate_us_0".equals(tag)) {
          return new PopupRateUsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_rate_us is invalid. Received: " + tag);
      }
      case  R.layout.popup_select_service: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/popup_select_service_0".equals(tag)) {
          return new PopupSelectServiceBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_select_service is invalid. Received: " + tag);
      }
      case  R.layout.popup_weekdays: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/popup_weekdays_0".equals(tag)) {
          return new PopupWeekdaysBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_weekdays is invalid. Received: " + tag);
      }
      // raw_item_add_edit_product is matched separately from fragment_add_edit_product. A list-row
      // view tagged "layout/raw_item_add_edit_product_0" returns RawItemAddEditProductBinding only
      // under this id.
      case  R.layout.raw_item_add_edit_product: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_add_edit_product_0".equals(tag)) {
          return new RawItemAddEditProductBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_add_edit_product is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_current_subscription: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_current_subscription_0".equals(tag)) {
          return new RawItemCurrentSubscriptionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_current_subscription is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_earning: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_earning_0".equals(tag)) {
          return new RawItemEarningBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_earning is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_image_manage_orders: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_image_manage_orders_0".equals(tag)) {
          return new RawItemImageManageOrdersBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_image_manage_orders is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_manage_bookings: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_manage_bookings_0".equals(tag)) {
          return new RawItemManageBookingsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_manage_bookings is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_manage_deals: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_manage_deals_0".equals(tag)) {
          return new RawItemManageDealsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_manage_deals is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_manage_home_bookings: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_manage_home_bookings_0".equals(tag)) {
          return new RawItemManageHomeBookingsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_manage_home_bookings is invalid. Received: " + tag);
      }
      // raw_item_manage_orders and raw_item_manage_orders_home differ only by the "_home" part.
      // Exact equality keeps "layout/raw_item_manage_orders_home_0" from being accepted here and
      // sends it to its own case below.
      case  R.layout.raw_item_manage_orders: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_manage_orders_0".equals(tag)) {
          return new RawItemManageOrdersBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_manage_orders is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_manage_orders_home: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_manage_orders_home_0".equals(tag)) {
          return new RawItemManageOrdersHomeBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_manage_orders_home is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_manage_products: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_manage_products_0".equals(tag)) {
          return new RawItemManageProductsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_manage_products is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_manage_services: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_manage_services_0".equals(tag)) {
          return new RawItemManageServicesBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_manage_services is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_notifications: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_notifications_0".equals(tag)) {
          return new RawItemNotificationsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_notifications is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_order_details: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_order_details_0".equals(tag)) {
          return new RawItemOrderDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_order_details is invalid. Received: " + tag);
      }
      // raw_item_popup_calendar is a row layout distinct from popup_calendar. Its root view must
      // carry the raw_item_ form of the tag to pass this check.
      case  R.layout.raw_item_popup_calendar: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_popup_calendar_0".equals(tag)) {
          return new RawItemPopupCalendarBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_popup_calendar is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_review: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_review_0".equals(tag)) {
          return new RawItemReviewBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_review is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_select_services: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_select_services_0".equals(tag)) {
          return new RawItemSelectServicesBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_select_services is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_service_names: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_service_names_0".equals(tag)) {
          return new RawItemServiceNamesBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_service_names is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_subscription: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_subscription_0".equals(tag)) {
          return new RawItemSubscriptionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_subscription is invalid. Received: " + tag);
      }
      // raw_item_subscription_history and raw_item_subscription are matched as whole strings. A
      // row tagged "layout/raw_item_subscription_0" passed with this id is rejected instead of
      // being bound as a history row.
      case  R.layout.raw_item_subscription_history: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_subscription_history_0".equals(tag)) {
          return new RawItemSubscriptionHistoryBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_subscription_history is invalid. Received: " + tag);
      }
      case  R.layout.raw_item_view_availability: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/raw_item_view_availability_0".equals(tag)) {
          return new RawItemViewAvailabilityBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for raw_item_view_availability is invalid. Received: " + tag);
      }
      case  R.layout.row_currancy_selection: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_currancy_selection_0".equals(tag)) {
          return new RowCurrancySelectionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_currancy_selection is invalid. Received: " + tag);
      }
      case  R.layout.row_footer_progress: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/row_footer_progress_0".equals(tag)) {
          return new RowFooterProgressBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_footer_progress is invalid. Received: " + tag);
      }
      // toolbar is the last case. The tag "layout/toolbar_0" returns ToolbarBinding, and
      // getLayoutId maps that same tag back to R.layout.toolbar.
      case  R.layout.toolbar: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
    }
    // Callers get null for an unrecognised id instead of an exception. A null result therefore
    // means the id is not in this switch, since a known id with a bad tag always throws and never
    // returns null.
    return null;
  }

  /**
   * This overload returns null for every layout id and never reads views. No binding spanning
   * several root views is produced here, so callers of this overload must handle null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Maps a view tag back to its layout id. The tag's String.hashCode picks a case, and an exact
   * equals then confirms the string, since different strings can share a hash. The result is 0 for
   * a null tag, for an unknown tag and for a hash match whose string differs.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled first because calling hashCode on null would throw NullPointerException. It
    // maps to the same 0 as any unmatched tag.
    if (tag == null) {
      return 0;
    }
    // Switching on the int hash reaches the right case by number instead of comparing the tag
    // against every literal in turn. The equals in each case keeps the result exact.
    final int code = tag.hashCode();
    // Each case label is the hashCode value of the tag literal that case tests, and the labels run
    // in ascending numeric order. A new entry must use the hash of its exact tag as its label, or
    // that tag will never reach its equals check and will return 0.
    switch(code) {
      // Example: "layout/raw_item_manage_orders_0" reaches this label, passes equals and yields
      // R.layout.raw_item_manage_orders. Another string with the same hash would fail equals,
      // break out and end at return 0.
      case -2139873088: {
        if(tag.equals("layout/raw_item_manage_orders_0")) {
          return com.veltemex.service.R.layout.raw_item_manage_orders;
        }
        // The break leaves the switch instead of falling into the next case. A failed equals never
        // tries another layout's literal and goes straight to the final 0.
        break;
      }
      case -2013863197: {
        if(tag.equals("layout/fragment_booking_details_0")) {
          return com.veltemex.service.R.layout.fragment_booking_details;
        }
        break;
      }
      case -2006802172: {
        if(tag.equals("layout/fragment_earnings_0")) {
          return com.veltemex.service.R.layout.fragment_earnings;
        }
        break;
      }
      case -1964347112: {
        if(tag.equals("layout/fragment_order_details_0")) {
          return com.veltemex.service.R.layout.fragment_order_details;
        }
        break;
      }
      case -1915072286: {
        if(tag.equals("layout/activity_walkthrough_0")) {
          return com.veltemex.service.R.layout.activity_walkthrough;
        }
        break;
      }
      case -1907241664: {
        if(tag.equals("layout/popup_message_0")) {
          return com.veltemex.service.R.layout.popup_message;
        }
        break;
      }
      case -1878461151: {
        if(tag.equals("layout/raw_item_manage_home_bookings_0")) {
          return com.veltemex.service.R.layout.raw_item_manage_home_bookings;
        }
        break;
      }
      case -1871058642: {
        if(tag.equals("layout/item_sidemenu_0")) {
          return com.veltemex.service.R.layout.item_sidemenu;
        }
        break;
      }
      case -1851018589: {
        if(tag.equals("layout/activity_sign_up_0")) {
          return com.veltemex.service.R.layout.activity_sign_up;
        }
        break;
      }
      case -1772374654: {
        if(tag.equals("layout/raw_item_select_services_0")) {
          return com.veltemex.service.R.layout.raw_item_select_services;
        }
        break;
      }
      case -1726991013: {
        if(tag.equals("layout/popup_select_service_0")) {
          return com.veltemex.service.R.layout.popup_select_service;
        }
        break;
      }
      case -1704013447: {
        if(tag.equals("layout/fragment_add_edit_service_0")) {
          return com.veltemex.service.R.layout.fragment_add_edit_service;
        }
        break;
      }
      case -1679837672: {
        if(tag.equals("layout/activity_payment_completed_0")) {
          return com.veltemex.service.R.layout.activity_payment_completed;
        }
        break;
      }
      case -1663354192: {
        if(tag.equals("layout/dialog_merge_accounts_0")) {
          return com.veltemex.service.R.layout.dialog_merge_accounts;
        }
        break;
      }
      case -1627643527: {
        if(tag.equals("layout/raw_item_manage_services_0")) {
          return com.veltemex.service.R.layout.raw_item_manage_services;
        }
        break;
      }
      case -1615530695: {
        if(tag.equals("layout/raw_item_review_0")) {
          return com.veltemex.service.R.layout.raw_item_review;
        }
        break;
      }
      // row_footer_progress resolves here only for its exact tag. The id returned is the constant
      // that getDataBinder's row_footer_progress case switches on.
      case -1605018760: {
        if(tag.equals("layout/row_footer_progress_0")) {
          return com.veltemex.service.R.layout.row_footer_progress;
        }
        break;
      }
      case -1513354015: {
        if(tag.equals("layout/item_walkthrough_four_0")) {
          return com.veltemex.service.R.layout.item_walkthrough_four;
        }
        break;
      }
      case -1505394941: {
        if(tag.equals("layout/item_weekdays_0")) {
          return com.veltemex.service.R.layout.item_weekdays;
        }
        break;
      }
      case -1413920496: {
        if(tag.equals("layout/activity_work_details_0")) {
          return com.veltemex.service.R.layout.activity_work_details;
        }
        break;
      }
      case -1277440683: {
        if(tag.equals("layout/raw_item_manage_bookings_0")) {
          return com.veltemex.service.R.layout.raw_item_manage_bookings;
        }
        break;
      }
      case -1234065257: {
        if(tag.equals("layout/calendar_layout_0")) {
          return com.veltemex.service.R.layout.calendar_layout;
        }
        break;
      }
      case -1211006892: {
        if(tag.equals("layout/fragment_home_booking_0")) {
          return com.veltemex.service.R.layout.fragment_home_booking;
        }
        break;
      }
      case -1170509529: {
        if(tag.equals("layout/popup_calendar_0")) {
          return com.veltemex.service.R.layout.popup_calendar;
        }
        break;
      }
      case -1154357935: {
        if(tag.equals("layout/fragment_change_password_0")) {
          return com.veltemex.service.R.layout.fragment_change_password;
        }
        break;
      }
      case -1133991785: {
        if(tag.equals("layout/activity_timepicker_0")) {
          return com.veltemex.service.R.layout.activity_timepicker;
        }
        break;
      }
      case -1125248356: {
        if(tag.equals("layout/fragment_help_0")) {
          return com.veltemex.service.R.layout.fragment_help;
        }
        break;
      }
      // "layout/fragment_home_0" has its own hash and literal, apart from the longer
      // fragment_home_booking and fragment_home_order tags. A shared prefix does not cause a
      // match.
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.veltemex.service.R.layout.fragment_home;
        }
        break;
      }
      case -1112339592: {
        if(tag.equals("layout/fragment_subscription_0")) {
          return com.veltemex.service.R.layout.fragment_subscription;
        }
        break;
      }
      case -1070590724: {
        if(tag.equals("layout/layout_seekbar_0")) {
          return com.veltemex.service.R.layout.layout_seekbar;
        }
        break;
      }
      case -1063484199: {
        if(tag.equals("layout/activity_subscription_0")) {
          return com.veltemex.service.R.layout.activity_subscription;
        }
        break;
      }
      case -933936778: {
        if(tag.equals("layout/popup_alert_double_button_0")) {
          return com.veltemex.service.R.layout.popup_alert_double_button;
        }
        break;
      }
      case -856235806: {
        if(tag.equals("layout/fragment_reviews_0")) {
          return com.veltemex.service.R.layout.fragment_reviews;
        }
        break;
      }
      case -734697198: {
        if(tag.equals("layout/raw_item_popup_calendar_0")) {
          return com.veltemex.service.R.layout.raw_item_popup_calendar;
        }
        break;
      }
      case -563839193: {
        if(tag.equals("layout/activity_edit_contact_0")) {
          return com.veltemex.service.R.layout.activity_edit_contact;
        }
        break;
      }
      case -484435137: {
        if(tag.equals("layout/raw_item_service_names_0")) {
          return com.veltemex.service.R.layout.raw_item_service_names;
        }
        break;
      }
      case -456313456: {
        if(tag.equals("layout/fragment_cms_0")) {
          return com.veltemex.service.R.layout.fragment_cms;
        }
        break;
      }
      case -384389230: {
        if(tag.equals("layout/raw_item_order_details_0")) {
          return com.veltemex.service.R.layout.raw_item_order_details;
        }
        break;
      }
      case -365940475: {
        if(tag.equals("layout/fragment_manage_products_0")) {
          return com.veltemex.service.R.layout.fragment_manage_products;
        }
        break;
      }
      case -349419394: {
        if(tag.equals("layout/layout_delivery_status_0")) {
          return com.veltemex.service.R.layout.layout_delivery_status;
        }
        break;
      }
      case -332739195: {
        if(tag.equals("layout/item_walkthrough_three_0")) {
          return com.veltemex.service.R.layout.item_walkthrough_three;
        }
        break;
      }
      case -296061530: {
        if(tag.equals("layout/activity_personal_profile_0")) {
          return com.veltemex.service.R.layout.activity_personal_profile;
        }
        break;
      }
      // Unlike getDataBinder, which throws for a wrong tag, this method reports every miss as 0. A
      // caller that needs the reason must check the tag itself.
      case -257884608: {
        if(tag.equals("layout/raw_item_manage_orders_home_0")) {
          return com.veltemex.service.R.layout.raw_item_manage_orders_home;
        }
        break;
      }
      case -250607082: {
        if(tag.equals("layout/popup_rate_us_0")) {
          return com.veltemex.service.R.layout.popup_rate_us;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.veltemex.service.R.layout.activity_login;
        }
        break;
      }
      case -210436045: {
        if(tag.equals("layout/fragment_profile_details_0")) {
          return com.veltemex.service.R.layout.fragment_profile_details;
        }
        break;
      }
      case -200891987: {
        if(tag.equals("layout/activity_salon_profile_0")) {
          return com.veltemex.service.R.layout.activity_salon_profile;
        }
        break;
      }
      case -134750806: {
        if(tag.equals("layout/fragment_add_edit_deal_0")) {
          return com.veltemex.service.R.layout.fragment_add_edit_deal;
        }
        break;
      }
      case -100804480: {
        if(tag.equals("layout/activity_service_type_0")) {
          return com.veltemex.service.R.layout.activity_service_type;
        }
        break;
      }
      case -77898948: {
        if(tag.equals("layout/fragment_manage_availability_0")) {
          return com.veltemex.service.R.layout.fragment_manage_availability;
        }
        break;
      }
      case -54146577: {
        if(tag.equals("layout/fragment_notifications_0")) {
          return com.veltemex.service.R.layout.fragment_notifications;
        }
        break;
      }
      case -40551987: {
        if(tag.equals("layout/item_walkthrough_one_0")) {
          return com.veltemex.service.R.layout.item_walkthrough_one;
        }
        break;
      }
      case -35656653: {
        if(tag.equals("layout/item_walkthrough_two_0")) {
          return com.veltemex.service.R.layout.item_walkthrough_two;
        }
        break;
      }
      case 69838877: {
        if(tag.equals("layout/row_currancy_selection_0")) {
          return com.veltemex.service.R.layout.row_currancy_selection;
        }
        break;
      }
      case 72660502: {
        if(tag.equals("layout/fragment_earning_listing_0")) {
          return com.veltemex.service.R.layout.fragment_earning_listing;
        }
        break;
      }
      case 104088347: {
        if(tag.equals("layout/item_selected_days_lists_0")) {
          return com.veltemex.service.R.layout.item_selected_days_lists;
        }
        break;
      }
      case 135381715: {
        if(tag.equals("layout/raw_item_subscription_history_0")) {
          return com.veltemex.service.R.layout.raw_item_subscription_history;
        }
        break;
      }
      case 184740558: {
        if(tag.equals("layout/raw_item_manage_deals_0")) {
          return com.veltemex.service.R.layout.raw_item_manage_deals;
        }
        break;
      }
      case 283030162: {
        if(tag.equals("layout/dialog_get_email_for_social_0")) {
          return com.veltemex.service.R.layout.dialog_get_email_for_social;
        }
        break;
      }
      case 360646913: {
        if(tag.equals("layout/item_add_timimg_0")) {
          return com.veltemex.service.R.layout.item_add_timimg;
        }
        break;
      }
      case 414540245: {
        if(tag.equals("layout/dialog_image_picker_0")) {
          return com.veltemex.service.R.layout.dialog_image_picker;
        }
        break;
      }
      // The value returned is the R.layout.activity_main constant. Passing it with the same view
      // to getDataBinder accepts the "layout/activity_main_0" tag and returns ActivityMainBinding.
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.veltemex.service.R.layout.activity_main;
        }
        break;
      }
      case 426459420: {
        if(tag.equals("layout/activity_subscription_details_0")) {
          return com.veltemex.service.R.layout.activity_subscription_details;
        }
        break;
      }
      case 433706308: {
        if(tag.equals("layout/raw_item_current_subscription_0")) {
          return com.veltemex.service.R.layout.raw_item_current_subscription;
        }
        break;
      }
      case 451254655: {
        if(tag.equals("layout/fragment_manage_services_0")) {
          return com.veltemex.service.R.layout.fragment_manage_services;
        }
        break;
      }
      case 467852639: {
        if(tag.equals("layout/activity_complete_profile_0")) {
          return com.veltemex.service.R.layout.activity_complete_profile;
        }
        break;
      }
      // Trace for "layout/toolbar_0": its hashCode selects this case, equals succeeds and
      // R.layout.toolbar is returned. "layout/toolbar_1" fails equals even if it reached this
      // label, so it ends at 0.
      case 519370695: {
        if(tag.equals("layout/toolbar_0")) {
          return com.veltemex.service.R.layout.toolbar;
        }
        break;
      }
      case 575136326: {
        if(tag.equals("layout/fragment_manage_orders_0")) {
          return com.veltemex.service.R.layout.fragment_manage_orders;
        }
        break;
      }
      case 680004805: {
        if(tag.equals("layout/activity_add_edit_staff_0")) {
          return com.veltemex.service.R.layout.activity_add_edit_staff;
        }
        break;
      }
      case 729138422: {
        if(tag.equals("layout/raw_item_view_availability_0")) {
          return com.veltemex.service.R.layout.raw_item_view_availability;
        }
        break;
      }
      case 801457499: {
        if(tag.equals("layout/fragment_manage_bookings_0")) {
          return com.veltemex.service.R.layout.fragment_manage_bookings;
        }
        break;
      }
      case 815422966: {
        if(tag.equals("layout/fragment_view_service_0")) {
          return com.veltemex.service.R.layout.fragment_view_service;
        }
        break;
      }
      case 1117800958: {
        if(tag.equals("layout/fragment_settings_0")) {
          return com.veltemex.service.R.layout.fragment_settings;
        }
        break;
      }
      case 1157194758: {
        if(tag.equals("layout/dialog_message_0")) {
          return com.veltemex.service.R.layout.dialog_message;
        }
        break;
      }
      case 1182333775: {
        if(tag.equals("layout/custom_progressdialog_0")) {
          return com.veltemex.service.R.layout.custom_progressdialog;
        }
        break;
      }
      case 1195441005: {
        if(tag.equals("layout/item_staff_details_0")) {
          return com.veltemex.service.R.layout.item_staff_details;
        }
        break;
      }
      case 1208221688: {
        if(tag.equals("layout/fragment_contact_us_0")) {
          return com.veltemex.service.R.layout.fragment_contact_us;
        }
        break;
      }
      case 1372164329: {
        if(tag.equals("layout/activity_staff_details_0")) {
          return com.veltemex.service.R.layout.activity_staff_details;
        }
        break;
      }
      case 1390498684: {
        if(tag.equals("layout/fragment_view_availability_0")) {
          return com.veltemex.service.R.layout.fragment_view_availability;
        }
        break;
      }
      case 1471118855: {
        if(tag.equals("layout/item_custom_spiner_0")) {
          return com.veltemex.service.R.layout.item_custom_spiner;
        }
        break;
      }
      case 1519247496: {
        if(tag.equals("layout/fragment_manage_deals_0")) {
          return com.veltemex.service.R.layout.fragment_manage_deals;
        }
        break;
      }
      case 1525811305: {
        if(tag.equals("layout/raw_item_notifications_0")) {
          return com.veltemex.service.R.layout.raw_item_notifications;
        }
        break;
      }
      case 1550397017: {
        if(tag.equals("layout/fragment_calendar_0")) {
          return com.veltemex.service.R.layout.fragment_calendar;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return com.veltemex.service.R.layout.activity_splash;
        }
        break;
      }
      case 1653959357: {
        if(tag.equals("layout/dialog_select_delivery_status_0")) {
          return com.veltemex.service.R.layout.dialog_select_delivery_status;
        }
        break;
      }
      case 1695486987: {
        if(tag.equals("layout/raw_item_earning_0")) {
          return com.veltemex.service.R.layout.raw_item_earning;
        }
        break;
      }
      case 1703960205: {
        if(tag.equals("layout/fragment_subscription_history_0")) {
          return com.veltemex.service.R.layout.fragment_subscription_history;
        }
        break;
      }
      case 1711974521: {
        if(tag.equals("layout/raw_item_add_edit_product_0")) {
          return com.veltemex.service.R.layout.raw_item_add_edit_product;
        }
        break;
      }
      case 1732722795: {
        if(tag.equals("layout/activity_otp_verification_0")) {
          return com.veltemex.service.R.layout.activity_otp_verification;
        }
        break;
      }
      case 1733308723: {
        if(tag.equals("layout/fragment_add_edit_product_0")) {
          return com.veltemex.service.R.layout.fragment_add_edit_product;
        }
        break;
      }
      case 1775435517: {
        if(tag.equals("layout/activity_forgot_password_0")) {
          return com.veltemex.service.R.layout.activity_forgot_password;
        }
        break;
      }
      case 1848120766: {
        if(tag.equals("layout/raw_item_subscription_0")) {
          return com.veltemex.service.R.layout.raw_item_subscription;
        }
        break;
      }
      case 1850128639: {
        if(tag.equals("layout/raw_item_manage_products_0")) {
          return com.veltemex.service.R.layout.raw_item_manage_products;
        }
        break;
      }
      case 1879480589: {
        if(tag.equals("layout/fragment_coming_soon_two_0")) {
          return com.veltemex.service.R.layout.fragment_coming_soon_two;
        }
        break;
      }
      case 1913532553: {
        if(tag.equals("layout/fragment_home_order_0")) {
          return com.veltemex.service.R.layout.fragment_home_order;
        }
        break;
      }
      case 1930128860: {
        if(tag.equals("layout/raw_item_image_manage_orders_0")) {
          return com.veltemex.service.R.layout.raw_item_image_manage_orders;
        }
        break;
      }
      // The last and highest label. Being last in the switch gives no priority, because the switch
      // jumps straight to the matching label.
      case 1981242612: {
        if(tag.equals("layout/popup_weekdays_0")) {
          return com.veltemex.service.R.layout.popup_weekdays;
        }
        break;
      }
    }
    // 0 is the single "not found" result for every miss. Android treats resource id 0 as no
    // resource, so it cannot be confused with a real layout id returned above.
    return 0;
  }

  /**
   * Holds binding-resource names indexed by id for convertBrIdToString. It is nested and static,
   * so it needs no mapper instance, and its array is created only when the class is first used.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 holds "_all", which makes 0 the only id convertBrIdToString resolves. Position in
     * the array equals the id, so any further names must be added in id order.
     */
    static String[] sKeys = new String[] {
      "_all"};
  }
}
