/*
 * Fetches the terms page address from servicer/cmspages and loads it into the CMS layout's
 * WebView. onCreate sets the title text and starts the request at once. On success the response's
 * cms_page value is loaded as a URL; otherwise the server message is toasted. A request that
 * throws offers Retry or Cancel.
 */
package com.veltemex.service.ui.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentCmsBinding;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.MessageDialog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Terms page opened from sign-up, in the CMS page layout. Back returns to the sign-up form.
 */
public class TearmsAndConditionActivity extends BaseActivity {

    private FragmentCmsBinding mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.fragment_cms);
        setupToolBarWithBackArrowBlack(mBinder.toolbarCMS.toolbar, "");
        mBinder.titleCMS.setText(R.string.terms_and_conditions);
        APIGetCMSPage();
    }

    private void APIGetCMSPage() {
        HashMap<String, String> mParameters = new HashMap<>();
        mParameters.put("id", "1");
        // There is no setHeader here, unlike the subscription calls, so the page is requested
        // without the session token.
        try {
            Retrofit.with(this)
                    .setAPI("servicer/cmspages")
                    .setParameters(mParameters)
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject res) {
                            hideProgressBar();
                            // has() only checks that the key is present, so an empty cms_page
                            // still reaches loadUrl.
                            if (res.has("cms_page")) {
                                // With a WebViewClient set, links inside the page open in this
                                // WebView rather than an outside browser.
                                mBinder.cmsPageWebView.setWebViewClient(new WebViewClient());
                                mBinder.cmsPageWebView.getSettings().setJavaScriptEnabled(true);
                                mBinder.cmsPageWebView.loadUrl(res.optString("cms_page"));
                            } else {
                                showToastLong(res.optString("message"));
                            }
                        }
                    });
        } catch (Exception e) {
            // Retry repeats the whole request; Cancel leaves the toolbar and title over an empty
            // WebView.
            hideProgressBar();
            new MessageDialog(this).setMessage(e.getMessage())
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
}
