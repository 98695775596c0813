/*
 * Deposit detail screen: setContent fetches the deposit for the "id" extra and fills in goods,
 * status, owner and deposit time once it arrives. Network errors only show a toast.
 */
package com.braberel.manager.ui.save

import android.content.Context
import android.content.Intent
import android.widget.TextView
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.save.api.DepositService
import com.braberel.manager.ui.save.bean.DepositBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import retrofit2.Call

/**
 * Shows the deposit whose id is handed over under "id".
 */
class SaveDetailActivity : BaseTitleLoadViewActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_save_detail

    override fun getTitleString(): String = "寄存详情"

    override fun setContent() {
        // One request per setContent; the id is read straight from the intent that startForResult
        // built.
        advanceEnqueue(RetrofitManager.createService(DepositService::class.java).getDepositDetail(intent.getStringExtra("id")), object : SimpleRetrofitCallback<SimpleResp<DepositBean>>() {
            override fun onSuccess(call: Call<SimpleResp<DepositBean>>, resp: SimpleResp<DepositBean>) {
                // A response without data leaves the four fields as laid out.
                val deposit = resp.data ?: return
                // Null values print as empty after the label; the owner line joins name and phone
                // with a space, so a null phone leaves a trailing space.
                findViewById<TextView>(R.id.tv_deposit_detail_goods).text = "物品：${deposit.goodsName ?: ""}"
                findViewById<TextView>(R.id.tv_deposit_detail_status).text = "状态：${deposit.status ?: ""}"
                findViewById<TextView>(R.id.tv_deposit_detail_owner).text = "寄存人：${deposit.ownerName ?: ""} ${deposit.ownerPhone ?: ""}"
                findViewById<TextView>(R.id.tv_deposit_detail_time).text = "寄存时间：${deposit.depositTime ?: ""}"
            }

            override fun onError(call: Call<SimpleResp<DepositBean>>, errorCode: String?, msg: String?) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }
        })
    }

    companion object {
        @JvmStatic
        fun startForResult(context: Context, id: String?, requestCode: Int) {
            val intent = Intent(context, SaveDetailActivity::class.java)
            intent.putExtra("id", id)
            UIHelper.jumpForResult(context, intent, requestCode)
        }
    }
}
