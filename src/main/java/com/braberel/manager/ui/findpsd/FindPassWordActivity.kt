/*
 * Hosts the password-recovery fragment under a blue toolbar with white text, and acts as that
 * fragment's listener. When the fragment reports a phone number and verification code, the
 * activity hides the keyboard and opens SetNewPassWordActivity with both values, waiting for its
 * result. If that screen returns result code 99, this activity finishes as well; any other code
 * leaves it open.
 */
package com.braberel.manager.ui.findpsd

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.braberel.manager.R
import com.braberel.manager.R.id
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.ui.findpsd.fragment.FindPassWordFragment
import com.braberel.manager.ui.findpsd.inter.FindPassWordFragmentListener
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.widget.Toolbar

class FindPassWordActivity : BaseActivity(), FindPassWordFragmentListener {
    private lateinit var toolbar: Toolbar
    private lateinit var findPassWordFragment: FindPassWordFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_currency)
        toolbar = Toolbar.create(this)
        toolbar.title_text.text = "找回密码"
        toolbar.setMainBackgroundColor("#2862C7")
        toolbar.setLeftImg(R.drawable.tool_left_pressed)
        toolbar.right_text.setTextColor(resources.getColor(R.color.white))
        toolbar.title_text.setTextColor(resources.getColor(R.color.white))
        findPassWordFragment = FindPassWordFragment()
        // Registers this activity with the fragment, so the fragment can call toSetNewPassWord.
        findPassWordFragment.setFindPassWordFragment(this)
        supportFragmentManager.beginTransaction()
                .add(id.container, findPassWordFragment).commit()
        // The back button closes the keyboard before leaving through UIHelper.
        findViewById<LinearLayout>(id.tool_return_btn).setOnClickListener {
            closeKeyboard()
            UIHelper.finish(this)
        }
    }

    override fun toSetNewPassWord(phone: String, verCode: String) {
        var intent = Intent()
        intent.putExtra("phone", phone)
        intent.putExtra("verCode", verCode)
        intent.setClass(this, SetNewPassWordActivity::class.java)
        closeKeyboard()
        // Request code 0 is never checked later; only the result code decides what happens.
        startActivityForResult(intent, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Only 99 closes this screen too; for example, a plain back press from the next screen
            // leaves the user here.
            99 -> finish()
        }
    }
}
