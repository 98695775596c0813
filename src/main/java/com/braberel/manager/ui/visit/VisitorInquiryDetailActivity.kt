/*
 * Fetches one visit's details by the id from the starting Intent and fills five labelled text rows
 * from the reply. startForResult is the entry point: it builds that Intent and opens the screen
 * with a request code.
 */
package com.braberel.manager.ui.visit

import android.content.Context
import android.content.Intent
import android.widget.TextView
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.visit.api.VisitorService
import com.braberel.manager.ui.visit.bean.VisitDetailBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import retrofit2.Call

/**
 * Shows the visit whose id is handed over under "visitorId".
 */
class VisitorInquiryDetailActivity : BaseTitleLoadViewActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_visitor_inquiry_detail

    override fun getTitleString(): String = "访客详情"

    override fun setContent() {
        // Runs the detail request asynchronously and hands the outcome to the callback below. The
        // id may be null if the screen was opened without that extra.
        advanceEnqueue(RetrofitManager.createService(VisitorService::class.java).getVisitorDetail(intent.getStringExtra("visitorId")), object : SimpleRetrofitCallback<SimpleResp<VisitDetailBean>>() {
            override fun onSuccess(call: Call<SimpleResp<VisitDetailBean>>, resp: SimpleResp<VisitDetailBean>) {
                // If the reply has no data, the rows keep what the layout gives them and no
                // message is shown.
                val visit = resp.data ?: return
                // Each missing value becomes an empty string, so a row never shows the word null.
                // A visitor with a name but no phone still gets a trailing space.
                findViewById<TextView>(R.id.tv_visit_detail_visitor).text = "访客：${visit.visitorName ?: ""} ${visit.visitorPhone ?: ""}"
                findViewById<TextView>(R.id.tv_visit_detail_plate).text = "车牌：${visit.plateNumber ?: ""}"
                findViewById<TextView>(R.id.tv_visit_detail_time).text = "到访时间：${visit.visitTime ?: ""}"
                findViewById<TextView>(R.id.tv_visit_detail_address).text = "拜访地址：${visit.visitAddress ?: ""}"
                findViewById<TextView>(R.id.tv_visit_detail_status).text = "状态：${visit.passStatusName ?: ""}"
            }

            // Shows the server message, or the generic network error text when msg is null or
            // empty.
            override fun onError(call: Call<SimpleResp<VisitDetailBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }
        })
    }

    companion object {
        @JvmStatic
        fun startForResult(context: Context, visitorId: String?, passStatus: String?, requestCode: Int) {
            val intent = Intent(context, VisitorInquiryDetailActivity::class.java)
            intent.putExtra("visitorId", visitorId)
            intent.putExtra("passStatus", passStatus)
            UIHelper.jumpForResult(context, intent, requestCode)
        }
    }
}
