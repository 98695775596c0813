/*
 * Shows the cost details of one decoration record by asking DecorationManager for its earnest
 * record and writing the returned freeze time, freeze number and earnest amount into the layout.
 * The request sends whatever decorationId holds when initViewsAndEvents runs, so the id must
 * already be taken from the extras by then.
 */
package com.braberel.manager.ui.decoration

import android.os.Bundle
import android.widget.TextView

import com.braberel.manager.R
import com.wi.share.common.ui.activity.BaseActivity
import com.wi.share.xiang.yuan.entity.EarnestRecordInfoDto
import com.wi.share.xiang.yuan.manager.DecorationManager

class RelatedCostsActivity : BaseActivity() {
    /**
     * Stays an empty string when the extra is missing, since getString falls back to the default
     * passed below; it becomes null only when the extras bundle itself is null.
     */
    private var decorationId: String? = ""
    private lateinit var furnishManager: DecorationManager
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_related_costs
    }

    override fun getBundleExtras(extras: Bundle?) {
        super.getBundleExtras(extras)
        decorationId = extras?.getString(DecorationId, "")
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        title = "相关费用"
        furnishManager = DecorationManager()
        earnestRecordInfo()
    }

    private fun earnestRecordInfo() {
        showLoading(true)
        furnishManager.earnestRecordInfo(decorationId)
            .subscribe(object : BaseObserver<EarnestRecordInfoDto>() {
                override fun onNext(t: EarnestRecordInfoDto) {
                    super.onNext(t)
                    // The same freezeTime and freezeNo values fill two pairs of views,
                    // tvPaymentTime/tvLoadNumber and tvTime/tvNumber, so both pairs need updating
                    // if these fields change.
                    findViewById<TextView>(R.id.tvPaymentTime).text = t.freezeTime
                    findViewById<TextView>(R.id.tvLoadNumber).text = t.freezeNo
                    findViewById<TextView>(R.id.tvBillAmount).text = "¥ " + t.earnestMoney
                    findViewById<TextView>(R.id.tvTime).text = t.freezeTime
                    findViewById<TextView>(R.id.tvNumber).text = t.freezeNo
                    // The amount row shows earnestMoney after the currency prefix.
                    findViewById<TextView>(R.id.tvAmount).text = "¥ " + t.earnestMoney
                }
            })
    }

    companion object {
        /**
         * Key that callers must use to put the decoration id into the launch bundle.
         */
        const val DecorationId = "decorationId"
    }
}
