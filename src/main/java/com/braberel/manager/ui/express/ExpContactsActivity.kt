/*
 * Lists the users passed in the "data" extra and marks as checked the one whose userId matches the
 * "bean" extra. Tapping a row's main layout sends that user back as the "bean" result extra with
 * RESULT_OK and finishes the screen. Tapping a row's call area instead asks to dial that user's
 * phone, or shows a toast when no number is set. The rows are only shown and picked; the list is
 * never changed here.
 */
package com.braberel.manager.ui.express

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.R.id
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.model.bean.UserInfoBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager

class ExpContactsActivity: BaseTitleLoadViewActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_exp_contacts

    override fun getTitleString(): String = "选择收件人"

    override fun setContent() {
        // The caller must put the list under "data"; the cast targets a non-null list, so an
        // absent extra throws here.
        val users: List<UserInfoBean> = intent.getSerializableExtra("data") as List<UserInfoBean>
        // "bean" may be absent; then no userId can match, and every row shows the unchecked icon.
        val bean: UserInfoBean? = intent.getSerializableExtra("bean") as UserInfoBean?
        findViewById<RecyclerView>(id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(id.mRecyclerView).adapter = object : BaseQuickAdapter<UserInfoBean>(R.layout.activity_exp_contacts_item
                , users) {
            override fun convert(helper: BaseViewHolder, item: UserInfoBean?) {
                // A null item leaves its row unbound, with no text, icon or click handlers set.
                if (item != null) {
                    helper.setText(id.mName, item.userName)
                    (helper.getView(id.mCheckIcon) as ImageView).setBackgroundResource(if (item.userId != null && item.userId == bean?.userId) R.mipmap.checked_icon else R.mipmap.un_checked_icon)
                    (helper.getView(id.callLayout) as RelativeLayout).setOnClickListener {
                        // A null or empty phone shows the "invalid number" toast instead of
                        // opening the dial confirmation.
                        if (!TextUtils.isEmpty(item.userPhone)) {
                            DialogManager.sendCall(mContext, item.userPhone, "确认拨打收件人电话？")
                        } else {
                            CustomToast.makeToast(mContext, "电话号码无效")
                        }
                    }

                    (helper.getView(id.layout) as LinearLayout).setOnClickListener {
                        // A fresh intent carries only the chosen user back to the caller's
                        // onActivityResult.
                        val intent = Intent()
                        intent.putExtra("bean", item)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }

        }
    }
}
