/*
 * Shows a list of companies or of projects, chosen by the "code" intent extra, inside a
 * FilterListFragment. The fragment asks this activity for data through the FilterListFragmentView
 * callback getFilters. getFilters loads either tenantList or communityInfoList and hands the
 * result to the fragment with fillData, or calls loadError on failure. When the user picks an
 * entry, next forwards this activity's own intent, with the chosen org added, to
 * AddressBookListActivity. A RESULT_OK result refreshes the fragment.
 */
package com.braberel.manager.ui.addressbook

import android.app.Activity
import android.content.Intent

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleListResp

import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.addressbook.bean.AddressParameter
import com.braberel.manager.ui.addressbook.bean.FilterBean
import com.braberel.manager.ui.addressbook.fragment.FilterListFragment
import com.braberel.manager.ui.addressbook.service.AddressBookService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.UIHelper

import retrofit2.Call

class FilterListActivity : BaseTitleLoadViewActivity(), FilterListFragment.FilterListFragmentView {
    private lateinit var addressBookService: AddressBookService
    private lateinit var mFilterListFragment: FilterListFragment
    /**
     * Copied from the "code" extra in setContent. getTitleString and getFilters read the extra
     * straight from the intent instead.
     */
    private var code = ""
    override fun getLayoutResId(): Int {
        return R.layout.activity_address_book_list
    }

    override fun getTitleString(): String {
        // The companyType code titles the page for picking a company; any other code titles it for
        // picking a project.
        return if (intent.getStringExtra("code") == AddressParameter.UserType.companyType) "选择公司" else "选择项目"
    }

    override fun setContent() {
        addressBookService = RetrofitManager.createService(AddressBookService::class.java)
        code = intent.getStringExtra("code")
        // The "showTitle" extra defaults to false and is passed to the fragment together with the
        // code.
        mFilterListFragment =
            FilterListFragment().newInstance(
                intent.getBooleanExtra(
                    "showTitle",
                    false
                ), code
            )
        // commitAllowingStateLoss lets the transaction commit without throwing if the activity's
        // state has already been saved.
        supportFragmentManager.beginTransaction().add(
            R.id.address_book_container,
            mFilterListFragment
        ).commitAllowingStateLoss()
    }

    /**
     * Called by the fragment; the request is chosen from the intent code, with companyType loading
     * tenantList and every other code loading communityInfoList.
     */
    override fun getFilters(params: HashMap<String, String>) {
        var enqueueCall: Call<SimpleListResp<FilterBean>>? = null
        enqueueCall = when (intent.getStringExtra("code")) {
            AddressParameter.UserType.companyType -> {
                addressBookService.tenantList
            }
            else -> {
                addressBookService.communityInfoList
            }
        }
        val dialog = DialogManager.showProgressDialog(
            mContext,
            "正在搜索,请稍后"
        )
        advanceEnqueue(
            enqueueCall, object : SimpleRetrofitCallback<SimpleListResp<FilterBean>>() {
                override fun onSuccess(
                    call: Call<SimpleListResp<FilterBean>>?,
                    resp: SimpleListResp<FilterBean>?
                ) {
                    // The list is cast to ArrayList before fillData. A null data field leaves the
                    // fragment unfilled and shows no error.
                    if (resp!!.data != null) mFilterListFragment.fillData(resp.data as ArrayList<FilterBean>)
                }

                override fun onError(
                    call: Call<SimpleListResp<FilterBean>>?,
                    errorCode: String?,
                    msg: String?
                ) {
                    CustomToast.makeToast(mContext, msg.toString())
                    // The fragment is switched to its error state after the message toast.
                    mFilterListFragment.loadError()
                }

                override fun onEnd(call: Call<SimpleListResp<FilterBean>>?) {
                    // The progress dialog is dismissed here, not in onSuccess or onError.
                    DialogManager.dismiss(dialog)
                }
            })
    }

    /**
     * Reuses this activity's intent, so extras such as "code" and "showTitle" travel along with
     * orgId and orgName; setClass retargets it to AddressBookListActivity.
     */
    fun next(orgId: String, orgName: String) {
        intent.putExtra("orgId", orgId)
        intent.putExtra("orgName", orgName)
        intent.setClass(mContext, AddressBookListActivity::class.java)
        UIHelper.jump(mContext, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with RESULT_OK reloads the fragment's list; other result codes leave it as it
        // is.
        if (resultCode == Activity.RESULT_OK) {
            mFilterListFragment.mRefresh()
        }
    }

}
