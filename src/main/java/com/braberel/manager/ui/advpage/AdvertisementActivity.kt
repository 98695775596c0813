/*
 * Runs the full-screen splash advertisement: it hides the system bars, shows the AdvBean passed in
 * the bean extra and counts down from three. Tapping the image opens AdvWebActivity with either
 * the raw URL or the whole bean, and tapping the skip label opens HomeActivity; either tap
 * finishes this screen. When the countdown completes, the screen finishes by itself.
 */
package com.braberel.manager.ui.advpage

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.ui.home.HomeActivity
import com.braberel.manager.uitls.UIHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.adv_layout.*
import java.util.concurrent.TimeUnit

/**
 * 开机广告页
 * */

class AdvertisementActivity : BaseActivity() {
    /**
     * Set by load before waitFinish subscribes, because the image request reads it at subscription
     * time.
     */
    private var imgUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideStatusBarNavigationBar()
        setContentView(R.layout.adv_layout)
        load()
        tx_break.setOnClickListener {
            UIHelper.jump(mContext, HomeActivity::class.java)
            finish()

        }

    }

    private fun load() {
        val advBean = intent.getSerializableExtra("bean") as AdvBean
        imgUrl = advBean.smallPic
        welcome_iv.setOnClickListener {
            val intent = Intent()
            // With neither text content nor a link there is nothing to display, so the tap is
            // ignored and the countdown keeps running.
            if (TextUtils.isEmpty(advBean.content) && TextUtils.isEmpty(advBean.skipUrl)) {
                return@setOnClickListener
            }
            // Only focus type "3" with a non-empty link opens the address itself. Every other
            // case, including type "3" with an empty link but some content, hands the bean over
            // for template rendering.
            if ("3" == advBean.focusType && !TextUtils.isEmpty(advBean.skipUrl)) {
                intent.putExtra("skipUrl", advBean.skipUrl)
                intent.putExtra("isLoadImg", true)
            } else {
                intent.putExtra("skipBean", advBean)
                intent.putExtra("isLoadImg", false)
            }
            intent.setClass(mContext, AdvWebActivity::class.java)
            UIHelper.jump(mContext, intent)
            finish()
        }
        waitFinish()
    }

    private fun waitFinish() {
        // interval emits 0, 1, 2, 3 one second apart, starting immediately, and take(4) stops
        // after the fourth. map turns these into 3, 2, 1, 0, so the label reads 跳过3s down to 跳过0s,
        // and completion finishes the screen after about three seconds.
        compositeDisposable.add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .take(4)
                        .map { i: Long -> 3 - i }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            Glide.with(mContext).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(welcome_iv)
                        }
                        .subscribe({ l ->
                            tx_break.text = "跳过" + l + "s"
                            println(l)
                        },
                                { t -> },
                                { finish() })

        );
    }


    /**
     * 隐藏状态栏和导航栏
     */
    private fun hideStatusBarNavigationBar() {
        // On newer releases the layout extends under the status and navigation bars, which are
        // made transparent. Older releases fall back to translucent bars, and below those nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = this.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }
}
