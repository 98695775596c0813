/*
 * Fetches the invite code once when the content is set up, then shows it as text and as a QR image
 * drawn on the device. qrCode turns the text into a ZXing bit matrix and paints each cell black or
 * white into a square bitmap. start is the static entry that other screens call.
 */
package com.braberel.manager.ui.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.settings.api.SettingsApiService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 物业人员邀请码：服务端给出的邀请码及其二维码
 */
class MyInviteCodeActivity : BaseTitleLoadViewActivity() {
    private val apiService: SettingsApiService by lazy { createApiService() }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            UIHelper.jump(context, MyInviteCodeActivity::class.java)
        }
    }

    override fun getTitleString(): String = "物业人员邀请码"

    override fun getLayoutResId(): Int = R.layout.activity_my_invite_code

    override fun setContent() {
        compositeDisposable.add(apiService.getInviteCode()
                .trans()
                .subscribeOn(ioThread)
                .observeOn(mainThread)
                .subscribe({ code ->
                    findViewById<TextView>(R.id.tv_invite_code).text = code
                    // The QR bitmap is always 600 by 600 pixels, whatever the screen density.
                    findViewById<ImageView>(R.id.iv_invite_qr_code).setImageBitmap(qrCode(code, 600))
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        CustomToast.showError(mContext, baseResp?.msg)
                    }
                }))
    }

    private fun qrCode(text: String, size: Int): Bitmap {
        // The matrix is requested at size by size, so its cells map straight onto bitmap pixel
        // coordinates.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // RGB_565 has no alpha channel. That is enough for a black and white code and takes half
        // the memory of ARGB_8888.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) {
            for (y in 0 until size) {
                // A set matrix bit becomes a black pixel and a clear bit becomes white, so the
                // code reads on any background.
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
