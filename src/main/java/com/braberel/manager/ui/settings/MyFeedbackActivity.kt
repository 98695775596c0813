/*
 * Hosts a feedback list and a feedback detail fragment in one container and acts as the view
 * interface for both. The fragments call back into it to load data. It subscribes to
 * FeedbackLoader and pushes each result or error message into the matching fragment. Every
 * subscription is collected in compositeDisposable. Opening a detail adds it over the hidden list.
 * The back key and the toolbar return button first close a showing detail and finish the activity
 * only when no detail is visible.
 */
package com.braberel.manager.ui.settings

import android.view.KeyEvent
import android.widget.LinearLayout

import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.settings.fragment.FeedBackDetailFragment
import com.braberel.manager.ui.settings.fragment.FeedBackListFragment
import com.braberel.manager.ui.settings.interfaces.FeedBackListView
import com.braberel.manager.ui.settings.interfaces.FeedbackDetailView
import com.braberel.manager.ui.settings.service.FeedbackLoader
import com.braberel.manager.uitls.Utils

import io.reactivex.disposables.CompositeDisposable

class MyFeedbackActivity : BaseTitleLoadViewActivity(), FeedBackListView, FeedbackDetailView {

    lateinit var feedbackLoader: FeedbackLoader

    lateinit var feedBackListFragment: FeedBackListFragment
    lateinit var feedBackDetailFragment: FeedBackDetailFragment

    override fun setContent() {
        // The loader is created and prepared here because both loadList and feedbackDataLoad use
        // it.
        feedbackLoader = FeedbackLoader()
        feedbackLoader.creatFeedbackLoader()
        // A missing or already disposed composite is replaced, because a disposable added to a
        // disposed CompositeDisposable is disposed at once.
        if (compositeDisposable == null || compositeDisposable != null && compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        feedBackListFragment = FeedBackListFragment()
        feedBackListFragment.setFeedBackListView(this)
        supportFragmentManager.beginTransaction().add(R.id.layout_container, feedBackListFragment).commitAllowingStateLoss()
        findViewById<LinearLayout>(R.id.tool_return_btn).setOnClickListener { exit() }
    }

    override fun loadList() {
        val disposable = feedbackLoader.load("2")!!.subscribe({ simpleListBean -> feedBackListFragment.fillData(simpleListBean) },
                object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        // The server message may be null, and it is passed on as it is.
                        feedBackListFragment.erro(baseResp?.msg)
                    }
                })

        compositeDisposable.add(disposable)
    }

    /**
     * Uses feedBackDetailFragment, which toDetail assigns, so this must only be called after
     * toDetail.
     */
    override fun feedbackDataLoad(adviceId: String) {
        val disposable = feedbackLoader.loadDetail(adviceId)!!.subscribe({ feedBackDetailBeanSimpleBean -> feedBackDetailFragment.fillData(feedBackDetailBeanSimpleBean) },
                object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        feedBackDetailFragment.erro(baseResp?.msg)
                    }
                })
        compositeDisposable.add(disposable)
    }

    override fun toDetail(adviceId: String) {
        feedBackDetailFragment = FeedBackDetailFragment()
        feedBackDetailFragment.setId(adviceId)
        feedBackDetailFragment.setFeedbackDetailView(this)
        // The list is hidden, not removed, so its content is still there when exit shows it again.
        supportFragmentManager.beginTransaction().add(R.id.layout_container, feedBackDetailFragment).hide(feedBackListFragment).commitAllowingStateLoss()
    }

    override fun getLayoutResId(): Int = R.layout.layout_container

    override fun getTitleString(): String = "我的反馈"

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed to exit, and super is skipped for it, so the default back handling
            // never runs.
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    fun exit() {
        // The detail fragment exists only after toDetail; without this check, reading it would
        // throw.
        if (::feedBackDetailFragment.isInitialized) {
            if (Utils.isFragmentShowed(feedBackDetailFragment)) {
                supportFragmentManager.beginTransaction().remove(feedBackDetailFragment).show(feedBackListFragment).commitAllowingStateLoss()
                return
            }
        }
        finish()
    }
}
