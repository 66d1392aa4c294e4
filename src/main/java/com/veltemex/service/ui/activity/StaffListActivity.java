/*
 * Loads the salon's staff into a RecyclerView and lets the user add, edit or delete entries.
 * APIStaffList fills mStaffList, APIDeleteStaff shrinks it, and the adapter shows it. After each
 * change, checkForStaffFound switches between the list and an empty-state message. Add and edit
 * open AddEditStaffActivity for a result, and a RESULT_OK reply reloads the whole list from the
 * server. Delete asks for confirmation first, then removes the row only after the server answers
 * 200. The Next button, shown only outside settings, marks the step done in the session user and
 * moves on.
 */
package com.veltemex.service.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.StaffListAdapter;
import com.veltemex.service.databinding.ActivityStaffDetailsBinding;
import com.veltemex.service.interfaces.OnStaffDetailsActionListener;
import com.veltemex.service.models.StaffInfo;
import com.veltemex.service.models.StaffInfoDetail;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The salon's staff with add, edit and delete. From settings ("isFromSetting") back just closes
 * it; during sign-up "next" goes on to the subscription or home screen.
 */
public class StaffListActivity extends BaseActivity implements View.OnClickListener, OnStaffDetailsActionListener {

    /**
     * One request code serves both add and edit, since both are handled the same way: reload on
     * success.
     */
    private static final int REQUEST_STAFF = 10;
    private ActivityStaffDetailsBinding mBinder;
    /**
     * This same list object is handed to the adapter and is only changed in place (clear, addAll,
     * remove), never reassigned. Each change is followed by notifyDataSetChanged.
     */
    private ArrayList<StaffInfoDetail> mStaffList = new ArrayList<>();
    private StaffListAdapter mAdapter;
    private boolean isFromSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_staff_details);
        // Defaults to false, so an intent without the extra is treated as part of sign-up.
        isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
        setupToolBarWithBackArrowBlack(mBinder.toolbarStaffDetails.toolbar, getString(R.string.staff_details_title));
        mBinder.btnNextStaffDetails.setVisibility(isFromSetting ? View.GONE : View.VISIBLE);
        mBinder.btnAddStaffDetails.setOnClickListener(this);
        mBinder.btnNextStaffDetails.setOnClickListener(this);

        mAdapter = new StaffListAdapter(this, mStaffList, this);
        mBinder.rvStaffDetails.setLayoutManager(new LinearLayoutManager(this));
        mBinder.rvStaffDetails.setAdapter(mAdapter);
        // The first load starts as soon as the views are bound; until it ends, visibility is
        // whatever the layout declares.
        APIStaffList();
    }

    private void APIStaffList() {
        try {
            // Sent with an empty parameter map and the session token header.
            Retrofit.with(this)
                    .setAPI("servicer/staffdetail")
                    .setParameters(new HashMap<String, String>())
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                            // The list is left as it was, so the empty message appears only if
                            // nothing was loaded before.
                            checkForStaffFound();
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject res) {
                            hideProgressBar();
                            // The whole reply is parsed into StaffInfo with no code check, so any
                            // parsable reply replaces the list.
                            StaffInfo staffInfo = new Gson().fromJson(res.toString(), StaffInfo.class);
                            // Clearing before adding makes a reload after add or edit replace the
                            // rows instead of appending duplicates. A null result or a missing
                            // staff array leaves the list empty, and the empty message shows.
                            mStaffList.clear();
                            if (staffInfo != null && staffInfo.getStaffInfoList() != null) {
                                mStaffList.addAll(staffInfo.getStaffInfoList());
                            }
                            mAdapter.notifyDataSetChanged();
                            checkForStaffFound();
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIStaffList();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    private void APIDeleteStaff(final int position) {
        HashMap<String, String> params = new HashMap<>();
        // The id is read when the request is built, from whatever row sits at that position at
        // that moment.
        params.put("staff_id", mStaffList.get(position).getStaff_id());
        try {
            Retrofit.with(this)
                    .setAPI("servicer/deletestaff")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject res) {
                            hideProgressBar();
                            // The row is removed only on a 200 reply, at the same position that
                            // was tapped; the server message is shown in both cases.
                            if (res.optString("code").equals("200")) {
                                mStaffList.remove(position);
                                mAdapter.notifyDataSetChanged();
                                checkForStaffFound();
                            }
                            showSnackbar(mBinder.getRoot(), res.optString("message"), 0);
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry passes the same position, so it refers to whichever row is at
                            // that index when retried.
                            APIDeleteStaff(position);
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
     * Shows exactly one of the list and the empty-state text, decided only by whether mStaffList
     * is empty.
     */
    private void checkForStaffFound() {
        mBinder.rvStaffDetails.setVisibility(mStaffList.isEmpty() ? View.GONE : View.VISIBLE);
        mBinder.tvErrorStaffDetails.setVisibility(mStaffList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddStaffDetails:
                // AddEditStaffActivity gets no extra here, unlike the edit path, which passes the
                // row as "staff_info".
                startActivityForResult(new Intent(this, AddEditStaffActivity.class), REQUEST_STAFF);
                break;
            case R.id.btnNextStaffDetails:
                // The routing checks the session user's flag too, so the step is not offered again.
                UserInfo user = session.getUser();
                user.setIsStaffDetailCompleted("Y");
                session.setUser(user);
                // The choice uses the stored "is_subscription_required" value, compared ignoring
                // case. This screen is not finished, so Back returns to it.
                if (session.getDataByKey("is_subscription_required").equalsIgnoreCase("Y")) {
                    startActivity(new Intent(this, SubscriptionActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
        }
    }

    @Override
    public void onStaffEditClicked(int position, StaffInfoDetail staffInfoDetail) {
        // The row object goes to the editor as the "staff_info" extra. A RESULT_OK reply reloads
        // the list rather than patching that one row.
        startActivityForResult(new Intent(this, AddEditStaffActivity.class).putExtra("staff_info", staffInfoDetail), REQUEST_STAFF);
    }

    @Override
    public void onStaffDeleteClicked(final int position) {
        // Nothing is sent until OK is pressed; Cancel only closes the dialog.
        new MessageDialog(this)
                .setMessage(getString(R.string.delete_staff_msg))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        APIDeleteStaff(position);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit returns another result code and leaves the list untouched.
        if (requestCode == REQUEST_STAFF && resultCode == RESULT_OK) {
            APIStaffList();
        }
    }
}
