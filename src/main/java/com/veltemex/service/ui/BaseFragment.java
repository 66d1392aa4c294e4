/*
 * Fragment counterpart of the activity base. onAttach caches the context, its Activity cast and a
 * SessionManager, and most helpers work through that cached activity, so they expect the fragment
 * to be attached. Navigation helpers reach into MainActivity for its fragment stack and drawer and
 * do nothing under another host. The permission flow matches the activity's, but it uses the
 * fragment's own requestPermissions, so the answer returns to this fragment.
 */
package com.veltemex.service.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.veltemex.service.R;
import com.veltemex.service.interfaces.OnSnackbarActionListener;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.ProgressDialog;
import com.veltemex.service.utility.SessionManager;

public class BaseFragment extends Fragment {

    public SessionManager session;
    public Context mContext;
    public Activity mActivity;
    private ProgressDialog progressDialog;
    private setPermissionListener permissionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws ClassCastException if the attaching context is not an Activity.
        mActivity = (Activity) context;
        session = new SessionManager(context);
    }

    /**
     * Returns the screen's one progress dialog without showing it.
     */
    public ProgressDialog showProgressBar() {
        // Created lazily against the host activity, then reused for the fragment's lifetime.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
        }
        return progressDialog;
    }

    public void hideProgressBar() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showToastLong(String message) {
        // The null check skips the toast when the fragment has never attached.
        if (mActivity != null) {
            Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
        }
    }

    public void showToastShort(String message) {
        if (mActivity != null) {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showSnackbar(View view, String message, int duration) {
        Snackbar.make(view, String.valueOf(message), duration).show();
    }

    public void showSnackbar(View view, String message, int duration, String action, final OnSnackbarActionListener listener) {
        Snackbar.make(view, String.valueOf(message), duration).setAction(action, v -> listener.onAction()).show();
    }

    public void requestAppPermissions(String[] permissions, int requestCode, setPermissionListener listener) {
        permissionListener = listener;
        // One missing permission triggers a request for the whole array; only when every one is
        // already held does the listener fire at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Fragment.requestPermissions, not ActivityCompat, routes the answer to this
                // fragment's onRequestPermissionsResult.
                requestPermissions(permissions, requestCode);
                return;
            }
        }
        listener.onPermissionGranted(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // The fragment's own rationale check: true means the user may still be asked, and
                // false follows a never-ask-again denial.
                if (shouldShowRequestPermissionRationale(permissions[i])) {
                    permissionListener.onPermissionDenied(requestCode);
                } else {
                    permissionListener.onPermissionNeverAsk(requestCode);
                }
                return;
            }
        }
        // Empty arrays mean the request was interrupted, so no callback fires.
        if (permissions.length > 0) {
            permissionListener.onPermissionGranted(requestCode);
        }
    }

    /**
     * Explains a permanently denied permission and offers the app's settings page.
     */
    public void showPermissionSettingDialog(String message) {
        new MessageDialog(mActivity).setMessage(message).setPositiveButton(getString(R.string.open_settings), (dialog, which) -> {
            dialog.dismiss();
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", mActivity.getPackageName(), null)));
        }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).show();
    }

    public void pushFragment(Fragment fragment) {
        // Under any other host the push is dropped without notice.
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).pushFragment(fragment);
        }
    }

    /**
     * Menu icon that opens MainActivity's drawer.
     */
    public void setupToolBarWithmenu(Toolbar toolbar) {
        setupToolBar(toolbar, Color.BLACK, false);
        toolbar.setNavigationOnClickListener(v -> {
            // Only MainActivity exposes a drawer, so the tap does nothing under other hosts.
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    public void setupToolBarWithBackArrowBlack(Toolbar toolbar) {
        setupToolBar(toolbar, Color.BLACK, true);
        // Back goes through the host activity, so it behaves as the system back key does there.
        toolbar.setNavigationOnClickListener(v -> mActivity.onBackPressed());
    }

    public void setupToolBarWithBackArrowWhite(Toolbar toolbar) {
        // Same as the black variant, but with a white icon.
        setupToolBar(toolbar, Color.WHITE, true);
        toolbar.setNavigationOnClickListener(v -> mActivity.onBackPressed());
    }

    /**
     * Makes the toolbar the activity's action bar (so fragments' option menus show on it), with
     * no title of its own and the given navigation icon.
     */
    private void setupToolBar(Toolbar toolbar, int color, boolean backArrow) {
        // Casts the host to AppCompatActivity, so a plain Activity host throws ClassCastException
        // here.
        AppCompatActivity activity = (AppCompatActivity) mActivity;
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Reuses the activity base's drawable helper, so back and menu icons look the same in
        // activities and fragments.
        toolbar.setNavigationIcon(BaseActivity.getDrawerArrow(mActivity, color, backArrow));
    }

    public interface setPermissionListener {

        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);

        void onPermissionNeverAsk(int requestCode);
    }
}
