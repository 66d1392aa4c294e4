/*
 * Shows a four-page swipeable introduction with a page indicator and sends button taps to the
 * login or sign-up screens. onCreate binds the layout, gives the pager an adapter that inflates
 * one layout per page, sets the indicator colours, links the indicator to the pager, and then
 * registers this activity as the click listener. onClick maps the tapped view's id to the activity
 * it opens. Nothing here calls finish, so the walkthrough stays on the back stack under the opened
 * screen.
 */
package com.veltemex.service.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityWalkthroughBinding;
import com.veltemex.service.ui.BaseActivity;

public class WalkthroughActivitiy extends BaseActivity implements View.OnClickListener {

    /**
     * Binding for the walkthrough layout. It is assigned in onCreate and used by setEvents, so
     * setEvents must run after the layout is bound.
     */
    private ActivityWalkthroughBinding mBinder;

    /*
     * Navigate to activity
     * */
    @Override
    public void onClick(View v) {
        Intent i;
        // Skip and Sign In both open LoginActivity, and Sign Up opens SignUpActivity. Any other id
        // returns before startActivity, so i is always assigned when it is used.
        switch (v.getId()) {
            case R.id.tvSkip:
                i = new Intent(WalkthroughActivitiy.this, LoginActivity.class);
                break;
            case R.id.btnSignIn:
                i = new Intent(WalkthroughActivitiy.this, LoginActivity.class);
                break;
            case R.id.btnSignUp:
                i = new Intent(WalkthroughActivitiy.this, SignUpActivity.class);
                break;
            default:
                return;
        }
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_walkthrough);
        mBinder.activityWalkthroughViewPager.setAdapter(new ViewPagerAdapter(this));
        mBinder.activityWalkthroughIndicator.setStrokeColor(getResources().getColor(R.color.white));
        mBinder.activityWalkthroughIndicator.setFillColor(getResources().getColor(R.color.appBlue));
        mBinder.activityWalkthroughIndicator.setPageColor(getResources().getColor(R.color.transperent));
        // Runs after setAdapter, so the indicator is tied to a pager that already has its four
        // pages.
        mBinder.activityWalkthroughIndicator.setViewPager(mBinder.activityWalkthroughViewPager);
        // Registered last because setEvents reads mBinder, which is assigned above.
        setEvents();
    }

    /*
     * Set click listener
     * */
    public void setEvents() {
        mBinder.btnSignIn.setOnClickListener(this);
        mBinder.btnSignUp.setOnClickListener(this);
        mBinder.tvSkip.setOnClickListener(this);
    }

    /*
     *
     * Function to open activity full screen
     * @return: Nothing
     **/
    public void setFullScreenView() {
        View decorView;
        // Below API 19 one flag value is applied. From 19 on, sticky immersive mode hides the
        // navigation bar and keeps the layout stable, so after the user swipes the bars in they
        // hide again. The second condition is the complement of the first, so exactly one branch
        // runs.
        if (android.os.Build.VERSION.SDK_INT < 19) {
            // Older versions of Android.
            decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(8);
        } else if (android.os.Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    /*
     * Adapter for ViewPager
     * */
    public class ViewPagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater layoutInflater;

        /*
         * Constructor for ViewPagerAdapter
         * */
        public ViewPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Must match the layouts in instantiateItem, where every position above 2 gets the
            // fourth layout. Raising this count would repeat that layout.
            return 4;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own root view, because instantiateItem returns the view it
            // added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again on every call from the context given to the
            // constructor.
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view;
            if (position == 0) {
                view = layoutInflater.inflate(R.layout.item_walkthrough_one, container, false);
            } else if (position == 1) {
                view = layoutInflater.inflate(R.layout.item_walkthrough_two, container, false);
            } else if (position == 2) {
                view = layoutInflater.inflate(R.layout.item_walkthrough_three, container, false);
            } else {
                view = layoutInflater.inflate(R.layout.item_walkthrough_four, container, false);
            }
            // The page is added to the container here, and the same view is returned as its key so
            // destroyItem can remove it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned. The cast requires each page layout's
            // root to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }
}
