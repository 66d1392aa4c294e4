/*
 * Shows one content page, chosen by the "cms_type" argument, in a WebView. The page title is
 * matched against localized page names to get a numeric page id. The server returns a URL for that
 * id, and the URL is loaded into the WebView. A private WebViewClient keeps every followed link
 * inside the same WebView and shows a progress dialog while each page loads.
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentCmsBinding;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.ProgressDialog;
import com.veltemex.service.utility.Validations;

import java.util.HashMap;

import org.json.JSONObject;

public class FragmentCMS extends BaseFragment {
    private FragmentCmsBinding mBinder;
    private String cmsType;
    /**
     * Created on the first page start and reused for every later page, so only one progress dialog
     * exists per fragment.
     */
    private ProgressDialog progressDialog;

    /**
     * Get CMS page API
     */
    private void APIGetCMSPage() {
        HashMap<String, String> mParameters = new HashMap<>();
        // The id comes from comparing the title with localized strings, ignoring case, so it
        // depends on the device language. For example, a title equal to the faq string sends "3",
        // and an unmatched title sends "0".
        int cmsPage;
        if (cmsType.equalsIgnoreCase(getResources().getString(R.string.terms_and_conditions))) {
            cmsPage = 1;
        } else if (cmsType.equalsIgnoreCase(getResources().getString(R.string.privacy_policy))) {
            cmsPage = 2;
        } else if (cmsType.equalsIgnoreCase(getResources().getString(R.string.faq))) {
            cmsPage = 3;
        } else if (cmsType.equalsIgnoreCase(getResources().getString(R.string.about_us))) {
            cmsPage = 4;
        } else {
            cmsPage = 0;
        }
        mParameters.put("id", String.valueOf(cmsPage));
        try {
            // Unlike the other requests in this package, this one sets no session token header.
            Retrofit.with(mActivity)
                    .setAPI("servicer/cmspages")
                    .setParameters(mParameters)
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int requestCode, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int requestCode, JSONObject responseJSON) {
                            hideProgressBar();
                            try {
                                // cms_page holds the URL to show; without it the server message is
                                // shown instead and the WebView stays empty.
                                if (responseJSON.has("cms_page"))
                                    loadCmsPage(responseJSON.optString("cms_page"));
                                else
                                    showToastLong(responseJSON.optString("message"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(mActivity).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetCMSPage();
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
     * Sets up the WebView with its client, image loading and JavaScript on every call, then loads
     * the given URL.
     */
    void loadCmsPage(final String promo_url) {
        mBinder.cmsPageWebView.setWebViewClient(new FragmentCMS.MyWebViewClient());
        mBinder.cmsPageWebView.getSettings().setLoadsImagesAutomatically(true);
        mBinder.cmsPageWebView.getSettings().setJavaScriptEnabled(true);
        mBinder.cmsPageWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mBinder.cmsPageWebView.loadUrl(promo_url);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_cms, container, false);

            // No request is made when arguments are missing or cms_type is empty, so the page
            // stays blank with its default title.
            if (getArguments() != null) {
                cmsType = getArguments().getString("cms_type");
                if (!Validations.isEditTextEmpty(cmsType)) {
                    mBinder.titleCMS.setText(cmsType);
                    APIGetCMSPage();
                }
            }
        }
        setupToolBarWithBackArrowBlack(mBinder.toolbarCMS.toolbar);
        return mBinder.getRoot();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String urlNewString, Bitmap favicon) {
            super.onPageStarted(view, urlNewString, favicon);
            // showProgressBar is called once, lazily; later page starts show the same dialog
            // again.
            if (progressDialog == null)
                progressDialog = showProgressBar();
            progressDialog.show();

        }

        @Override
        public void onPageFinished(WebView view, String urlFinal) {
            super.onPageFinished(view, urlFinal);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads return true, so WebView never handles a link by itself. Each overload
            // loads the link only in its own API range, the request form on N and later and the
            // string form before N, so the link is loaded once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.loadUrl(request.getUrl().toString());
            }
            return true;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
