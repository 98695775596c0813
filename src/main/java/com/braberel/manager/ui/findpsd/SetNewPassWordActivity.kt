/*
 * Lets the user set a new password after phone verification, using the phone and verification code
 * passed in as intent extras. The entered password must be 6 to 12 characters and pass
 * Utils.isMatchPassword; it is then hashed with SecureUtils.getMD5 and submitted with the extras
 * through SetNewPassWordViewModel. The view model's loadData and error streams drive the outcome:
 * success closes the screen, and failure shows the message.
 */
package com.braberel.manager.ui.findpsd

import android.graphics.Color
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.observe
import com.braberel.manager.ui.findpsd.viewmodel.SetNewPassWordViewModel
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.SecureUtils
import com.braberel.manager.uitls.Utils
import com.rengwuxian.materialedittext.MaterialEditText

class SetNewPassWordActivity : BaseTitleLoadViewActivity() {
    /**
     * Current visibility of the password field, flipped by the eye icon and handed to
     * showPassWord.
     */
    var showPWD = false
    private lateinit var setNewPassWordViewModel: SetNewPassWordViewModel
    lateinit var phone: String
    lateinit var verCode: String

    override fun setContent() {
        val titleMainView = findViewById<RelativeLayout>(R.id.rl_title_main)
        //设置标题背景
        titleMainView.setBackgroundColor(Color.parseColor("#2862C7"))
        // Must run before the view model is built below, since viewModelFactory is used there.
        getAppComponent().findPassWordComponet().build().inject(this)

        findViewById<ImageView>(R.id.pwd_eye).setOnClickListener {
            showPWD = !showPWD
            showPassWord(showPWD)
        }
        findViewById<Button>(R.id.sure_btn).setOnClickListener {
            val pwd = findViewById<MaterialEditText>(R.id.pwd_edit).text.toString()
            // Accepts lengths 6 through 12 inclusive, so a 5- or 13-character entry is rejected
            // before the pattern check.
            if (TextUtils.isEmpty(pwd) || pwd.length < 6 || pwd.length > 12 || !Utils.isMatchPassword(pwd)) {
                CustomToast.makeToast(mContext, "请输入8-12位英文、字符、数字组合密码")
            } else {
                // The field is read again and only its MD5 hash is passed to getSubmission,
                // alongside the phone and code extras.
                setNewPassWordViewModel.getSubmission(phone, SecureUtils.getMD5(findViewById<MaterialEditText>(R.id.pwd_edit).text.toString()), verCode)
            }
        }
        // Extras supplied by the launching screen and sent unchanged with the new password.
        phone = intent.getStringExtra("phone")
        verCode = intent.getStringExtra("verCode")

        setNewPassWordViewModel = ViewModelProvider(this, viewModelFactory.get()).get(SetNewPassWordViewModel::class.java)
        // Both streams are observed with this activity as owner: error toasts the response's msg,
        // and loadData is treated as success.
        observe(setNewPassWordViewModel.error, this::handleError)
        observe(setNewPassWordViewModel.loadData, this::loadSucess)
    }

    /**
     * The response value is ignored, so any delivery, including null, counts as success.
     */
    private fun loadSucess(it: SimpleResp<Boolean>?) {
        CustomToast.makeToast(mContext, "密码修改成功。请使用新密码登录")
        // Returns result code 99 to the launching activity before closing.
        setResult(99)
        finish()
    }

    private fun handleError(it: BaseResp?) {
        CustomToast.makeToast(mContext, it?.msg)
    }

    override fun getTitleString(): String? {
        return "找回密码"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_setnewpsd
    }

    /**
     * Swaps the eye icon and the transformation method, then places the cursor after the last
     * character, or at 0 when the field is empty; for example, after "abc1234" the cursor goes to
     * position 7.
     */
    fun showPassWord(isShow: Boolean) {
        if (isShow) {
            findViewById<ImageView>(R.id.pwd_eye).background = ContextCompat.getDrawable(mContext, R.drawable.pwd_open_icon_white)
            findViewById<MaterialEditText>(R.id.pwd_edit).transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            findViewById<ImageView>(R.id.pwd_eye).background = ContextCompat.getDrawable(mContext, R.drawable.pwd_close_icon_white)
            findViewById<MaterialEditText>(R.id.pwd_edit).transformationMethod = PasswordTransformationMethod.getInstance()
        }
        if (!TextUtils.isEmpty(findViewById<MaterialEditText>(R.id.pwd_edit).text)) {
            findViewById<MaterialEditText>(R.id.pwd_edit).setSelection(findViewById<MaterialEditText>(R.id.pwd_edit).text!!.length)
        } else {
            findViewById<MaterialEditText>(R.id.pwd_edit).setSelection(0)
        }
    }
}
