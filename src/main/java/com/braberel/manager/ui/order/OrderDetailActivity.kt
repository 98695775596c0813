/*
 * Loads one service order's detail and fills five text views. setContent sends the detail request
 * through advanceEnqueue, using the caseId extra set by the order list. On success each field is
 * shown after its label, and a null field prints as empty. A response without data leaves the
 * views untouched. On error a network toast shows the server message.
 */
package com.braberel.manager.ui.order

import android.widget.TextView
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.order.api.OrderService
import com.braberel.manager.ui.order.bean.ServiceOrderBean
import com.braberel.manager.uitls.CustomToast
import retrofit2.Call

/**
 * Shows the service order whose id is handed over under "caseId".
 */
class OrderDetailActivity : BaseTitleLoadViewActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_service_order_detail

    override fun getTitleString(): String = "工单详情"

    override fun setContent() {
        // Retrofit leaves out a null @Query value, so a missing caseId extra sends the request
        // without that parameter.
        advanceEnqueue(RetrofitManager.createService(OrderService::class.java).getOrderDetail(intent.getStringExtra("caseId")), object : SimpleRetrofitCallback<SimpleResp<ServiceOrderBean>>() {
            override fun onSuccess(call: Call<SimpleResp<ServiceOrderBean>>, resp: SimpleResp<ServiceOrderBean>) {
                val order = resp.data ?: return
                findViewById<TextView>(R.id.tv_case_detail_no).text = "工单号：${order.caseNo ?: ""}"
                findViewById<TextView>(R.id.tv_case_detail_status).text = "状态：${order.caseStatus ?: ""}"
                findViewById<TextView>(R.id.tv_case_detail_content).text = "内容：${order.caseContent ?: ""}"
                // Owner name and address share one line, separated by a space even when either of
                // them is empty.
                findViewById<TextView>(R.id.tv_case_detail_owner).text = "报事人：${order.ownerName ?: ""} ${order.address ?: ""}"
                findViewById<TextView>(R.id.tv_case_detail_time).text = "创建时间：${order.createTime ?: ""}"
            }

            override fun onError(call: Call<SimpleResp<ServiceOrderBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }
        })
    }
}
