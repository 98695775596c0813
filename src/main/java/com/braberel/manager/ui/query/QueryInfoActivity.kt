/*
 * Offence detail screen: the plate is shown at once from the bean passed in. The server's copy,
 * fetched by that bean's offenceId, then fills in owner, place, time, source and remark.
 */
package com.braberel.manager.ui.query

import android.widget.TextView
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.query.api.IllegalParkingService
import com.braberel.manager.ui.query.bean.OffenceBean
import com.braberel.manager.uitls.CustomToast
import retrofit2.Call

/**
 * Shows the illegal-parking offence handed over under "entity", as the server has it.
 */
class QueryInfoActivity : BaseTitleLoadViewActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_query_info

    override fun getTitleString(): String = "违停详情"

    override fun setContent() {
        // Callers must put an OffenceBean under "entity"; the hard cast throws on anything else,
        // including a missing extra.
        val offence = intent.getSerializableExtra("entity") as OffenceBean
        findViewById<TextView>(R.id.tv_offence_plate).text = "车牌：${offence.plateNumber ?: ""}"
        advanceEnqueue(RetrofitManager.createService(IllegalParkingService::class.java).getOffenceDetail(offence.offenceId), object : SimpleRetrofitCallback<SimpleResp<OffenceBean>>() {
            override fun onSuccess(call: Call<SimpleResp<OffenceBean>>, resp: SimpleResp<OffenceBean>) {
                // With no data in the response, the detail fields keep their layout defaults and
                // only the plate line is set.
                val detail = resp.data ?: return
                // Every null field prints as empty text after its label; e.g. an owner name with a
                // null type ends in a trailing space.
                findViewById<TextView>(R.id.tv_offence_owner).text = "车主：${detail.ownerName ?: ""} ${detail.ownerType ?: ""}"
                findViewById<TextView>(R.id.tv_offence_address).text = "违停地点：${detail.offenceAddress ?: ""}"
                findViewById<TextView>(R.id.tv_offence_time).text = "违停时间：${detail.offenceTime ?: ""}"
                findViewById<TextView>(R.id.tv_offence_source).text = "来源：${detail.sourceType ?: ""}"
                findViewById<TextView>(R.id.tv_offence_remark).text = "备注：${detail.remark ?: ""}"
            }

            override fun onError(call: Call<SimpleResp<OffenceBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }
        })
    }
}
