/*
 * Checks at runtime whether the app holds a dangerous permission and, if it does not, shows a tip
 * dialog built from one shared layout, dialog_permission_tip. checkPermissionRequestContacts
 * returns true below Android 6.0 or when the permission is already granted. Otherwise it returns
 * false at once, and any dialog it shows works on its own afterwards: its button either asks the
 * system for the permission or opens the app's settings page through startAppSettings. Only
 * storage, camera and location permissions get a dialog. Callers treat false as "not yet" and
 * learn the outcome later, in the activity's permission-result callback or by checking again.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;

/**
 * 权限检查工具
 */

public class PermissionUtil {
    /**
     * Scheme prefix for the app-details data URI; with a package name such as com.example.app it
     * builds "package:com.example.app".
     */
    public static final String PACKAGE_URL_SCHEME = "package:";
    public static final int OP_PERMISSION_VSUPDATE_DISKT = 0;
    /**
     * Every requestPermissions call in this class passes this code, for storage and location as
     * well as camera. The activity's onRequestPermissionsResult therefore sees 1 for all of them
     * and must read the permissions array to tell them apart.
     */
    public static final int OP_PERMISSION_ADD_DEVICE_CAMERA = 1;
    /**
     * 动态检测权限
     *
     * @param activity
     *            The activity.
     * @return True if use has granted permission, false if not.
     */
    public static boolean checkPermissionRequestContacts(final Activity activity, final String permission) {
        // Below API 23 permissions are granted at install time, so there is nothing to ask. This
        // guard must also come first because Activity.checkSelfPermission only exists from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        // Only a denied permission reaches the dialogs; the granted case goes to the final else
        // and returns true.
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // True when the user has denied the permission before but can still be asked. In this
            // branch the button re-requests the permission directly, because the system prompt
            // will still appear.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                // Read and write storage share one message, the downloading explanation. The
                // dialog has no negative button; because it is cancelable, pressing back closes it
                // without any request.
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) { // 写sd卡权限
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final AlertDialog dialog; // 对话框
                    View dialogView = View.inflate(activity, R.layout.dialog_permission_tip, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    TextView messageTv = (TextView) dialogView.findViewById(R.id.tv_message);
                    Button settingBtn = (Button) dialogView.findViewById(R.id.btn_setting);
                    messageTv.setText(activity.getResources().getString(R.string.permission_downloading_write_storage));
                    settingBtn.setText(activity.getResources().getString(R.string.action_confirm));
                    // The dialog is created and shown before the listener is attached. The
                    // listener only captures the final dialog reference, so this order is
                    // harmless.
                    dialog = builder.create();
                    dialog.show();
                    settingBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks for this single permission. The answer comes back
                            // asynchronously in the activity's onRequestPermissionsResult, never
                            // as this method's return value, which has already been false.
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, OP_PERMISSION_ADD_DEVICE_CAMERA);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else if (permission.equals(Manifest.permission.CAMERA)) { // 相机权限
                    // Camera uses the same layout with a camera message and the confirm label on
                    // the button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final AlertDialog dialog; // 对话框
                    View dialogView = View.inflate(activity, R.layout.dialog_permission_tip, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    TextView messageTv = (TextView) dialogView.findViewById(R.id.tv_message);
                    Button settingBtn = (Button) dialogView.findViewById(R.id.btn_setting);
                    messageTv.setText(activity.getResources().getString(R.string.permission_add_device_camera));
                    settingBtn.setText(activity.getResources().getString(R.string.action_confirm));
                    dialog = builder.create();
                    dialog.show();
                    settingBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, OP_PERMISSION_ADD_DEVICE_CAMERA);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                        || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {   // 定位权限
                    // Fine and coarse location share the location message. Any permission outside
                    // the storage, camera and location cases gets no dialog here and simply falls
                    // through to return false.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final AlertDialog dialog; // 对话框
                    View dialogView = View.inflate(activity, R.layout.dialog_permission_tip, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    TextView messageTv = (TextView) dialogView.findViewById(R.id.tv_message);
                    Button settingBtn = (Button) dialogView.findViewById(R.id.btn_setting);
                    messageTv.setText(activity.getResources().getString(R.string.permission_add_device_location));
                    settingBtn.setText(activity.getResources().getString(R.string.action_confirm));
                    dialog = builder.create();
                    dialog.show();
                    settingBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, OP_PERMISSION_ADD_DEVICE_CAMERA);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            } else {  // 第一次调用时，或者点的是don't ask again....
                // This branch is taken whenever the system would not show its own prompt,
                // including the very first check. In all of those cases the button opens the
                // settings page rather than issuing a request.
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) { // 写sd卡权限
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final AlertDialog dialog; // 对话框
                    View dialogView = View.inflate(activity, R.layout.dialog_permission_tip, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    TextView messageTv = (TextView) dialogView.findViewById(R.id.tv_message);
                    Button settingBtn = (Button) dialogView.findViewById(R.id.btn_setting);
                    messageTv.setText(activity.getResources().getString(R.string.permission_prompt_write_storage));
                    settingBtn.setText(activity.getResources().getString(R.string.action_confirm));
                    dialog = builder.create();
                    dialog.show();
                    settingBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opening settings calls nothing back in this class, so checking again
                            // after the user returns is up to the caller.
                            startAppSettings(activity);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else if (permission.equals(Manifest.permission.CAMERA)) { // 相机权限
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final AlertDialog dialog; // 对话框
                    View dialogView = View.inflate(activity, R.layout.dialog_permission_tip, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    TextView messageTv = (TextView) dialogView.findViewById(R.id.tv_message);
                    Button settingBtn = (Button) dialogView.findViewById(R.id.btn_setting);
                    messageTv.setText(activity.getResources().getString(R.string.permission_prompt_camera));
                    // Here camera and location label the button with the go-to-settings string,
                    // while storage keeps the confirm label.
                    settingBtn.setText(activity.getResources().getString(R.string.action_goto_setting));
                    dialog = builder.create();
                    dialog.show();
                    settingBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startAppSettings(activity);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                        || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {   // 定位权限
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final AlertDialog dialog; // 对话框
                    View dialogView = View.inflate(activity, R.layout.dialog_permission_tip, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    TextView messageTv = (TextView) dialogView.findViewById(R.id.tv_message);
                    Button settingBtn = (Button) dialogView.findViewById(R.id.btn_setting);
                    messageTv.setText(activity.getResources().getString(R.string.permission_prompt_location));
                    settingBtn.setText(activity.getResources().getString(R.string.action_goto_setting));
                    dialog = builder.create();
                    dialog.show();
                    settingBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startAppSettings(activity);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        } else {    // 有权限的情况，继续
            return true;
        }
        // Reached for every denied permission on API 23 and above, whether or not a dialog was
        // shown. For example, an unlisted permission such as a contacts permission yields false
        // with no UI at all.
        return false;
    }

    /**
     * Opens the system app-details screen for this package, where the user can switch permissions
     * on by hand. The package: URI tells the settings activity which app to show.
     */
    private static void startAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
