/*
 * Shows the servicer's products in a RecyclerView, loading them from "servicer/productlisting" in
 * pages of LIMIT items and fetching the next page when the user scrolls to the last row. The
 * fields start, isLast and isLoadingProductList are shared by the scroll listener and the request
 * callbacks: the listener asks for a page only when neither flag blocks it, and the success
 * callback moves start forward. A null entry at the end of the list stands for the loading row
 * while a page is in flight. Adding and editing push FragmentAddEditProduct with this fragment as
 * its listener, which calls back onAdded (full reload) or onProductEdited. Deleting asks for
 * confirmation, calls "servicer/deleteproduct", then removes the row locally.
 */
package com.veltemex.service.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.ProductListAdapter;
import com.veltemex.service.databinding.FragmentManageProductsBinding;
import com.veltemex.service.databinding.PopupAlertDoubleButtonBinding;
import com.veltemex.service.interfaces.OnProductListActionListener;
import com.veltemex.service.models.ProductInfo;
import com.veltemex.service.models.ProductInfoArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FragmentManageProducts extends BaseFragment implements OnProductListActionListener {

    /**
     * The adapter is built with this list, so every change here is followed by a notify call on
     * mAdapter. While a page loads, the list may end with a null placeholder.
     */
    private ArrayList<ProductInfo> mProductInfoList;
    private ProductListAdapter mAdapter;
    private FragmentManageProductsBinding mBinder;
    private LinearLayoutManager mLayoutManager;
    /**
     * start is the offset sent with the next page request. scrollPosition is the first visible
     * row, saved so the view can return there after notifyDataSetChanged.
     */
    private int start = 0, scrollPosition = 0;
    private final int LIMIT = 10;
    /**
     * isLast stops further page requests. isLoadingProductList keeps the scroll listener from
     * starting a second request while one is pending.
     */
    private boolean isLast = false, isLoadingProductList = false;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept after the first call, so the list, adapter and first request are set
        // up only once. Later calls only set up the toolbar and menu again.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_products, container, false);
            mProductInfoList = new ArrayList<>();
            setUpRecyclerView();
            APIGetProductList();

        }
        setupToolBarWithmenu(mBinder.toolbarFragmentManageProducts.toolbar);
        setHasOptionsMenu(true);
        return mBinder.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for any item, including ones other than menuAdd.
        if (item.getItemId() == R.id.menuAdd) {
            FragmentAddEditProduct addProduct = new FragmentAddEditProduct();
            addProduct.setOnProductListActionListener(this);
            pushFragment(addProduct);
        }
        return true;
    }

    /**
     * Sets the loading flag before sending, so scroll events that arrive while the request runs do
     * not start another one.
     */
    private void APIGetProductList() {
        isLoadingProductList = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("limit", String.valueOf(LIMIT));

        try {
            Retrofit.with(mContext)
                    .setAPI("servicer/productlisting")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, !showProgressBar().isShowing() && start == 0 ? showProgressBar() : null) {
                        @Override
                        protected void onError(int code, String error) {
                            isLoadingProductList = false;
                            hideProgressBar();
                            showToastLong(error);
                            // After the removal, size() equals the old index of the placeholder,
                            // which is why it is passed to notifyItemRemoved.
                            if (!mProductInfoList.isEmpty() && mProductInfoList.get(mProductInfoList.size() - 1) == null) {
                                // drop the loading placeholder added on scroll
                                mProductInfoList.remove(mProductInfoList.size() - 1);
                                mAdapter.notifyItemRemoved(mProductInfoList.size());
                            }
                            checkForProductFound();
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject response) {
                            isLoadingProductList = false;

                            try {
                                if (mProductInfoList == null) {
                                    mProductInfoList = new ArrayList<>();
                                }

                                // Rebuilds the adapter and layout manager if either is missing
                                // before any rows are touched.
                                if (mAdapter == null || mBinder.rvManageProducts.getAdapter() == null) {
                                    setUpRecyclerView();
                                }

                                // A first-page response replaces the whole list, which is how the
                                // reload from onAdded shows fresh data.
                                if (start == 0) {
                                    hideProgressBar();
                                    mProductInfoList.clear();
                                } else if (mProductInfoList.get(mProductInfoList.size() - 1) == null) {
                                    // drop the loading placeholder added on scroll
                                    mProductInfoList.remove(mProductInfoList.size() - 1);
                                    mAdapter.notifyItemRemoved(mProductInfoList.size());
                                }

                                // optString gives "" when the key is missing. Only "N" keeps
                                // paging on, so a missing or other value marks the last page.
                                String isLast = response.optString("is_last");
                                if (isLast.equalsIgnoreCase("N")) {
                                    FragmentManageProducts.this.isLast = false;
                                    // With LIMIT 10, the first page moves start from 0 to 10, so
                                    // the next scroll asks for items starting at 10.
                                    start = start + LIMIT;
                                } else {
                                    FragmentManageProducts.this.isLast = true;
                                }

                                if (response.has("product_listing")) {
                                    // The whole response is parsed with Gson. Rows are added only
                                    // when the parsed list has items, so an empty page leaves the
                                    // list as it was.
                                    ProductInfoArray productInfoArray = new Gson().fromJson(response.toString(), ProductInfoArray.class);
                                    if (productInfoArray != null) {
                                        List<ProductInfo> list = productInfoArray.getProduct_info();
                                        if (list != null && !list.isEmpty()) {
                                            mProductInfoList.addAll(list);
                                            mAdapter.notifyDataSetChanged();
                                            // notifyDataSetChanged can reset the visible position,
                                            // so the saved first visible row is scrolled back to
                                            // the top.
                                            mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                        }
                                    }
                                }
                                checkForProductFound();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // This runs when the request cannot be built or sent. Retry calls this method again
            // with start unchanged, so the same page is asked for.
            checkForProductFound();
            hideProgressBar();
            new MessageDialog(mContext)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetProductList();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Shows the error text instead of the list when there are no products. It also treats a null
     * list as empty.
     */
    private void checkForProductFound() {
        if (mProductInfoList == null || mProductInfoList.isEmpty()) {
            mBinder.tvErrorProductList.setVisibility(View.VISIBLE);
            mBinder.rvManageProducts.setVisibility(View.GONE);
        } else {
            mBinder.rvManageProducts.setVisibility(View.VISIBLE);
            mBinder.tvErrorProductList.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter gets this fragment for edit, delete and select actions, plus a reply listener.
     * The reply listener opens FragmentProductReviews with the product_id in its arguments.
     */
    private void setUpRecyclerView() {
        mAdapter = new ProductListAdapter(mActivity, mProductInfoList, this, new ProductListAdapter.OnReplyListener() {
            @Override
            public void onReplyClick(int product_id) {
                Bundle bundle = new Bundle();
                FragmentProductReviews fragmentProductReviews = new FragmentProductReviews();
                bundle.putInt("product_id", product_id);
                fragmentProductReviews.setArguments(bundle);
                pushFragment(fragmentProductReviews);
            }
        });
        mBinder.rvManageProducts.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rvManageProducts.setLayoutManager(mLayoutManager);
        mBinder.rvManageProducts.setItemAnimator(new DefaultItemAnimator());
        mBinder.rvManageProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Updated on every scroll state change, so it always holds the latest first
                // visible row for the success callback to restore.
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();

                if (!isLast && !isLoadingProductList) {
                    // Fires when the last row is visible. For example, with 10 rows, a last
                    // visible index of 9 is at least 10 - 1.
                    if (mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                        // null item shows the loading row while the next page loads
                        mProductInfoList.add(null);
                        mAdapter.notifyItemInserted(mProductInfoList.size() - 1);
                        // APIGetProductList sets isLoadingProductList at once, so the next scroll
                        // event cannot add a second placeholder.
                        APIGetProductList();
                    }
                }
            }
        });
    }

    @Override
    public void onAdded() {
        // Called after a product is added. It clears the list and resets start to 0, so the next
        // response replaces everything from the first page.
        mProductInfoList.clear();
        mAdapter.notifyDataSetChanged();
        start = 0;
        APIGetProductList();
    }

    @Override
    public void onEditClicked(int position) {
        FragmentAddEditProduct fragmentAddEditProduct = new FragmentAddEditProduct();
        Bundle bundle = new Bundle();
        // The product and its index are both passed on. The edit screen reports back through
        // onProductEdited with the same position.
        bundle.putSerializable("productModel", mProductInfoList.get(position));
        bundle.putInt("position", position);
        fragmentAddEditProduct.setArguments(bundle);
        fragmentAddEditProduct.setOnProductListActionListener(this);
        ((MainActivity) mActivity).pushFragment(fragmentAddEditProduct);
    }

    @Override
    public void onDeleteClicked(int position) {
        showAlert(position);
    }

    @Override
    public void onProductEdited(int position, ProductInfo model) {
        // The edited product replaces the row in place, with no reload from the server.
        mProductInfoList.set(position, model);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onSelected(int position) {

    }

    /**
     * Builds a borderless, untitled confirmation dialog. Its message is the delete text followed
     * by the product name in quotes.
     */
    private void showAlert(int position) {
        Dialog dialog = new Dialog(mActivity, R.style.DialogAnimation);
        PopupAlertDoubleButtonBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.popup_alert_double_button, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        binding.tvTitlePopupMsg.setText(R.string.delete_product);
        binding.tvDescPopupMsg.setText(getString(R.string.delete_alert_msg_product).concat(" \"").concat(mProductInfoList.get(position).getProduct_name()).concat("\"?"));

        binding.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent before the dialog closes, with the same list
                // position.
                APIDeleteProductInfo(position);
                dialog.dismiss();
            }
        });
        binding.tvNagetiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The position is captured when the request is made and used again on success to remove that
     * row from the list.
     */
    private void APIDeleteProductInfo(final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", mProductInfoList.get(position).getProduct_id());
        try {
            Retrofit.with(mActivity)
                    .setAPI("servicer/deleteproduct")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int code, String error) {
                            hideProgressBar();
                            if (!Validations.isEditTextEmpty(error)) {
                                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject response) {
                            hideProgressBar();
                            try {
                                String respCode = response.optString("code");
                                // This checks the "code" field in the response body as the string
                                // "200", not the HTTP code passed to onSuccess.
                                if (respCode.equals("200")) {
                                    String message = response.optString("message");
                                    {
                                        mProductInfoList.remove(position);
                                        mAdapter.notifyItemRemoved(position);
                                        // When more pages remain, the server list has shrunk by
                                        // one, so the offset steps back one. For example, 10
                                        // becomes 9, so the next page does not skip an item.
                                        if (!isLast) {
                                            start--;
                                        }
                                        checkForProductFound();
                                    }

                                    if (!Validations.isEditTextEmpty(message)) {
                                        Logger.v(message);
                                        showToastShort(message);
                                    }
                                } else {
                                    // A non-200 body code leaves the list unchanged and only shows
                                    // a toast.
                                    showToastShort("Can not delete Product right now");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Retry sends the delete again for the same position.
            hideProgressBar();
            new MessageDialog(mActivity)
                    .setMessage(e.getMessage())
                    .setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIDeleteProductInfo(position);
                        }
                    })
                    .setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}
