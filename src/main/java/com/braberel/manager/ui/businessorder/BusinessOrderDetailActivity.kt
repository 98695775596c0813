/*
 * Activity that loads one business order by its caseId extra and fills five labels from it. The
 * request goes out through advanceEnqueue when setContent runs. On success each label gets a fixed
 * prefix plus its field, and a null field leaves only the prefix. On error a network toast shows
 * the server message. The companion starts the screen for a result and reads a status string back
 * from a returned Intent.
 */
package com.braberel.manager.ui.businessorder

import android.content.Context
import android.content.Intent
import android.widget.TextView
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.businessorder.api.BusinessOrderService
import com.braberel.manager.ui.businessorder.bean.BusinessOrderListItemBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import retrofit2.Call

/**
 * Shows the business order whose id is handed over under "caseId".
 */
class BusinessOrderDetailActivity : BaseTitleLoadViewActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_business_order_detail

    override fun getTitleString(): String = "订单详情"

    override fun setContent() {
        advanceEnqueue(RetrofitManager.createService(BusinessOrderService::class.java).getOrderDetail(intent.getStringExtra("caseId")), object : SimpleRetrofitCallback<SimpleResp<BusinessOrderListItemBean>>() {
            override fun onSuccess(call: Call<SimpleResp<BusinessOrderListItemBean>>, resp: SimpleResp<BusinessOrderListItemBean>) {
                // A response without data leaves the labels as the layout defines them.
                val order = resp.data ?: return
                findViewById<TextView>(R.id.tv_order_detail_no).text = "订单号：${order.orderNo ?: ""}"
                findViewById<TextView>(R.id.tv_order_detail_status).text = "状态：${order.caseStatus ?: ""}"
                findViewById<TextView>(R.id.tv_order_detail_goods).text = "商品：${order.goodsName ?: ""}"
                // Name and phone share one label, joined by a space. With both null it shows the
                // prefix followed by a single space.
                findViewById<TextView>(R.id.tv_order_detail_owner).text = "下单人：${order.ownerName ?: ""} ${order.ownerPhone ?: ""}"
                findViewById<TextView>(R.id.tv_order_detail_time).text = "下单时间：${order.createTime ?: ""}"
            }

            override fun onError(call: Call<SimpleResp<BusinessOrderListItemBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }
        })
    }

    companion object {
        /** The status a detail screen hands back under this key when it changed the order. */
        private const val RESULT_STATUS = "caseStatus"

        @JvmStatic
        fun startForResult(context: Context, caseId: String?, isMine: Boolean, requestCode: Int) {
            val intent = Intent(context, BusinessOrderDetailActivity::class.java)
            intent.putExtra("caseId", caseId)
            intent.putExtra("isMine", isMine)
            UIHelper.jumpForResult(context, intent, requestCode)
        }

        @JvmStatic
        fun getResultStatus(data: Intent?): String? = data?.getStringExtra(RESULT_STATUS)
    }
}
