/*
 * Shows the splash layout for one second, then routes by the saved token: with no token it goes to
 * sign-in, otherwise to HomeActivity with true.
 */
package com.braberel.manager.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.ui.home.HomeActivity
import com.braberel.manager.ui.user.SignInCopyActivity
import com.braberel.manager.uitls.UIHelper

/**
 * 启动页：已登录进首页（带开机广告），未登录去登录页
 */
class SplashActivity : BaseActivity() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        handler.postDelayed({ next() }, SPLASH_MILLIS)
    }

    private fun next() {
        if (TextUtils.isEmpty(LMManagerSharePref.getToken())) {
            UIHelper.jump(this, SignInCopyActivity::class.java)
        } else {
            HomeActivity.start(this, true)
        }
        // finish keeps the splash out of the back stack.
        finish()
    }

    override fun onDestroy() {
        // Removing the pending post stops next() from opening another screen after the splash is
        // gone, e.g. when back is pressed within the second.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private const val SPLASH_MILLIS = 1000L
    }
}
