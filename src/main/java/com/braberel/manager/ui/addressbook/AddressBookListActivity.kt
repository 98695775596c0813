/*
 * Hosts one of three contact lists (external, internal or owner) inside a container, choosing by
 * the "type" Intent extra, and runs the server searches that those list fragments request through
 * their view callbacks. setContent must run first: it reads the "code" and "orgId" extras, creates
 * the Retrofit service and adds the chosen fragment. Searches then flow from a fragment into
 * getContacts or getOwnerContacts, out to the service, and back through fillData or loadError on
 * the same fragment. A progress dialog spans each request, and a successful add-contact screen
 * triggers a refresh of the external list.
 */
package com.braberel.manager.ui.addressbook

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import com.google.gson.Gson
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.addressbook.bean.AddressParameter
import com.braberel.manager.ui.addressbook.bean.ContactsBean
import com.braberel.manager.ui.addressbook.bean.OwnerAddressBookBean
import com.braberel.manager.ui.addressbook.fragment.ExternalContactsListFragment
import com.braberel.manager.ui.addressbook.fragment.ExternalContactsListFragment.ExternalContactsView
import com.braberel.manager.ui.addressbook.fragment.InternalContactsListFragment
import com.braberel.manager.ui.addressbook.fragment.InternalContactsListFragment.InternalContactsView
import com.braberel.manager.ui.addressbook.fragment.OwnerContactsListFragment
import com.braberel.manager.ui.addressbook.fragment.OwnerContactsListFragment.OwnerContactsView
import com.braberel.manager.ui.addressbook.service.AddressBookService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.UIHelper
import com.orhanobut.logger.Logger
import retrofit2.Call

class AddressBookListActivity : BaseTitleLoadViewActivity(), ExternalContactsView, InternalContactsView, OwnerContactsView {

    //通讯录service
    private lateinit var addressBookService: com.braberel.manager.ui.addressbook.service.AddressBookService

    //外部通讯录
    private lateinit var externalContactsListFragment: ExternalContactsListFragment
    //内部通讯录
    private lateinit var internalContactsListFragment: InternalContactsListFragment
    //业主通讯录
    private val ownerContactsListFragment: OwnerContactsListFragment by lazy {
        // Created on first access. setContent touches it before anything else to register this
        // activity as its view, so the instance exists even when an external or internal list is
        // the one shown.
        OwnerContactsListFragment()
    }
    //与接口连接的code
    private var code = ""
    //公司orgId
    private var orgId = ""

    override fun getTitleString(): String {
        // The "title" extra is required; a missing value throws at the !! assertion.
        return intent.getStringExtra("title")!!
    }


    override fun setContent() {
        ownerContactsListFragment.setOwnerContactsView(this)
        // The service is only created here, so the search methods below depend on setContent
        // having run first.
        addressBookService = RetrofitManager.createService(com.braberel.manager.ui.addressbook.service.AddressBookService::class.java)


        //根据类型区分具体界面显示
        code = intent.getStringExtra("code")!!
        // "orgId" is also required by the !! assertion; an empty value is allowed and later means
        // no orgId is sent.
        orgId = intent.getStringExtra("orgId")!!
        if (orgId == null) {
            orgId = ""
        }
        // A missing "type" reads as -1. If it matches neither EXTERNAL nor INTERNAL, the else
        // branch shows the owner list.
        if (intent.getIntExtra("type", -1) == AddressParameter.TypeOfContacts.EXTERNAL) {
            externalContactsListFragment = ExternalContactsListFragment().newInstance(intent.getBooleanExtra("showTitle", false), orgId, intent.getBooleanExtra("hasFirstTitle", false))
            val transaction = supportFragmentManager.beginTransaction()
            // State loss is allowed, so this commit does not throw if it runs after the activity
            // state was saved.
            transaction.add(R.id.address_book_container, externalContactsListFragment).commitAllowingStateLoss()
        } else if (intent.getIntExtra("type", -1) == AddressParameter.TypeOfContacts.INTERNAL) {
            internalContactsListFragment = InternalContactsListFragment().newInstance(intent.getBooleanExtra("showTitle", false), orgId, intent.getBooleanExtra("hasFirstTitle", false))
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.address_book_container, internalContactsListFragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().add(R.id.address_book_container, ownerContactsListFragment).commitAllowingStateLoss()
        }
    }

    override fun getBarRightResId(): Int {
        // The add icon appears only when the caller passes showAdd=true; otherwise the base class
        // decides the icon.
        if (intent.getBooleanExtra("showAdd", false)) {
            return R.mipmap.address_book_add
        }
        return super.getBarRightResId()

    }


    override fun barRightOnclick() {
        if (intent.getBooleanExtra("showAdd", false)) {
            val intent = Intent()
            // Maps the org code to a chooser type and title. If the code matches none of the three
            // user types, the add screen is opened without either extra.
            if (code == AddressParameter.UserType.platformType) {
                intent.putExtra("userType", AddressParameter.ChooseForType.platform)
                intent.putExtra("title", "平台")
            } else if (code == AddressParameter.UserType.companyType) {
                intent.putExtra("userType", AddressParameter.ChooseForType.company)
                intent.putExtra("title", "公司")
            } else if (code == AddressParameter.UserType.projectType) {
                intent.putExtra("userType", AddressParameter.ChooseForType.project)
                intent.putExtra("title", "项目")
            }
            intent.setClass(this, AddExternalContactsActivity::class.java)
            // Request code 11 is started here, but onActivityResult checks only the result code.
            startActivityForResult(intent, 11)
        } else {
            super.barRightOnclick()
        }
    }

    //服务器访问
    override fun getContacts(params: HashMap<String, String>) {
        // Writes into the caller's map, so the fragment's params object keeps orgType and orgId
        // after the call.
        params.put("orgType", code)
        if (!TextUtils.isEmpty(orgId)) {
            params.put("orgId", orgId)
        }

        // The dialog is shown before the request is enqueued and is closed in onEnd, after either
        // success or error.
        val dialog = DialogManager.showProgressDialog(mContext, "正在搜索,请稍后")
        advanceEnqueue(addressBookService.getContacts(params), object : SimpleRetrofitCallback<SimpleListResp<ContactsBean>>() {
            override fun onSuccess(call: Call<SimpleListResp<ContactsBean>>?, resp: SimpleListResp<ContactsBean>?) {
                Logger.e(Gson().toJson(resp))
                // A null data field leaves the list untouched. For the target, a raw type extra of
                // 1 selects the external fragment, and any other value selects the internal one.
                if (resp!!.data != null) {
                    //外部
                    if (intent.getIntExtra("type", -1) == 1) {
                        externalContactsListFragment.fillData(resp.data)
                    } else {
                        internalContactsListFragment.fillData(resp.data)
                    }
                }
            }

            // Shows the server message and lets the fragment reset its loading state.
            override fun onError(call: Call<SimpleListResp<ContactsBean>>?, errorCode: String?, msg: String?) {
                CustomToast.makeToast(mContext, msg.toString())
                //外部
                if (intent.getIntExtra("type", -1) == 1) {
                    externalContactsListFragment.loadError()
                } else {
                    internalContactsListFragment.loadError()
                }
            }

            override fun onEnd(call: Call<SimpleListResp<ContactsBean>>?) {
                DialogManager.dismiss(dialog)
            }
        })
    }

    /**
     * Unlike getContacts, no orgType is added; only orgId is added, and only when it is non-empty.
     */
    override fun getOwnerContacts(params: HashMap<String, String>) {
        val dialog: Dialog = DialogManager.showProgressDialog(mContext, "正在搜索,请稍后")
        if (!TextUtils.isEmpty(orgId)) {
            params.put("orgId", orgId)
        }
        advanceEnqueue(
            addressBookService.getOwnerContacts(params),
            object : SimpleRetrofitCallback<SimplePagedListResp<OwnerAddressBookBean>>() {
                override fun onSuccess(
                    call: Call<SimplePagedListResp<OwnerAddressBookBean>>?,
                    resp: SimplePagedListResp<OwnerAddressBookBean>?
                ) {
                    // The paged response's data is handed straight to the owner fragment; a null
                    // data field does nothing.
                    if (resp!!.data != null) {
                        ownerContactsListFragment.fillData(resp.data)
                    }
                }

                override fun onError(
                    call: Call<SimplePagedListResp<OwnerAddressBookBean>>?,
                    errorCode: String?, msg: String?
                ) {
                    // Uses the network-error toast variant, which accepts a nullable message.
                    CustomToast.makeNetErrorToast(mContext, msg)
                    ownerContactsListFragment.loadError()
                }

                override fun onEnd(call: Call<SimplePagedListResp<OwnerAddressBookBean>>?) {
                    DialogManager.dismiss(dialog)
                }
            })
    }

    /**
     * Opens the owner search screen with the same orgId, which may be empty.
     */
    override fun ownerContactsToSearch() {
        val intent = Intent()
        intent.setClass(mContext, OwnerContactsSearchActivity::class.java)
        intent.putExtra("orgId", orgId)
        UIHelper.jump(mContext, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK from a started activity refreshes the external list, whatever the request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            externalContactsListFragment.mRefresh()
        }
    }

    override fun getLayoutResId(): Int {
        // Supplies the layout that holds address_book_container, where setContent adds the
        // fragments.
        return R.layout.activity_address_book_list
    }

}
