/*
 * Fetches one shared-parking visit as a Retrofit Call through advanceEnqueue and fills five
 * labelled text views. The id comes from the intent extra visitorId. Success writes visitor,
 * plate, time, space and status, and an error shows a network toast.
 */
package com.braberel.manager.ui.sharedparking

import android.widget.TextView
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.sharedparking.api.SharedParkingService
import com.braberel.manager.ui.sharedparking.bean.VisitInfoBean
import com.braberel.manager.uitls.CustomToast
import retrofit2.Call

/**
 * Shows the shared-parking visit whose id is handed over under "visitorId".
 */
class SharedParkingDetailActivity : BaseTitleLoadViewActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_shared_parking_detail

    override fun getTitleString(): String = "共享车位访客"

    override fun setContent() {
        // The service is created for each call through RetrofitManager rather than kept in a
        // field.
        advanceEnqueue(RetrofitManager.createService(SharedParkingService::class.java).getVisitInfo(intent.getStringExtra("visitorId")), object : SimpleRetrofitCallback<SimpleResp<VisitInfoBean>>() {
            override fun onSuccess(call: Call<SimpleResp<VisitInfoBean>>, resp: SimpleResp<VisitInfoBean>) {
                // A response without data returns early, leaving every field as the layout set it.
                val visit = resp.data ?: return
                // Each label keeps its prefix and shows an empty value when the field is null.
                findViewById<TextView>(R.id.tv_parking_visitor).text = "访客：${visit.visitorName ?: ""} ${visit.visitorPhone ?: ""}"
                findViewById<TextView>(R.id.tv_parking_plate).text = "车牌：${visit.plateNumber ?: ""}"
                findViewById<TextView>(R.id.tv_parking_time).text = "到访时间：${visit.visitTime ?: ""}"
                findViewById<TextView>(R.id.tv_parking_address).text = "车位：${visit.visitAddress ?: ""}"
                findViewById<TextView>(R.id.tv_parking_status).text = "状态：${visit.passStatusName ?: ""}"
            }

            // Only the message is shown. The error code is not used and the views stay unfilled.
            override fun onError(call: Call<SimpleResp<VisitInfoBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }
        })
    }
}
