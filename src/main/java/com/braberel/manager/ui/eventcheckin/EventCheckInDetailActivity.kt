/*
 * Loads the sign-up details for a join code and, if the attendee has not signed in yet, offers a
 * sign-in button. The first fetch and the sign-in call both go through load, which runs the
 * request on the IO thread and shows the returned ActivityBean. Only the sign-in call also shows a
 * success toast and sets RESULT_OK. show decides the signed-in state from signInTime, so the
 * button hides once the sign-in response carries a time.
 */
package com.braberel.manager.ui.eventcheckin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.sign.api.ActivitySignService
import com.braberel.manager.ui.sign.bean.ActivityBean
import com.braberel.manager.uitls.CustomToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_event_check_in_detail.*

/**
 * 报名码对应的签到详情；未签到时可以确认签到
 */
class EventCheckInDetailActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val JOIN_CODE = "joinCode"

        fun start(context: Context, joinCode: String) {
            context.startActivity(Intent(context, EventCheckInDetailActivity::class.java).putExtra(JOIN_CODE, joinCode))
        }
    }

    private lateinit var activitySignService: ActivitySignService
    // A missing extra becomes an empty string, and both requests are still sent with it.
    private val joinCode by lazy { intent.getStringExtra(JOIN_CODE) ?: "" }

    override fun getTitleString(): String = getString(R.string.event_check_in_detail)

    override fun getLayoutResId(): Int = R.layout.activity_event_check_in_detail

    override fun setContent() {
        activitySignService = RetrofitManager.createService(ActivitySignService::class.java)
        sign_in_btn.setOnClickListener {
            load(activitySignService.signIn(joinCode), getString(R.string.event_check_in_success))
        }
        load(activitySignService.getSignInfo(joinCode), null)
    }

    // A null doneMsg marks a plain fetch; a non-null one marks an action whose success is shown to
    // the user and reported to the caller.
    private fun load(request: Observable<SimpleResp<ActivityBean>>, doneMsg: String?) {
        compositeDisposable.add(request.trans()
                .subscribeOn(ioThread)
                .observeOn(mainThread)
                .subscribe(Consumer { bean: ActivityBean ->
                    show(bean)
                    if (doneMsg != null) {
                        CustomToast.makeToast(mContext, doneMsg)
                        setResult(Activity.RESULT_OK)
                    }
                }, object : ErrorConsumer() {
                    override fun onError(resp: BaseResp?) {
                        // An error that comes with a null resp shows no toast at all.
                        resp?.let { CustomToast.makeNetErrorToast(mContext, it.msg) }
                    }
                }))
    }

    private fun show(bean: ActivityBean) {
        event_name.text = bean.activityName ?: ""
        event_time.text = bean.activityTime ?: ""
        event_address.text = bean.activityAddress ?: ""
        join_user_name.text = bean.joinUserName ?: ""
        join_user_phone.text = bean.joinUserPhone ?: ""
        // The settings icon is shown while loading and when the image cannot be loaded, cropped to
        // a circle like the real photo.
        Glide.with(this).load(bean.joinUserImgUrl).error(R.drawable.setting_icon)
                .placeholder(R.drawable.setting_icon).transform(CircleCrop()).into(join_user_img)
        // Any non-empty signInTime counts as signed in; null or empty shows the not-checked-in
        // text and keeps the button visible.
        val signed = !bean.signInTime.isNullOrEmpty()
        sign_in_time.text = if (signed) bean.signInTime else getString(R.string.event_not_checked_in)
        sign_in_btn.visibility = if (signed) View.GONE else View.VISIBLE
    }
}
