/*
 * Reads QR codes from the camera preview. onCreate restricts the reader to QR codes and waits for
 * the preview surface. surfaceCreated opens the camera, turns the preview for portrait and
 * registers this activity for every frame. onPreviewFrame decodes each frame until the first
 * success, and onDecoded then starts the next screen and closes this one. surfaceDestroyed stops
 * the frames and releases the camera.
 */
package com.braberel.manager.ui.home.main.utils.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.HomeActivity;
import com.braberel.manager.ui.home.main.ScannerDialog;
import com.braberel.manager.widget.Toolbar;

import java.util.Collections;

/**
 * 扫一扫 with the phone camera, for phones without a scan head: QR codes are decoded from the
 * preview frames and the code is handled as ScannerDialog handles a scanned one, checked against
 * the order given ("type" 3 with "gdlx" and "id") or, without an order, offered for repair, device
 * or order lookup. From the home screen's 扫一扫 ("type" 4) the code goes back to the home screen for the
 * resident's points.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /** 首页扫一扫（"type" 4）：扫到的积分码交回首页 */
    public static final int TYPE_INTEGRAL = 4;
    /**
     * One reader is reused for every frame; decode resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * Set on the first successful decode so that later frames, which keep arriving until the
     * surface is destroyed, are ignored and onDecoded runs only once.
     */
    private boolean decoded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        Toolbar bar = Toolbar.create(this);
        bar.setTitle("扫一扫");
        bar.tool_return_btn.setOnClickListener(v -> finish());
        // With only QR_CODE listed, the reader does not try the other barcode formats on each
        // frame.
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE)));
        SurfaceView preview = findViewById(R.id.preview_view);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Turns only the displayed preview for portrait; the frame bytes passed to
            // onPreviewFrame are not rotated by this.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Toast.makeText(mContext, "无法打开相机，请检查相机权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The frame callback is cleared before stopping so no frame reaches a released camera,
            // and the field is nulled so a second destroy does nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoded) return;
        // The frame array carries no dimensions, so the preview size is read for each frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String code = decode(reader, data, size.width, size.height);
        if (code != null) {
            decoded = true;
            onDecoded(code);
        }
    }

    /**
     * The text of the QR code in a preview frame (its first width × height bytes are the
     * luminance), or null when the frame shows none.
     */
    public static String decode(MultiFormatReader reader, byte[] frame, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // reset runs after success and failure alike, clearing the reader's state before the
            // next frame.
            reader.reset();
        }
    }

    private void onDecoded(String code) {
        Intent intent = getIntent();
        // type defaults to 1 when absent, so only an explicit 4 sends the code back to the home
        // screen.
        if (intent.getIntExtra("type", 1) == TYPE_INTEGRAL) {
            startActivity(new Intent(mContext, HomeActivity.class).putExtra(HomeActivity.EXTRA_INTEGRAL_CODE, code));
            finish();
            return;
        }
        Intent scanner = new Intent(mContext, ScannerDialog.class);
        scanner.putExtra("barcodeStr", code);
        // 扫码验证工单（同扫码头的 type 2），否则选择报修、设备或工单
        scanner.putExtra("type", intent.getIntExtra("type", 1) == 3 ? 2 : 1);
        scanner.putExtra("gdlx", intent.getIntExtra("gdlx", 1));
        scanner.putExtra("id", intent.getStringExtra("id"));
        startActivity(scanner);
        finish();
    }
}
