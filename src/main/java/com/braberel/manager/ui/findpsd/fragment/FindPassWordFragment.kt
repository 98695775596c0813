/*
 * First step of the password reset, where the user enters a phone number and a verification code.
 * Tapping get-code starts a 60-second countdown and asks FindPassWordViewModel to send a code.
 * Submit asks VerifyCodeViewModel to check the code, and on success passes the phone and code to
 * the listener. The countdown lives in the shared CountDownManager under codeTag. It is
 * unregistered in onPause and re-registered in onResume if the manager still reports it running.
 */
package com.braberel.manager.ui.findpsd.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.core.extension.observe
import com.braberel.manager.ui.findpsd.inter.FindPassWordFragmentListener
import com.braberel.manager.ui.findpsd.viewmodel.FindPassWordViewModel
import com.braberel.manager.ui.findpsd.viewmodel.VerifyCodeViewModel
import com.braberel.manager.uitls.CodeListener
import com.braberel.manager.uitls.CountDownManager
import com.braberel.manager.uitls.CustomToast
import kotlinx.android.synthetic.main.fragment_findpsd.*

/**
 * desc 重置密码的第一个界面
 */
@SuppressLint("ValidFragment")
class FindPassWordFragment: BaseFragment() {

    // Must be set through the setter before a verification succeeds, otherwise verSuccess throws
    // UninitializedPropertyAccessException.
    private lateinit var findPassWordFragmentListener: FindPassWordFragmentListener;

    fun setFindPassWordFragment(findPassWordFragmentListener: FindPassWordFragmentListener){
        this.findPassWordFragmentListener = findPassWordFragmentListener
    }

    companion object {
        /**
         * Key for this screen's countdown in CountDownManager; register, unRegister and isRunning
         * must all use the same key.
         */
        const val codeTag = "FindPassWordFragment";
    }

    override fun getLayoutResId() = R.layout.fragment_findpsd
    private lateinit var findPassWordViewModel: FindPassWordViewModel;

    private lateinit var verifyCodeViewModel: VerifyCodeViewModel;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run first because viewModelFactory, used just below, is filled by it.
        appComponent.findPassWordComponet().build().inject(this)
        findPassWordViewModel = ViewModelProvider(this, viewModelFactory.get()).get(FindPassWordViewModel::class.java).apply {
            observe(getCodeError, this@FindPassWordFragment::handleError)
            observe(codeData, this@FindPassWordFragment::success)
        }

        verifyCodeViewModel = ViewModelProvider(this, viewModelFactory.get()).get(VerifyCodeViewModel::class.java).apply {
            observe(loadData, this@FindPassWordFragment::verSuccess)
            observe(error, this@FindPassWordFragment::verSuccessaFail)
        }
    }

    private fun verSuccessaFail(error: BaseResp?) {

        CustomToast.makeToast(mContext,error?.msg)

    }

    /**
     * 校验验证码成功
     */
    private fun verSuccess(bean: SimpleResp<Boolean>?) {

        // The response body is ignored; both fields are read when the callback fires, so text
        // edited after submitting is what gets passed on.
        findPassWordFragmentListener.toSetNewPassWord(
                phone_number_ed.text.toString(),verification_ed.text.toString()
        )

    }

    private fun success(bean: SimpleResp<Boolean>?) {

        CustomToast.makeToast(mContext,"发送成功")

    }

    private fun handleError(error: BaseResp?) {

        CustomToast.makeToast(mContext,error?.msg)

    }

    override fun setContent() {

        submission_btn.setOnClickListener {

            // Only truly empty fields are rejected; a field holding just spaces passes through to
            // verification.
            if (TextUtils.isEmpty(phone_number_ed.text)||TextUtils.isEmpty(verification_ed.text)) {

                CustomToast.makeToast(activity, "手机号或验证码不能为空")

            } else {

                verifyCodeViewModel.verifyCode(phone_number_ed.text.toString(), verification_ed.text.toString())

            }

        }

        get_code_btn.setOnClickListener {

            if (TextUtils.isEmpty(phone_number_ed.text.toString())) {

                CustomToast.makeToast(activity, "电话号码为空")

            } else {

                //发送验证码后倒计时 60 秒，结束前不能重新发送验证码。
                startCountDown()
                // The countdown is already running here, so the button stays disabled for the full
                // period even if this request fails.
                findPassWordViewModel.getCode(phone_number_ed.text.toString());

            }

        }

    }


    private fun startCountDown() {

        CountDownManager.getInstance().registerAndStart(codeTag, 60 * 1000, 1 * 1000, object : CodeListener {
            override fun onTick(millisUntilFinished: Long) {

                get_code_btn.setEnabled(false)
                // Rounds to the nearest second, e.g. 59,600 ms left gives 59.6 and shows "60秒后重发".
                get_code_btn.setText(Math.round(millisUntilFinished / 1000f).toString() + "秒后重发")

            }

            override fun onFinish() {

                get_code_btn.setEnabled(true)
                get_code_btn.setText("重发")

            }
        })

    }


    override fun onPause() {
        super.onPause()
        // Stops tick callbacks from updating the button while the fragment is paused.
        CountDownManager.getInstance().unRegister(codeTag)
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the listener so the button keeps counting; otherwise it resets to its
        // initial label.
        if (CountDownManager.getInstance().isRunning(codeTag)) {

            startCountDown()

        } else {

            get_code_btn.setEnabled(true)
            get_code_btn.setText("获取验证码")

        }
    }


}
