/*
 * Runs the main screen: a drawer menu whose entries swap fragments into one container, routing of
 * push-notification extras to detail screens, a periodic rate-the-app popup, and logout through a
 * server call. onCreate binds the layout, advances the rate counter, builds the drawer header and
 * menu, then on a fresh start shows the home fragment and opens any push target above it. All
 * fragment changes go through pushFragment, which keys entries by class name so reselecting a
 * screen returns to its existing entry. onBackPressed pops down to one entry, then needs a second
 * press to finish. Token, user and rate counter live in the inherited session.
 */
package com.veltemex.service.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltemex.service.R;
import com.veltemex.service.adapters.NavigationMenuItemsAdapter;
import com.veltemex.service.databinding.ActivityMainBinding;
import com.veltemex.service.databinding.PopupRateUsBinding;
import com.veltemex.service.models.NavigationMenuModel;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.ui.fragments.FragmentEarning;
import com.veltemex.service.ui.fragments.FragmentHelp;
import com.veltemex.service.ui.fragments.FragmentManageBookings;
import com.veltemex.service.ui.fragments.FragmentManageDeals;
import com.veltemex.service.ui.fragments.FragmentManageOrders;
import com.veltemex.service.ui.fragments.FragmentManageProducts;
import com.veltemex.service.ui.fragments.FragmentManageServices;
import com.veltemex.service.ui.fragments.FragmentNotifications;
import com.veltemex.service.ui.fragments.FragmentReviews;
import com.veltemex.service.ui.fragments.FragmentViewBooking;
import com.veltemex.service.ui.fragments.FragmentViewOrder;
import com.veltemex.service.ui.fragments.HomeFragment;
import com.veltemex.service.ui.fragments.SettingFragment;
import com.veltemex.service.utility.Constants;
import com.veltemex.service.utility.CropCircleTransform;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.widgets.STextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public DrawerLayout drawerLayout;
    private ActivityMainBinding mBinder;
    /**
     * When true, onBackPressed returns at once without popping or exiting; setBackDisable is the
     * only shown way to change it.
     */
    private boolean isBackDisable = false;
    private NavigationView slideMenu;
    /**
     * Set by the first back press on the last stack entry and reset by a handler 2000 ms later; a
     * second press while it is still true finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private RecyclerView rvNavigationMenuItems;


    NavigationMenuItemsAdapter navigationAdapter;
    /**
     * These three are filled by populateDataFromIntent from the launch extras and read by
     * openFragmentFromNotification; they keep their initial values when the extras lack any of the
     * three push keys.
     */
    String notificationType = "";
    String targetId = "";
    public boolean isFromPush = false;
    /**
     * Holds the menu models in the order of navigationTitles; the click handler indexes it by
     * adapter position and compares the stored name, so the adapter must be given this same list.
     */
    ArrayList<NavigationMenuModel> navigationItems = new ArrayList<>();



    /**
     * Order here is the order shown in the drawer, and each title string is also the key the click
     * handler matches against, so a new entry needs a matching branch in setupNavigationMenu.
     */
    private int[] navigationTitles = {
            R.string.home,
            R.string.manage_service,
            R.string.manage_products,
            R.string.manage_deals,
            R.string.manage_booking,
            R.string.manage_orders,
            R.string.invite_customers,
            R.string.earnings,
            R.string.review,
            R.string.settings_sidemenu,
            R.string.help,
            R.string.logout,
    };

    /**
     * The request sends no parameters, only the session token as a header. The response is handled
     * in onSuccess(int, JSONObject). Only a body whose "code" is "200" clears the
     * session and moves to login. Any other code just hides the progress bar and stays here.
     */
    private void APILogout() {

        HashMap<String, String> params = new HashMap<>();

        try {
            // showProgressBar() runs while the callback is being built, so the bar is already
            // visible before the request goes out; onError and onSuccess both hide it again.
            Retrofit.with(this).setAPI("servicer/logout").setParameters(params).setHeader(session.getToken()).setCallBackListener(new JSONCallback(this, showProgressBar()) {

                @Override
                protected void onError(int statusCode, String message) {
                    hideProgressBar();
                    showToastLong(message);
                }

                @Override
                protected void onSuccess(int statusCode, JSONObject object) {
                    hideProgressBar();

                    try {
                        // optString does not throw when "code" is absent, so a body without it
                        // falls through like any non-200 reply and the user stays logged in.
                        if (object.optString("code").equals("200")) {
                            // The session is cleared before LoginActivity starts, and finish
                            // removes this activity so back cannot return to a logged-out main
                            // screen.
                            session.clearSession();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {

            // Reached when setting up the request throws; retry dismisses the dialog and calls
            // APILogout again for a fresh attempt, while cancel leaves the user logged in on this
            // screen.
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APILogout();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }

    }

    /**
     * Wraps a plain-text SEND intent in a system chooser titled with share_via, so the user picks
     * the target app each time; being static, it needs the caller's Activity to start from.
     */
    public static void ShareInfo(Activity activity, String shareTitle) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", shareTitle);
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(R.string.share_via)));

    }

    /**
     * Order matters: the binding must set the content view before initViews looks up the drawer,
     * navigation view and list, and the drawer is locked closed before its listener is added. The
     * rate counter update sits outside the savedInstanceState check, so it also runs when the
     * activity is recreated after a configuration change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Check should show rate this app popup or not
        checkForRateAppPopup();
        initViews();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setupNavigationMenu();
        setupDrawerListener();
        // savedInstanceState is null only on a fresh start; on recreation the fragment manager
        // restores its own back stack, so home and the push target are set up once per launch.
        if (savedInstanceState == null) {
            // Home goes in first so it becomes the bottom back-stack entry; a push target pushed
            // after it leads back to home on a back press.
            pushFragment(new HomeFragment());
            populateDataFromIntent(getIntent().getExtras());
            // isFromPush is set only by populateDataFromIntent on the line above, so that call
            // must come first.
            if (isFromPush) {
                openFragmentFromNotification();
            }
        }
    }

    // Check Rate App popup enable/disable
    private void checkForRateAppPopup() {
        // The counter cycles 1, 2, 3: values below 3 are bumped and saved, and exactly 3 is reset
        // to 1 with the popup shown. Example: stored 2 becomes 3 with no popup; on the next
        // creation 3 is reset to 1 and the popup appears. A stored 4, written after the user
        // rates, matches neither branch, so the popup is never offered again.
        int rateAppPopUpCount = session.getRatePopUpValue();
        if (rateAppPopUpCount < 3) {
            rateAppPopUpCount++;
            session.setRatePopUpValue(rateAppPopUpCount);
        } else if (rateAppPopUpCount == 3) {
            session.setRatePopUpValue(1);
            // Show popup to Rate App
            showRateUsPopUp();
        }
    }

    /**
     * Maps the push type to a screen by comparing notificationType with string resources in turn.
     * Order and booking types pass the target id under "order_id" or "booking_id" together with
     * is_from_push; payment and out-of-stock open their screens with no arguments; subscription
     * expiry starts SubscriptionActivity and returns without a fragment; an unmatched type returns
     * and leaves the current screen as it is.
     */
    void openFragmentFromNotification() {
        BaseFragment viewFragment;

        if (notificationType.equals(getResources().getString(R.string.notification_order_confirmed))) {
            viewFragment = new FragmentViewOrder();
            Bundle bData = new Bundle();
            bData.putBoolean("is_from_push", true);
            bData.putString("order_id", targetId);
            viewFragment.setArguments(bData);
        }
        else if (notificationType.equals(getResources().getString(R.string.notification_order_cancelled))) {
            viewFragment = new FragmentViewOrder();
            Bundle bData = new Bundle();
            bData.putBoolean("is_from_push", true);
            bData.putString("order_id", targetId);
            viewFragment.setArguments(bData);
        } else if (notificationType.equals(getResources().getString(R.string.notification_booking_confirmed))) {
            FragmentViewBooking booking = new FragmentViewBooking();
            viewFragment = booking;
            Bundle bData = new Bundle();
            bData.putBoolean("is_from_push", true);
            bData.putString("booking_id", targetId);
            booking.setArguments(bData);
        } else if (notificationType.equals(getResources().getString(R.string.notification_booking_cancelled))) {
            FragmentViewBooking booking = new FragmentViewBooking();
            viewFragment = booking;
            Bundle bData = new Bundle();
            bData.putBoolean("is_from_push", true);
            bData.putString("booking_id", targetId);
            booking.setArguments(bData);
        } else if (notificationType.equals(getResources().getString(R.string.notification_booking_reschedule))) {
            FragmentViewBooking booking = new FragmentViewBooking();
            viewFragment = booking;
            Bundle bData = new Bundle();
            bData.putBoolean("is_from_push", true);
            bData.putString("booking_id", targetId);
            booking.setArguments(bData);
        } else if (notificationType.equals(getResources().getString(R.string.notification_booking_reminder))) {
            FragmentViewBooking booking = new FragmentViewBooking();
            viewFragment = booking;
            Bundle bData = new Bundle();
            bData.putBoolean("is_from_push", true);
            bData.putString("booking_id", targetId);
            booking.setArguments(bData);
        } else if (notificationType.equals(getResources().getString(R.string.notification_paymemt_confirmed))) {
            FragmentEarning earning = new FragmentEarning();
            viewFragment = earning;

        } else if (notificationType.equals(getResources().getString(R.string.notification_subscription_expiration))) {

            startActivity(new Intent(MainActivity.this, SubscriptionActivity.class));

            return;

        } else if (notificationType.equals(getResources().getString(R.string.notification_out_stock))) {
            FragmentManageProducts products = new FragmentManageProducts();
            viewFragment = products;

        } else {
            return;
        }
        // Every branch that falls through to here has assigned viewFragment; the subscription and
        // unmatched branches must return before this point.
        pushFragment(viewFragment);
    }


    /**
     * Reads the push extras only when all three keys are present, so a partial bundle leaves the
     * fields at their defaults and isFromPush false. For the admin type it also needs "content":
     * if the app process is reported running it shows the message in a popup, otherwise it pushes
     * FragmentNotifications with an empty argument bundle.
     */
    public void populateDataFromIntent(Bundle data) {
        if (data != null) {
            if (data.containsKey("is_from_push") && data.containsKey("target_id") && data.containsKey(Constants.notification_type)) {
                isFromPush = data.getBoolean("is_from_push");
                targetId = data.getString("target_id");
                notificationType = data.getString(Constants.notification_type);
                // Check the value is admin type then display popup with message
                if (notificationType.equals(getResources().getString(R.string.notification_admin_type))) {
                    if (data.containsKey("content")) {
                        String pushMessage = data.getString("content");
                        // Bundle.getString yields null for a missing "title", and TextView.setText
                        // shows null as empty text.
                        String title = data.getString("title");
                        if (isAppRunning(MainActivity.this, getPackageName())) {
                            // Display popup
                            displayPopupAdminNotification(pushMessage, title);

                        } else {
                            FragmentNotifications notificationView = new FragmentNotifications();
                            Bundle bData = new Bundle();
                            notificationView.setArguments(bData);
                            pushFragment(notificationView);
                        }
                    }

                }
            }
        }
    }

    // Check whether a process with the given name is running
    public static boolean isAppRunning(final Context context, final String packageName) {
        // Scans getRunningAppProcesses for a process whose name equals the given package name; a
        // null list, which the platform may return, counts as not running. An app's default
        // process is named after its package, so this looks for that process.
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends a share message with a store link built from the package name through a bare SEND
     * intent, without a chooser, so the system resolves the target itself.
     */
    private void shareApp() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT",
                "Hey check out new app available at: https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Display admin notification pop up
     */
    private void displayPopupAdminNotification(String message, String title) {
        // The transparent background lets the layout's own shape show. Width is forced to
        // MATCH_PARENT by copying and editing the window attributes, and the bar colours are set
        // after show() only on Lollipop and later, where those Window setters exist.
        final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must be called before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_popup_admin_notification);
        dialog.setCancelable(true);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.appBlue));
            dialog.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.appGrayLight));
        }

        // The title and message views are looked up after setContentView, since a dialog's
        // findViewById searches its content view.
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);

        tvMessage.setText(message);
        tvTitle.setText(title);

    }

    /**
     * Display Rating pop up
     */
    private void showRateUsPopUp() {
        // The binding is inflated with no parent and then set as the dialog content; the null
        // check guards the window call. Any rating change, whatever its value, opens the market
        // link, dismisses the dialog and stores 4 so checkForRateAppPopup stops offering it.
        // "Remind later" only dismisses, leaving the counter at 1, so the popup returns on the
        // third creation after this one (1 to 2, 2 to 3, then 3 shows it).
        final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
        PopupRateUsBinding popupRateUsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_rate_us, null, false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupRateUsBinding.getRoot());

        RatingBar ratingBar = popupRateUsBinding.ratingBarRateUs;

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                String url = "market://details?id=" + getPackageName();
                Logger.v("Rate App Url", url);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                session.setRatePopUpValue(4);
            }
        });

        popupRateUsBinding.btnRemindLaterRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Show logout dialog
     */
    private void showLogoutDialog() {
        new MessageDialog(this)
                .setTitle(getString(R.string.logout))
                .setMessage(getString(R.string.message_logout))
                .cancelable(true)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }





    /**
     * Must run after the layout is set, since it looks up the drawer, navigation view and menu
     * list that the later setup methods use. The header is inflated once here, and
     * changeUserImageAndName refreshes this first header view later. Image, name and the tap that
     * opens PersonalProfileActivity with isFromSetting true are set only while the session holds a
     * user.
     */
    void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        slideMenu = findViewById(R.id.slideMenu);
        rvNavigationMenuItems = findViewById(R.id.rv_navigation_menu_items);

        View header = slideMenu.inflateHeaderView(R.layout.layout_sidemenu_header);
        ImageView ivProfile = header.findViewById(R.id.iv_profile_image);
        TextView tvName = header.findViewById(R.id.tv_profile_name);

        LinearLayout llMain = header.findViewById(R.id.ll_main);

        if (session.getUser() != null) {

            // Glide shows the small user placeholder while loading and on error, caches on disk
            // with DiskCacheStrategy.ALL, and crops the result to a circle through
            // CropCircleTransform.
            Glide.with(MainActivity.this).load(session.getUser().getProfileImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placeholder_user_image_small)
                    .error(R.drawable.ic_placeholder_user_image_small).bitmapTransform(new CropCircleTransform(MainActivity.this))
                    .into(ivProfile);


            tvName.setText(session.getUser().getFullName());

            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, PersonalProfileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromSetting",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Pairs with the LOCKED_CLOSED mode set in onCreate: the lock is lifted while the drawer is
     * open so it can be dragged shut, and restored on close so an edge swipe cannot open it.
     */
    void setupDrawerListener() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Builds a vertical list from prepareNavigationList and dispatches clicks by comparing the
     * clicked item's name, ignoring case, with each title resource, so the branch is chosen by
     * text rather than by position. Screen entries push their fragment and close the drawer;
     * invite customers shares a fixed text through ShareInfo; logout closes the drawer and asks
     * for confirmation before calling APILogout.
     */
    void setupNavigationMenu() {
        LinearLayoutManager llmLinearLayoutManager = new LinearLayoutManager(this);
        rvNavigationMenuItems.setLayoutManager(llmLinearLayoutManager);
        llmLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        navigationAdapter = new NavigationMenuItemsAdapter(prepareNavigationList());
        rvNavigationMenuItems.setAdapter(navigationAdapter);

        navigationAdapter.setItemClickListener(new NavigationMenuItemsAdapter.onItemClickListener() {
            @Override
            public void itemClickListener(int position) {


                if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.home))) {
                    pushFragment(new HomeFragment());
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.manage_service))) {
                    pushFragment(new FragmentManageServices());
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.manage_products))) {
                    pushFragment(new FragmentManageProducts());
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.manage_deals))) {
                    pushFragment(new FragmentManageDeals());
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.manage_booking))) {
                    pushFragment(new FragmentManageBookings());
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.manage_orders))) {
                    pushFragment(new FragmentManageOrders());
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.invite_customers))) {
                    // The invitation joins share_text_one with fixed store links and a sign-off,
                    // each separated by blank lines.
                    String shareContent = getString(R.string.share_text_one) + "\n " +
                            "\n" + "Android : https://play.google.com/store/apps/details?id=com.example.customer" + "\n " +
                            "\n" + " Apple : https://itunes.apple.com/gb/app/example-customer/id0000000000?mt=8" + "\n " +
                            "\n" + " Kind Regards Example Ltd www.beautyapp.example";
                    ShareInfo(MainActivity.this, shareContent);
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.earnings))) {
                    pushFragment(new FragmentEarning());
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.review))) {
                    pushFragment(new FragmentReviews());
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.settings_sidemenu))) {
                    pushFragment(new SettingFragment());
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.help))) {
                    pushFragment(new FragmentHelp());
                    drawerLayout.closeDrawers();
                } else if (navigationItems.get(position).getName().equalsIgnoreCase(getResources().getString(R.string.logout))) {

                    drawerLayout.closeDrawers();

                    // OK cancels this dialog and calls APILogout, which waits for the server reply
                    // before leaving the screen; cancel only closes the dialog.
                    AlertDialog.Builder alert=new AlertDialog.Builder(MainActivity.this);
                    alert.setMessage(R.string.str_logout_hint);
                    alert.setTitle(getResources().getString(R.string.str_logout));
                    alert.setCancelable(true);

                    alert.setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            APILogout();
                        }
                    });

                    alert.setNegativeButton( android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert1 = alert.create();
                    alert1.show();

                }
            }
        });
    }

    /**
     * Appends one model per entry of navigationTitles to the navigationItems field and returns
     * that same list, so the adapter and the click handler read one shared list; each call appends
     * another twelve entries, and setupNavigationMenu makes the only call.
     */
    private ArrayList<NavigationMenuModel> prepareNavigationList() {
        for (int data : navigationTitles) {
            NavigationMenuModel model = new NavigationMenuModel();
            model.setName(getString(data));
            navigationItems.add(model);
        }
        return navigationItems;
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * The class name serves as both back-stack name and fragment tag. popBackStackImmediate(name,
     * 0) pops everything above the newest entry with that name and returns true only if it popped
     * something; the new instance is then dropped. When nothing was popped, a fragment already
     * tagged with the name, such as the one on top, blocks a new transaction. Example: stack Home,
     * Reviews; pushing HomeFragment pops Reviews and shows the original Home.
     */
    public void pushFragment(Fragment newFragment) {
        String backStateName = newFragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();

        if (!manager.popBackStackImmediate(backStateName, 0)) {

            if (manager.findFragmentByTag(backStateName) == null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.main_container, newFragment, backStateName);
                transaction.addToBackStack(backStateName);

                transaction.commit();
            }
        }
    }

    /**
     * Lets callers block back navigation; the block stays until they pass false again.
     */
    public void setBackDisable(boolean is_back_disable) {
        isBackDisable = is_back_disable;
    }

    /**
     * With more than one entry the top one is popped, so the last entry, normally HomeFragment, is
     * never popped here. Instead the first press sets the flag and shows prompt_exit, and a second
     * press within 2000 ms finishes the activity. Any exception falls back to the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        if (isBackDisable) {
            return;
        }
        try {

            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();

            } else {
                if (doubleBackToExitPressedOnce) {
                    finish();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                showToastShort(getString(R.string.prompt_exit));
                // new Handler() uses the looper of the calling thread, here the UI thread, so the
                // flag reset also runs on it.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        } catch (Exception e) {
            Log.e("", e.toString());
            super.onBackPressed();
        }
    }

    /**
     * Rereads name and image from the session into the header inflated by initViews. Unlike
     * initViews it does not check session.getUser() for null, so it needs a stored user when
     * called.
     */
    public void changeUserImageAndName() {


        STextView tvUserName = slideMenu.getHeaderView(0).findViewById(R.id.tv_profile_name);


        tvUserName.setText(session.getUser().getFullName());


        Glide.with(MainActivity.this).load(session.getUser().getProfileImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placeholder_user_image_small)
                .error(R.drawable.ic_placeholder_user_image_small).bitmapTransform(new CropCircleTransform(MainActivity.this))
                .into((ImageView) slideMenu.getHeaderView(0).findViewById(R.id.iv_profile_image));


    }


}
