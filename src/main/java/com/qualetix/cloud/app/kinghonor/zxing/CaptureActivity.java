/*
 * Runs the QR scan for adding a device. onResume opens the camera only when the camera permission
 * check passes, sends the preview to the layout's SurfaceView and registers this activity for
 * frames. onPreviewFrame reads each frame's luminance with zxing's QRCodeReader; on the first
 * success it releases the camera, passes any incoming extras plus the decoded text as device_id to
 * ScanVerifyActivity, and finishes. The input button leaves for manual entry instead. onPause
 * always releases the camera, so each resume opens it again.
 */
package com.qualetix.cloud.app.kinghonor.zxing;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.activity.InputForAddDeviceActivity;
import com.qualetix.cloud.app.kinghonor.activity.ScanVerifyActivity;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.PermissionUtil;

/**
 * 扫描设备二维码：相机预览的每一帧交给 zxing 识别，识别到设备 ID 后进入验证界面
 */
public class CaptureActivity extends BaseActBarOnReActivity implements Camera.PreviewCallback {
    private SurfaceView previewView;
    private Camera camera;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_capture, null);
        previewView = (SurfaceView) view.findViewById(R.id.preview_view);
        Button inputButton = (Button) view.findViewById(R.id.input_button);
        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CaptureActivity.this, InputForAddDeviceActivity.class);
                startActivity(intent);
                finish();
            }
        });
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the permission the camera stays closed and no frames arrive; closeCamera then
        // finds null and does nothing.
        if (!PermissionUtil.checkPermissionRequestContacts(this, Manifest.permission.CAMERA)) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(previewView.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            LogUtils.e("CaptureActivity", "camera: " + e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame is delivered to a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // Treats the first width×height bytes of the frame as luminance, using the full frame
            // with no crop and no mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            // The camera is closed before leaving so that later frames cannot decode again and
            // start a second ScanVerifyActivity.
            closeCamera();
            Intent intent = new Intent(this, ScanVerifyActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            intent.putExtra("device_id", result.getText());
            startActivity(intent);
            finish();
        } catch (Exception e) {
            // 这一帧里没有二维码，等下一帧
        }
    }
}
