/*
 * Lists the people linked to a room and returns the one that is tapped. The starter puts the
 * roomId and the already chosen person into the Intent. The screen loads the list by roomId and
 * ticks the person whose userId matches. A tap sends back a LivingPaymentOwnerBean under
 * result_bean with RESULT_OK and closes the screen.
 */
package com.braberel.manager.ui.visitowner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import com.braberel.manager.R
import com.braberel.manager.model.bean.UserInfoBean
import com.braberel.manager.retrofit.service.MainService
import com.braberel.manager.ui.livingpayment.bean.LivingPaymentOwnerBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import com.wi.share.common.ui.activity.BaseActivity
import retrofit2.Call

/**
 * 选择房屋下的业主，选中后以 result_bean（LivingPaymentOwnerBean）返回
 */
class VisitOwnerChooseActivity : BaseActivity() {

    /**
     * Starts empty and is replaced on each successful load. Rows and this list come from the same
     * data in the same order, so a row position indexes it directly.
     */
    private var owners: List<UserInfoBean> = emptyList()

    override fun getContentViewLayoutID(): Int = R.layout.activity_visit_owner_choose

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        title = getString(R.string.visit_owner_choose_title)
        val listView = findViewById<ListView>(R.id.ownerListView)
        // Registered before the list loads; until an adapter is set there are no rows to tap, so
        // owners[position] is only reached after a load.
        listView.setOnItemClickListener { _, _, position, _ ->
            val owner = owners[position]
            // A missing phone is sent back as an empty string; userId and userName pass through as
            // they are.
            setResult(Activity.RESULT_OK, Intent().putExtra("result_bean",
                    LivingPaymentOwnerBean(owner.userId, owner.userName, owner.userPhone ?: "")))
            finish()
        }
        // A missing roomId is sent as an empty string rather than left out of the query.
        val params = mapOf<String, Any>("roomId" to (intent.getStringExtra(EXTRA_ROOM_ID) ?: ""))
        // Runs the request tied to this activity and calls back on success or error. Both paths
        // only touch the list view and toasts.
        AdvancedRetrofitHelper.enqueue(this, RetrofitManager.createService(MainService::class.java).getInviterList(params),
                object : SimpleRetrofitCallback<SimpleListResp<UserInfoBean>>() {
                    override fun onSuccess(call: Call<SimpleListResp<UserInfoBean>>, result: SimpleListResp<UserInfoBean>) {
                        // A null list from the server is treated as empty, which shows the
                        // no-owner toast and an empty list.
                        owners = result.data ?: emptyList()
                        if (owners.isEmpty()) {
                            CustomToast.makeToast(mContext, R.string.visit_owner_choose_no_owner)
                        }
                        // Each row text is built from visit_owner_choose_item_format with the name
                        // and the phone, a missing phone shown as empty. Single-choice rows show a
                        // tick mark.
                        listView.adapter = ArrayAdapter(mContext, android.R.layout.simple_list_item_single_choice,
                                owners.map { getString(R.string.visit_owner_choose_item_format, it.userName, it.userPhone ?: "") })
                        // 已选的业主打勾
                        val checked = owners.indexOfFirst { it.userId == intent.getStringExtra(EXTRA_USER_ID) }
                        // indexOfFirst gives -1 when no userId matches, and then nothing is
                        // ticked. When ids repeat, the first match wins.
                        if (checked >= 0) listView.setItemChecked(checked, true)
                    }

                    // Shows the server message, or the generic network error text. The list keeps
                    // whatever it showed before.
                    override fun onError(call: Call<SimpleListResp<UserInfoBean>>, errorCode: String, msg: String) {
                        CustomToast.makeNetErrorToast(mContext, msg)
                    }
                })
    }

    companion object {
        /**
         * Passed to jumpForResult; callers match it to pick out this screen's result.
         */
        const val REQUEST_CODE = 33
        private const val EXTRA_ROOM_ID = "roomId"
        private const val EXTRA_USER_NAME = "userName"
        private const val EXTRA_USER_ID = "userId"

        /** 只选择，不能新增业主；userName、userId 为已选的业主 */
        @JvmStatic
        @JvmOverloads
        fun startVisitOwnerChooseActivityWithNoAdd(context: Context, roomId: String, userName: String = "", userId: String = "") {
            // JvmOverloads gives Java callers versions with and without the preselected name and
            // id. Any that are left out are sent as empty strings.
            UIHelper.jumpForResult(context, Intent(context, VisitOwnerChooseActivity::class.java)
                    .putExtra(EXTRA_ROOM_ID, roomId)
                    .putExtra(EXTRA_USER_NAME, userName)
                    .putExtra(EXTRA_USER_ID, userId), REQUEST_CODE)
        }
    }
}
