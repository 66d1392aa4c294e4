/*
 * Shared base for screens: onCreate sets the context and a SessionManager that subclasses use
 * after super.onCreate, and the helpers cover one reused progress dialog, toasts, snackbars,
 * runtime permissions and toolbars. The permission flow spans two calls: requestAppPermissions
 * stores the listener and either answers at once or asks the system, and
 * onRequestPermissionsResult later reports granted, denied or never-ask to that stored listener.
 */
package com.veltemex.service.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.veltemex.service.R;
import com.veltemex.service.interfaces.OnSnackbarActionListener;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.ProgressDialog;
import com.veltemex.service.utility.SessionManager;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so it is null until super.onCreate has run.
     */
    public SessionManager session;
    public Context context;
    private ProgressDialog progressDialog;
    private setPermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new SessionManager(this);
    }

    /**
     * Returns the screen's one progress dialog without showing it.
     */
    public ProgressDialog showProgressBar() {
        // Created lazily once per activity, so repeated calls return the same dialog and
        // hideProgressBar dismisses that one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        return progressDialog;
    }

    public void hideProgressBar() {
        // Does nothing if showProgressBar was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showToastLong(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showToastShort(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackbar(View view, String message, int duration) {
        // String.valueOf shows a null message as the text "null".
        Snackbar.make(view, String.valueOf(message), duration).show();
    }

    public void showSnackbar(View view, String message, int duration, String action, final OnSnackbarActionListener listener) {
        Snackbar.make(view, String.valueOf(message), duration).setAction(action, v -> listener.onAction()).show();
    }

    public void requestAppPermissions(String[] permissions, int requestCode, setPermissionListener listener) {
        // Stored so the later system result can reach it; a second request made before the first
        // is answered replaces it.
        permissionListener = listener;
        // One missing permission requests the whole array; for example, storage granted but camera
        // not still asks for both. Only when every permission is held does the listener get
        // onPermissionGranted at once, with no system dialog.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return;
            }
        }
        listener.onPermissionGranted(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result that arrives with no stored listener is ignored.
        if (permissionListener == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // The first denied permission decides the outcome: if the system would still show a
            // rationale, the user can be asked again (denied); otherwise further prompts are
            // suppressed (never-ask).
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    permissionListener.onPermissionDenied(requestCode);
                } else {
                    permissionListener.onPermissionNeverAsk(requestCode);
                }
                return;
            }
        }
        // An empty result, which the system sends when the request is interrupted, reports nothing
        // instead of a grant.
        if (permissions.length > 0) {
            permissionListener.onPermissionGranted(requestCode);
        }
    }

    /**
     * Explains a permanently denied permission and offers the app's settings page.
     */
    public void showPermissionSettingDialog(String message) {
        new MessageDialog(this).setMessage(message).setPositiveButton(getString(R.string.open_settings), (dialog, which) -> {
            dialog.dismiss();
            // Opens this app's details page in system settings, where the user can grant the
            // permission by hand.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
        }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).show();
    }

    public void setupToolBarWithBackArrowBlack(Toolbar toolbar, String title) {
        setupToolBarTitle(toolbar, title);
        toolbar.setNavigationIcon(getDrawerArrow(this, Color.BLACK, true));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void setupToolBarTitle(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * The toolbar's navigation icon drawn in code: a back arrow, or the drawer's menu icon.
     */
    static DrawerArrowDrawable getDrawerArrow(Context context, int color, boolean arrow) {
        DrawerArrowDrawable drawable = new DrawerArrowDrawable(context);
        drawable.setColor(color);
        // Progress 1 draws the full back arrow and 0 the three-line menu icon; values in between
        // would show the morph.
        drawable.setProgress(arrow ? 1f : 0f);
        return drawable;
    }

    public interface setPermissionListener {

        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);

        void onPermissionNeverAsk(int requestCode);
    }
}
