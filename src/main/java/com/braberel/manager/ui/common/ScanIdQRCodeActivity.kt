/*
 * Base screen that decodes a QR code from the camera preview and looks up the identity behind it
 * for subclasses. The camera lives exactly as long as the preview surface: it is opened in
 * surfaceCreated and released in surfaceDestroyed. Every frame passes through onPreviewFrame. The
 * decoded flag lets only one code at a time reach the lookup, and it clears again when the lookup
 * fails or a started screen returns. Subclasses supply the texts, the result handler and, if they
 * choose, a manual-input button.
 */
package com.braberel.manager.ui.common

import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.core.extension.RetrofitManager
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.home.main.utils.zxing.activity.CaptureActivity
import com.braberel.manager.ui.universalqrcode.bean.UQBusinessBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.widget.Toolbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 扫业主出示的通用二维码识别身份（房屋与业主）后交给子类；子类可另给手动录入的入口
 */
abstract class ScanIdQRCodeActivity : BaseActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    interface IdQRCodeService {
        @GET("butler/universalQrcode/userInfo")
        fun getIdInfo(@Query("qrCode") qrCode: String): Observable<SimpleResp<UQBusinessBean>>
    }

    /**
     * The hints restrict the reader to QR codes, and one reader is reused for every frame.
     */
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }
    private var camera: Camera? = null
    private var decoded = false

    /**
     * Runs after a successful lookup while decoded is still true. Scanning stays paused until a
     * result returns to onActivityResult.
     */
    abstract fun onIdInfoGet(bean: UQBusinessBean)

    abstract fun getTitleText(): String

    abstract fun getScanHintText(): String

    open fun showManualInputButton(): Boolean = false

    open fun onManualInputButtonClick() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scan_id_qrcode_activity)
        val bar = Toolbar.create(this)
        bar.setTitle(getTitleText())
        bar.tool_return_btn.setOnClickListener { finish() }
        findViewById<TextView>(R.id.scanHintView).text = getScanHintText()
        val manualInputButton = findViewById<TextView>(R.id.manualInputButton)
        manualInputButton.visibility = if (showManualInputButton()) View.VISIBLE else View.GONE
        manualInputButton.setOnClickListener { onManualInputButtonClick() }
        // Opening the camera waits for this surface, because the preview needs its holder.
        findViewById<SurfaceView>(R.id.preview_view).holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera = Camera.open().apply {
                // Only the displayed preview is turned 90 degrees; the frame bytes handed to
                // onPreviewFrame are not rotated.
                setDisplayOrientation(90)
                setPreviewDisplay(holder)
                setPreviewCallback(this@ScanIdQRCodeActivity)
                startPreview()
            }
        } catch (e: Exception) {
            // Any failure while opening or starting the camera ends in this toast and leaves
            // camera null.
            CustomToast.makeToast(mContext, R.string.scan_open_camera_failed)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.apply {
            // The callback is removed before release so that no frame arrives for a released
            // camera.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (decoded) return
        // The decoder needs the current preview size to read the raw frame bytes.
        val size = camera.parameters.previewSize
        // No code in this frame: wait for the next one.
        val code = CaptureActivity.decode(reader, data, size.width, size.height) ?: return
        // Set before the request starts so that the frames arriving while it runs are skipped.
        decoded = true
        getIdInfo(code)
    }

    private fun getIdInfo(code: String) {
        showLoading()
        compositeDisposable.add(RetrofitManager.createService(IdQRCodeService::class.java).getIdInfo(code)
                .trans()
                .doOnTerminate { misLoading() }
                .subscribe({ onIdInfoGet(it) }, object : ErrorConsumer() {
                    override fun onError(resp: BaseResp?) {
                        CustomToast.makeNetErrorToast(mContext, resp?.msg)
                        // Clearing the flag lets the next frame be decoded again after a failed
                        // lookup.
                        decoded = false
                    }
                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从下一页返回后可以再扫
        decoded = false
    }
}
