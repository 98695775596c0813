/*
 * Validates an old number, a new number and an SMS code typed into this screen, then hands them to
 * a ChangePhoneView assigned from outside. The code button also drives a 60-second countdown kept
 * in the shared CountDownManager under codeTag. onPause detaches the countdown listener, and
 * onResume either re-attaches it or resets the button.
 */
package com.braberel.manager.ui.mine

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.mine.inter.ChangePhoneView
import com.braberel.manager.uitls.CodeListener
import com.braberel.manager.uitls.CountDownManager
import com.braberel.manager.uitls.CustomToast

class ChangePhoneFragment : BaseFragment() {

    /**
     * Must be assigned before either button is clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var changePhoneView: ChangePhoneView

    override fun getLayoutResId(): Int {
        return R.layout.fragment_changephone
    }

    override fun setContent() {
        view!!.findViewById<TextView>(R.id.get_sms_code_btn).setOnClickListener {
            if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.new_phone_num).getText())) {
                CustomToast.makeToast(mContext, "新号码不能为空")
                return@setOnClickListener
            }
            // Compares the raw texts exactly, so numbers that differ only in spaces count as
            // different.
            if (view!!.findViewById<EditText>(R.id.old_phone).getText().toString() == view!!.findViewById<EditText>(
                    R.id.new_phone_num
                ).getText().toString()
            ) {
                CustomToast.makeToast(mContext, "新号码不能与旧号码相同")
                return@setOnClickListener
            }
            // Only the new number is passed; when to start the countdown is left to the caller of
            // startCountDown.
            changePhoneView.changePhoneGetCode(view!!.findViewById<EditText>(R.id.new_phone_num).getText().toString())
        }

        // Checks old number, new number and code in that order and stops at the first empty one,
        // showing one toast per click.
        view!!.findViewById<Button>(R.id.submission_btn).setOnClickListener{
            if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.old_phone).getText())){
                CustomToast.makeToast(mContext, "原号码不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.new_phone_num).getText())){
                CustomToast.makeToast(mContext, "新号码不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.verCodeEt).getText())){
                CustomToast.makeToast(mContext, "验证码不能为空")
                return@setOnClickListener
            }
            changePhoneView.changePhoneNum(view!!.findViewById<EditText>(R.id.old_phone).getText()
                .toString(), view!!.findViewById<EditText>(R.id.new_phone_num).getText().toString(), view!!.findViewById<EditText>(R.id.verCodeEt).getText().toString())
        }
    }

    fun startCountDown() {
        // Runs for 60 * 1000 = 60000 ms with a tick every 1000 ms, keyed by codeTag so other
        // lifecycle methods can query or drop it.
        CountDownManager.getInstance().registerAndStart(codeTag, (60 * 1000).toLong(), 1000, object : CodeListener{
            override fun onTick(millisUntilFinished: Long) {
                view!!.findViewById<TextView>(R.id.get_sms_code_btn).isEnabled = false
                // Rounds to the nearest second, e.g. 59400 ms gives 59.4 and shows 59, while 59600
                // ms shows 60.
                view!!.findViewById<TextView>(R.id.get_sms_code_btn).text =
                    Math.round(millisUntilFinished / 1000F).toString() + "s后重发"
            }

            override fun onFinish() {
                view!!.findViewById<TextView>(R.id.get_sms_code_btn).isEnabled = true
                view!!.findViewById<TextView>(R.id.get_sms_code_btn).text = "重发"
            }
        })
    }

    override fun onPause() {
        super.onPause()
        CountDownManager.getInstance().unRegister(codeTag)
    }

    override fun onResume() {
        super.onResume()
        // A running countdown gets this fragment's listener registered again; otherwise the button
        // is re-enabled with its initial label.
        if (CountDownManager.getInstance().isRunning(codeTag)) {
            startCountDown()
        } else {
            view!!.findViewById<TextView>(R.id.get_sms_code_btn).isEnabled = true
            view!!.findViewById<TextView>(R.id.get_sms_code_btn).text = "获取验证码"
        }
    }

    companion object {

        // Key under which the SMS code countdown is registered
        const val codeTag = "ChangePhoneFragment"
    }
}
