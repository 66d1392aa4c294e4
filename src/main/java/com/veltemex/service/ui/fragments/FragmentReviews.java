package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.ReviewListAdapter;
import com.veltemex.service.databinding.FragmentReviewsBinding;
import com.veltemex.service.models.ReviewArray;
import com.veltemex.service.models.Reviews;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.MessageDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This Fragment is used to display all reviews given by customers
 */
public class FragmentReviews extends BaseFragment {

    private FragmentReviewsBinding mBinder;
    private ArrayList<Reviews> mReviewList;
    private ReviewListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * The start position of data which is currently visible to user. The server returns data next to the
     * given start position
     */
    private int start = 0;
    /**
     * The scrollPosition of data which is currently visible to user.
     */
    private int scrollPosition = 0;
    /**
     * The number of data items(rows) that needs to be returned from server to application
     */
    private final int LIMIT = 10;

    /**
     * It's used to check whether condition is satisfied for loading next page data
     */
    private boolean isLast = false;

    /**
     * It's used to check any API request is running in background for loading reviews
     */
    private boolean isLoadingReviewList = false;

    // Constructor
    public FragmentReviews() {
        // Created once and never replaced, only cleared and appended. The adapter keeps this same
        // reference, so every change must be followed by a notify call.
        mReviewList = new ArrayList<>();
    }

    private void APIGetReviewList() {
        // Set before the request so the scroll listener cannot start a second load. Both callbacks
        // clear it; the outer catch does not.
        isLoadingReviewList = true;
        final HashMap<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("limit", String.valueOf(LIMIT));
        try {
            // Invoking an API
            Retrofit.with(mContext)
                    // Adding api name
                    .setAPI("servicer/reviews")
                    // Adding parameters
                    .setParameters(params)
                    // Adding header
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, !showProgressBar().isShowing() && start == 0 ? showProgressBar() : null) {
                        @Override
                        protected void onError(int errorCode, String message) {
                            // Callback in case of any failure
                            isLoadingReviewList = false;
                            if (start >= LIMIT) {
                                start = start - LIMIT;
                            }
                            if (!mReviewList.isEmpty() && mReviewList.get(mReviewList.size() - 1) == null) {
                                mReviewList.remove(mReviewList.size() - 1);
                                mAdapter.notifyItemRemoved(mReviewList.size());
                            }
                            hideProgressBar();
                            showToastLong(message);
                            checkForReviewFound();
                        }

                        @Override
                        protected void onSuccess(int statusCode, JSONObject object) {
                            // Callback in case of success
                            isLoadingReviewList = false;
                            try {
                                // If API request has been called
                                // And, start contains initial value '0' this means start to populate data
                                if (start == 0) {
                                    // A progress dialog is passed to the callback only for the
                                    // first page and only when none is showing. Later pages show
                                    // the null placeholder row instead.
                                    hideProgressBar();
                                    // The list is cleared only for the first page, so a reload
                                    // from offset 0 replaces rows instead of appending duplicates.
                                    mReviewList.clear();
                                }
                                // If adapter contains last item null
                                if (mReviewList.size() > 0 && mReviewList.get(mReviewList.size() - 1) == null) {
                                    // Removing last item
                                    mReviewList.remove(mReviewList.size() - 1);
                                    // After removal, size() equals the index the null placeholder
                                    // held. For example, 11 rows including the placeholder means
                                    // index 10 is removed and size becomes 10.
                                    mAdapter.notifyItemRemoved(mReviewList.size());
                                }
                                // Setting boolean using the response  we get from server
                                isLast = object.optString("is_last").equalsIgnoreCase("Y");

                                // is_last is read with optString, which yields "" when the key is
                                // absent. A missing flag therefore counts as not last and paging
                                // continues.
                                ReviewArray array = new Gson().fromJson(object.toString(), ReviewArray.class);
                                if (array != null) {
                                    List<Reviews> list = array.getReviews();
                                    // An empty or missing page sets the header to zero values,
                                    // whatever rows are already listed.
                                    if (list != null && !list.isEmpty()) {
                                        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                        // DecimalFormat("##.##") keeps at most two decimals, and
                                        // the round trip through parseDouble drops trailing zeros.
                                        // For example, 4.666 becomes "4.67" and shows as 4.67,
                                        // while 4.5 shows as 4.5.
                                        double rating = Double.parseDouble(decimalFormat.format(array.getRating()));
                                        mBinder.tvRatingReview.setText(String.valueOf(rating));
                                        // The bar gets the unrounded rating; only the text uses
                                        // the two-decimal value.
                                        mBinder.ratingBarReview.setRating(array.getRating());
                                        mBinder.tvReviewCount.setText(array.getReview_count().concat(" ").concat(getString(R.string.review)));
                                        mReviewList.addAll(list);
                                        // Notifying in case of new item added in the adapter
                                        mAdapter.notifyDataSetChanged();
                                        // llMain is made visible only from a successful response;
                                        // the error paths leave it unchanged.
                                        mBinder.llMain.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinder.tvRatingReview.setText("0");
                                        mBinder.ratingBarReview.setRating(0f);
                                        mBinder.tvReviewCount.setText("0".concat(" ").concat(getString(R.string.review)));
                                        mBinder.llMain.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Runs after the list update so the empty-state view matches the
                                // final list.
                                checkForReviewFound();
                            } catch (Exception ex) {
                                // Any exception while parsing or binding is only printed. The flag
                                // was already cleared above, so scrolling can request again.
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Exception handling
            checkForReviewFound();
            // Reached when building the request throws. Retry repeats it with the current start
            // value.
            hideProgressBar();
            new MessageDialog(mContext)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetReviewList();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * This method is used to check whether any review is found or not. It's used as 'No Review Found' icon
     * is populated as per the review list
     */
    private void checkForReviewFound() {
        // A pending null placeholder counts as a row here.
        if (mReviewList.size() > 0) {
            mBinder.rvReviews.setVisibility(View.VISIBLE);
            mBinder.tvErrorReview.setVisibility(View.GONE);
        } else {
            mBinder.tvErrorReview.setVisibility(View.VISIBLE);
            mBinder.rvReviews.setVisibility(View.GONE);
        }
    }

    /**
     * This method is used to initialize RecyclerView
     */
    private void setUpRecyclerView() {
        mAdapter = new ReviewListAdapter(mActivity, mReviewList);
        mBinder.rvReviews.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rvReviews.setLayoutManager(mLayoutManager);
        mBinder.rvReviews.setItemAnimator(new DefaultItemAnimator());
        mBinder.rvReviews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 * Getting the first position of visible item to keep record of scroll position before loading new data.
                 */
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();

                /**
                 * If next page data is available from API & any running request has not
                 * been placed from client side then IF condition becomes TRUE & it loads the next page
                 * Here, mLayoutManager.findLastVisibleItemPosition() gives a position which is visible to user
                 * mLayoutManager.getItemCount() gives the size of list
                 */
                if (!isLast && !isLoadingReviewList && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                    // Increasing start with an increment of constant value
                    start = start + LIMIT;
                    // Adding null element in the adapter as temporary
                    mReviewList.add(null);
                    // Notifying in case of new item added in the adapter
                    mAdapter.notifyItemInserted(mReviewList.size() - 1);
                    // The offset is advanced before the request, so the second page sends
                    // start=10. The null row is appended first so onSuccess finds it as the last
                    // element and drops it.
                    APIGetReviewList();
                }
            }
        });

        // The first page is requested once, when the binding is first created.
        APIGetReviewList();
    }

    // Called while creating the view
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so returning to this fragment neither
        // rebuilds the list nor refetches.
        if (mBinder == null) {
            // It initializes the binder which is used to access all views of layout
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_reviews, container, false);
            /**
             * This method is used to initialize RecyclerView
             */
            setUpRecyclerView();
        }
        // It initializes the toolbar
        setupToolBarWithmenu(mBinder.toolbarFragmentReviews.toolbar);
        return mBinder.getRoot();
    }
}
