/*
 * setContent wires the search box and three entries. refresh asks the server which address books
 * the user may view, then shows only those entries, or a notice when there are none. The internal
 * and owner entries open AddressBookListActivity directly through openList with an empty orgId.
 * The external entry first opens FilterListActivity with the company type, so a company can be
 * chosen, and adding is allowed there.
 */
package com.braberel.manager.ui.addressbook

import android.content.Intent
import android.view.View
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.addressbook.bean.AddressBookPermission
import com.braberel.manager.ui.addressbook.bean.AddressParameter
import com.braberel.manager.ui.addressbook.service.AddressBookPermissionService
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import kotlinx.android.synthetic.main.fragment_address_book_main.*
import retrofit2.Call

/**
 * 通讯录首页：搜索，以及用户可查看的内部、外部、业主通讯录入口
 */
class AddressBookMainFragment : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_address_book_main

    override fun setContent() {
        // Top padding equals the status bar height, so the title row sits below it.
        rl_title_main.setPadding(0, resources.getDimensionPixelSize(R.dimen.status_bar_height), 0, 0)
        tv_address_book_search.setOnClickListener {
            BuriedPointUtils.onEvent(mContext, "address_book_search_click")
            // Search always covers internal contacts, and mailType goes as the string "0", not as
            // an int.
            UIHelper.jump(mContext, Intent(mContext, AddressBookSearchActivity::class.java)
                    .putExtra("mailType", AddressParameter.TypeOfContacts.INTERNAL.toString()))
        }
        layout_internal_contacts.setOnClickListener {
            // An empty orgId lists the contacts of the user's own organisation.
            openList(AddressParameter.TypeOfContacts.INTERNAL, AddressParameter.UserType.platformType, "",
                    getString(R.string.address_book_internal))
        }
        layout_external_contacts.setOnClickListener {
            // External contacts are listed per company, which is chosen first.
            UIHelper.jump(mContext, Intent(mContext, FilterListActivity::class.java)
                    .putExtra("code", AddressParameter.UserType.companyType)
                    .putExtra("type", AddressParameter.TypeOfContacts.EXTERNAL)
                    .putExtra("title", getString(R.string.address_book_external))
                    .putExtra("showAdd", true))
        }
        layout_owner_contacts.setOnClickListener {
            // Owners are listed with the project organisation type "3".
            openList(AddressParameter.TypeOfContacts.OWNER, AddressParameter.UserType.projectType, "",
                    getString(R.string.address_book_owner))
        }
    }

    override fun refresh() {
        advanceEnqueue(RetrofitManager.createService(AddressBookPermissionService::class.java).getPermission(),
                object : SimpleRetrofitCallback<SimpleResp<AddressBookPermission>>() {
                    override fun onSuccess(call: Call<SimpleResp<AddressBookPermission>>, resp: SimpleResp<AddressBookPermission>?) {
                        // A missing data object falls back to all false, which hides all three
                        // entries and shows the notice.
                        val permission = resp?.data ?: AddressBookPermission()
                        // Each entry follows its own flag independently.
                        layout_internal_contacts.visibility = if (permission.internal) View.VISIBLE else View.GONE
                        layout_external_contacts.visibility = if (permission.external) View.VISIBLE else View.GONE
                        layout_owner_contacts.visibility = if (permission.owner) View.VISIBLE else View.GONE
                        // The notice shows only when all three flags are false.
                        tv_address_book_none.visibility =
                                if (permission.internal || permission.external || permission.owner) View.GONE else View.VISIBLE
                    }

                    // On error, the entries keep whatever visibility they already had.
                    override fun onError(call: Call<SimpleResp<AddressBookPermission>>, errorCode: String, msg: String?) {
                        CustomToast.makeNetErrorToast(mContext, msg)
                    }
                })
    }

    /**
     * type goes as an Int extra and code as a String, matching the TypeOfContacts and UserType
     * constants; showTitle is always true.
     */
    private fun openList(type: Int, code: String, orgId: String, title: String) {
        UIHelper.jump(mContext, Intent(mContext, AddressBookListActivity::class.java)
                .putExtra("type", type)
                .putExtra("code", code)
                .putExtra("orgId", orgId)
                .putExtra("title", title)
                .putExtra("showTitle", true))
    }
}
