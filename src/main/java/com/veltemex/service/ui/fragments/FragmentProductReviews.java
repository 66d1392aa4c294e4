/*
 * Shows the reviews of one product, whose id comes from the "product_id" argument, loading ten at
 * a time from the reviews endpoint. Paging works like the notification list: the scroll listener
 * appends a null loading row and requests the next page, and the callbacks remove that row,
 * advance start and append the new reviews. Each page that has reviews also refreshes the average
 * rating, rating bar and review count, while a page without reviews sets them to zero.
 * checkForReviewFound switches between the list and the empty message.
 */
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FragmentProductReviews extends BaseFragment {
    private FragmentReviewsBinding mBinder;
    private ArrayList<Reviews> mReviewList;
    private ReviewListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private int start = 0;
    private int scrollPosition = 0;
    private final int LIMIT = 10;
    private boolean isLast = false;
    private boolean isLoadingReviewList = false;
    /**
     * Stays 0 and is sent as "0" when the fragment has no arguments.
     */
    int productId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once and kept, so a repeated onCreateView reuses the loaded reviews and paging
        // state instead of requesting again.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_reviews, container, false);
            mReviewList = new ArrayList<>();
            if (getArguments() != null)
                productId = getArguments().getInt("product_id");
            setUpRecyclerView();
            APIGetReviewList();
        }
        setupToolBarWithBackArrowBlack(mBinder.toolbarFragmentReviews.toolbar);
        return mBinder.getRoot();
    }

    private void APIGetReviewList() {
        // Blocks the scroll listener from starting another request until a callback or the catch
        // clears it.
        isLoadingReviewList = true;
        HashMap<String, String> loginParams = new HashMap<>();
        loginParams.put("start", String.valueOf(start));
        loginParams.put("limit", String.valueOf(LIMIT));
        loginParams.put("product_id", String.valueOf(productId));
        try {
            Retrofit
                    .with(mContext)
                    .setAPI("servicer/reviews")
                    .setParameters(loginParams)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, ((!showProgressBar().isShowing() && start == 0) ? showProgressBar() : null)) {
                        @Override
                        protected void onError(int i, String error) {
                            isLoadingReviewList = false;
                            // Drops the trailing loading placeholder, if present, so a failed page
                            // leaves no spinner row behind.
                            if (mReviewList != null && !mReviewList.isEmpty() && mReviewList.get(mReviewList.size() - 1) == null) {
                                mReviewList.remove(mReviewList.size() - 1);
                                mAdapter.notifyItemRemoved(mReviewList.size());
                            }
                            hideProgressBar();
                            showToastLong(error);
                            checkForReviewFound();
                        }

                        @Override
                        protected void onSuccess(int i, JSONObject jsonObject) {
                            isLoadingReviewList = false;
                            try {
                                if (mReviewList == null)
                                    mReviewList = new ArrayList<>();
                                if (mAdapter == null || mBinder.rvReviews.getAdapter() == null)
                                    setUpRecyclerView();

                                // The first page replaces the list contents; later pages remove
                                // the null placeholder first, and notifyItemRemoved gets the new
                                // size, which equals the removed index.
                                if (start == 0) {
                                    hideProgressBar();
                                    mReviewList.clear();
                                } else if (mReviewList.get(mReviewList.size() - 1) == null) {
                                    mReviewList.remove(mReviewList.size() - 1);
                                    mAdapter.notifyItemRemoved(mReviewList.size());
                                }
                                // Only "N", ignoring case, means more pages follow; e.g. start 10
                                // becomes 20, while any other value stops paging.
                                if (jsonObject.optString("is_last").equalsIgnoreCase("N")) {
                                    isLast = false;
                                    start = start + LIMIT;
                                } else {
                                    isLast = true;
                                }

                                // The whole response is parsed into ReviewArray, which supplies
                                // the reviews and the summary values.
                                ReviewArray reviewListArray = new Gson().fromJson(jsonObject.toString(), ReviewArray.class);
                                if (reviewListArray != null) {
                                    List<Reviews> reviewLists = reviewListArray.getReviews();
                                    if (reviewLists != null && !reviewLists.isEmpty()) {
                                        // The summary is taken from each page that has reviews;
                                        // the count is a string followed by a space and the
                                        // localised review word.
                                        mBinder.tvRatingReview.setText(String.valueOf(reviewListArray.getRating()));
                                        mBinder.ratingBarReview.setRating(reviewListArray.getRating());
                                        mBinder.tvReviewCount.setText(reviewListArray.getReview_count().concat(" ").concat(getString(R.string.review)));
                                        // Only the appended rows are announced, e.g. 10 existing
                                        // plus 10 new gives notifyItemRangeInserted(10, 10).
                                        int pastCount = mReviewList.size();
                                        mReviewList.addAll(reviewLists);
                                        mAdapter.notifyItemRangeInserted(pastCount, mReviewList.size()-pastCount);
                                        mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                    }
                                    else {
                                        mBinder.tvRatingReview.setText("0");
                                        mBinder.ratingBarReview.setRating(0);
                                        mBinder.tvReviewCount.setText("0".concat(" ").concat(getString(R.string.review)));
                                    }
                                    // The summary area becomes visible once any response has been
                                    // parsed, even with no reviews.
                                    mBinder.llMain.setVisibility(View.VISIBLE);

                                }
                                // Lies inside the try, so it is skipped if parsing throws.
                                checkForReviewFound();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws; the flag is reset and a dialog
            // offers to retry with the same start and product id.
            isLoadingReviewList = false;
            checkForReviewFound();
            hideProgressBar();
            new MessageDialog(mContext).setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    APIGetReviewList();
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
     * Toggles only the list and the empty message; this screen has no options menu to update.
     */
    private void checkForReviewFound() {
        if (mReviewList == null || mReviewList.isEmpty()) {
            mBinder.tvErrorReview.setVisibility(View.VISIBLE);
            mBinder.rvReviews.setVisibility(View.GONE);
        } else {
            mBinder.rvReviews.setVisibility(View.VISIBLE);
            mBinder.tvErrorReview.setVisibility(View.GONE);
        }
    }

    private void setUpRecyclerView() {
        // The adapter shares mReviewList itself, so the list must change before each notify call.
        mAdapter = new ReviewListAdapter(mActivity, mReviewList);
        mBinder.rvReviews.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rvReviews.setLayoutManager(mLayoutManager);
        mBinder.rvReviews.setItemAnimator(new DefaultItemAnimator());
        mBinder.rvReviews.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When more pages remain and none is loading, reaching the last item adds a null
                // loading row and fetches the next page; e.g. last visible position 9 of 10 items
                // triggers start 10.
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLast && !isLoadingReviewList) {
                    if ((mLayoutManager.findLastVisibleItemPosition()
                            >= mLayoutManager.getItemCount() - 1)) {
                        mReviewList.add(null);
                        mAdapter.notifyItemInserted(mReviewList.size() - 1);
                        APIGetReviewList();
                    }
                }
            }
        });
    }
}
