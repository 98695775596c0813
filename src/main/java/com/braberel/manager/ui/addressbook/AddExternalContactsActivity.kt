/*
 * Reads the contact's organisation type and a label from the intent. For company or project types,
 * the user picks the organisation in SwitchAddressSimpleActivity, whose result fills orgId and the
 * label row. The save button posts the trimmed fields and orgType form-encoded. Success returns
 * RESULT_OK and closes the page; failure shows the server message.
 */
package com.braberel.manager.ui.addressbook

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.BaseResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.addressbook.bean.AddressParameter
import com.braberel.manager.ui.addressbook.service.AddressBookService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import kotlinx.android.synthetic.main.activity_add_external_contacts.*
import retrofit2.Call

/**
 * 新增外部联系人：填姓名、电话、职务，公司或项目的联系人还要选所属的公司或项目；保存成功后返回 RESULT_OK
 */
class AddExternalContactsActivity : BaseTitleLoadViewActivity() {

    /**
     * Defaults to platform when the extra is missing; it decides whether the picker is shown,
     * which list the picker opens and the orgType that is sent.
     */
    private var userType = AddressParameter.ChooseForType.platform
    /**
     * Stays empty for platform contacts, so an empty orgId is sent.
     */
    private var orgId = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_add_external_contacts
    }

    override fun getTitleString(): String {
        return "新增外部联系人"
    }

    override fun getBarRightText(): String {
        return "保存"
    }

    override fun setContent() {
        userType = intent.getIntExtra("userType", AddressParameter.ChooseForType.platform)
        // 平台的联系人属于用户自己的组织，不用选
        if (userType == AddressParameter.ChooseForType.platform) {
            layout_org.visibility = View.GONE
        }
        tv_org_label.text = intent.getStringExtra("title")
        // A title X gives the hint 请选择X.
        tv_org.hint = "请选择" + intent.getStringExtra("title")
        layout_org.setOnClickListener {
            val intent = Intent(mContext, SwitchAddressSimpleActivity::class.java)
            // Company opens the company list; any other non-platform type opens the project list.
            intent.putExtra("getListType", if (userType == AddressParameter.ChooseForType.company)
                AddressParameter.GetListOfType.COMPANY else AddressParameter.GetListOfType.PROJECT)
            intent.putExtra("addressId", orgId)
            startActivityForResult(intent, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked because only request 1 is started. A cancelled pick keeps the
        // previous choice, and a missing addressId becomes empty.
        if (resultCode == Activity.RESULT_OK && data != null) {
            orgId = data.getStringExtra("addressId") ?: ""
            tv_org.text = data.getStringExtra("addressName")
        }
    }

    override fun barRightOnclick() {
        val params = HashMap<String, String>()
        params["userName"] = et_name.text.toString().trim()
        params["mobileNum"] = et_phone.text.toString().trim()
        params["roleName"] = et_role.text.toString().trim()
        // The int type is sent as text, e.g. company 2 becomes "2".
        params["orgType"] = userType.toString()
        params["orgId"] = orgId
        val dialog = DialogManager.showProgressDialog(mContext, "正在保存,请稍后")
        // Fields go out trimmed as typed, empty ones included; the dialog is closed in onEnd.
        advanceEnqueue(RetrofitManager.createService(AddressBookService::class.java).addExternal(params),
                object : SimpleRetrofitCallback<BaseResp>() {
                    override fun onSuccess(call: Call<BaseResp>?, resp: BaseResp?) {
                        CustomToast.makeToast(mContext, "添加成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    override fun onError(call: Call<BaseResp>?, errorCode: String?, msg: String?) {
                        CustomToast.makeNetErrorToast(mContext, msg)
                    }

                    override fun onEnd(call: Call<BaseResp>?) {
                        DialogManager.dismiss(dialog)
                    }
                })
    }
}
