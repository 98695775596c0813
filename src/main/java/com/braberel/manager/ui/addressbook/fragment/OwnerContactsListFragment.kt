/*
 * Shows owner contacts in a paged list but does no networking itself. The host passes an
 * OwnerContactsView, which fetches each page from the params built here and feeds the result back
 * through fillData or loadError. setOwnerContactsView must be called before setContent, which
 * requests the first page at once. Tapping a row dials the owner and records them as a recent
 * owner contact.
 */
package com.braberel.manager.ui.addressbook.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.uama.retrofitmanager.bean.PagedBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.addressbook.adapter.OwnerContactsAdapter
import com.braberel.manager.ui.addressbook.bean.OwnerAddressBookBean
import com.braberel.manager.ui.addressbook.utils.AddressBookUtils
import com.braberel.manager.ui.addressbook.utils.RecentContactsUtils
import com.braberel.manager.uitls.NetManager
import kotlinx.android.synthetic.main.fragment_owner_contacts_list.*

/**
 * 业主通讯录：分页列出业主，点搜索框进入业主搜索页
 */
class OwnerContactsListFragment : BaseFragment() {

    interface OwnerContactsView {
        fun getOwnerContacts(params: HashMap<String, String>)
        fun ownerContactsToSearch()
    }

    // lateinit: any use before setOwnerContactsView throws.
    private lateinit var ownerContactsView: OwnerContactsView
    private lateinit var adapter: OwnerContactsAdapter

    fun setOwnerContactsView(view: OwnerContactsView) {
        ownerContactsView = view
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_owner_contacts_list
    }

    override fun setContent() {
        contacts_rv.layoutManager = LinearLayoutManager(mContext)
        adapter = OwnerContactsAdapter(mContext, contacts_rv)
        adapter.setReloadListener {
            // The page is reset before the params are built, so a reload asks for the first page.
            adapter.resetPage()
            ownerContactsView.getOwnerContacts(fillMap())
        }
        adapter.openLoadMore(NetManager.PAGE_SIZE)
        // Load more sends adapter.curPage as it stands when the listener fires.
        adapter.setOnLoadMoreListener { ownerContactsView.getOwnerContacts(fillMap()) }
        contacts_rv.adapter = adapter
        contacts_rv.addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(quickAdapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                val bean = quickAdapter?.getItem(position) as OwnerAddressBookBean
                AddressBookUtils.makeCall(mContext, bean.mobileNum)
                // Stored under the owner_contacts key, which puts this owner first among recent
                // owner contacts.
                RecentContactsUtils.saveContacts(mContext, bean, "owner_contacts")
            }
        })
        tv_owner_search.setOnClickListener { ownerContactsView.ownerContactsToSearch() }
        ownerContactsView.getOwnerContacts(fillMap())
    }

    fun fillData(data: PagedBean<OwnerAddressBookBean>) {
        adapter.setData(data.resultList, data.pageResult)
        // The empty view appears only when the adapter holds no rows at all, not when a later page
        // comes back empty.
        if (adapter.data.isEmpty()) {
            adapter.setEmptyLoadView("暂无数据", R.drawable.search_result_icon)
        }
    }

    fun loadError() {
        adapter.setErrorLoadView()
    }

    private fun fillMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        NetManager.addPageParams(map, adapter.curPage)
        return map
    }
}
