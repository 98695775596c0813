/*
 * Searches contacts by user name and shows the matches as a paged list with load-more and swipe
 * refresh; tapping a match places a call and records it as a recent contact. setContent picks the
 * list adapter from the "mailType" intent extra and wires the search box, list, refresh layout and
 * cancel button. Each new search, refresh or load-more goes through doSearch, which reads the
 * shared keyWord and mailType fields and the adapter's current page, then sends searchMailList. A
 * successful page is passed through dealData, which flags each bean that starts a new orgName
 * group, before it reaches the adapter.
 */
package com.braberel.manager.ui.addressbook

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.addressbook.adapter.ContactsSearchWithHeadAdapter
import com.braberel.manager.ui.addressbook.adapter.ContactsSearchWithNoHeadAdapter
import com.braberel.manager.ui.addressbook.bean.AddressParameter
import com.braberel.manager.ui.addressbook.bean.ContactsBean
import com.braberel.manager.ui.addressbook.service.AddressBookService
import com.braberel.manager.ui.addressbook.utils.AddressBookUtils
import com.braberel.manager.ui.addressbook.utils.RecentContactsUtils
import com.braberel.manager.ui.allapps.utils.CommonUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.NetManager
import com.braberel.manager.uitls.RefreshUtils

import retrofit2.Call

import yutiantian.normal.widget.EditTextWithClear

/**
 * 通讯录搜索页面
 */
class AddressBookSearchActivity : BaseTitleLoadViewActivity() {
    /**
     * Holds the results and the current page number, which doSearch reads for the page parameters
     * and which resetPage sets back before every fresh search.
     */
    private lateinit var adapter: BaseQuickLoadMoreAdapter<ContactsBean>
    lateinit var addressBookService: AddressBookService
    /**
     * Comes from the "mailType" intent extra and is used three ways: it picks the adapter, it is
     * sent as a request parameter, and it picks the recent-contacts key on tap.
     */
    private lateinit var mailType: String
    /**
     * Changes only when the search action fires, so load-more and pull-to-refresh repeat the last
     * submitted text even if the edit box has been changed since.
     */
    private var keyWord: String = ""
    override fun  setContent(){
        mailType = intent.getStringExtra("mailType")
        addressBookService = RetrofitManager.createService(AddressBookService::class.java)
        findViewById<RecyclerView>(R.id.search_result_rv).layoutManager = LinearLayoutManager(mContext)
        if (!CommonUtils.isEmpty(mailType)){
            adapter =
                when {
                    // The INTERNAL value gets the adapter with headings, EXTERNAL gets the one
                    // without, and any other non-empty value falls back to the heading adapter.
                    mailType == AddressParameter.TypeOfContacts.INTERNAL.toString() -> ContactsSearchWithHeadAdapter(mContext, findViewById(R.id.search_result_rv))
                    mailType == AddressParameter.TypeOfContacts.EXTERNAL.toString() -> ContactsSearchWithNoHeadAdapter(mContext,  findViewById(R.id.search_result_rv))
                    else -> ContactsSearchWithHeadAdapter(mContext, findViewById(R.id.search_result_rv))
                }
        }
        // The reload listener is the recovery path from the error view that onError sets.
        adapter.setReloadListener {
            mRefresh()
        }
        adapter.openLoadMore(20)
        // Load-more calls doSearch without resetting, so it asks for whatever page the adapter
        // currently reports in curPage.
        adapter.setOnLoadMoreListener {
            doSearch()
        }
        findViewById<RecyclerView>(R.id.search_result_rv).adapter = adapter
        RefreshUtils.initSwipeRefresh(mContext,
            findViewById(R.id.search_result_refresh_layout)
        ) { mRefresh() }

        // Returning false for any action other than IME_ACTION_SEARCH lets the editor handle that
        // action normally; returning true below consumes the search action.
        findViewById<EditTextWithClear>(R.id.et_search_comm).setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            keyWord = findViewById<EditTextWithClear>(R.id.et_search_comm).text.toString()
            // Only the two search adapter types accept the key, so it is set through a cast; any
            // other adapter type skips it.
            when (adapter) {
                is ContactsSearchWithHeadAdapter -> {
                    (adapter as ContactsSearchWithHeadAdapter).setKey(keyWord)
                }
                is ContactsSearchWithNoHeadAdapter ->{
                    (adapter as ContactsSearchWithNoHeadAdapter).setKey(keyWord)
                }
                else ->{}
            }
            // The page is reset before searching, so a new keyword starts at the first page
            // instead of continuing from the previous search's page.
            adapter.resetPage()
            doSearch()
            closeKeyboard()
            true
        }
        findViewById<RecyclerView>(R.id.search_result_rv).addOnItemTouchListener(object : OnItemClickListener(){
            override fun SimpleOnItemClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                // The tapped item is cast to ContactsBean, since every adapter built here holds
                // ContactsBean rows.
                val bean = adapter?.getItem(position) as ContactsBean
                //拨打电话
                AddressBookUtils.makeCall(mContext, bean.mobileNum)
                // A mailType of "0" saves under "internal_contacts" and "1" under
                // "external_contacts"; every other value saves under "owner_contacts".
                when (mailType) {
                    "0" -> {
                        RecentContactsUtils.saveContacts(mContext, bean, "internal_contacts")
                    }
                    "1" -> {
                        RecentContactsUtils.saveContacts(mContext, bean, "external_contacts")
                    }
                    else -> {
                        RecentContactsUtils.saveContacts(mContext, bean, "owner_contacts")
                    }
                }


            }
        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }

    }

    /**
     * Runs through RefreshUtils.refreshDelay on the refresh layout, then resets to the first page,
     * scrolls to the top and searches again.
     */
    private fun mRefresh() {
        RefreshUtils.refreshDelay(
            mContext,
            findViewById(R.id.search_result_refresh_layout)
        ) {
            adapter.resetPage()
            findViewById<RecyclerView>(R.id.search_result_rv).scrollToPosition(0)
            doSearch()
        }
    }

    /**
     * Shows a progress dialog, then builds the page parameters from adapter.curPage. The request
     * is sent only when mailType is not empty.
     */
    private fun doSearch() {
        val dialog = DialogManager.showProgressDialog(
            mContext,
            "正在搜索,请稍后"
        )
        val map = HashMap<String, String>()
        NetManager.addPageParams(map, adapter.curPage)
        if (!TextUtils.isEmpty(mailType)) {
            map["mailType"] = mailType
            // The search text is sent as "userName", so the search is by name.
            map["userName"] = keyWord
            advanceEnqueue(
                addressBookService.searchMailList(map),
                object : SimpleRetrofitCallback<SimplePagedListResp<ContactsBean>>() {
                    override fun onSuccess(
                        call: Call<SimplePagedListResp<ContactsBean>>?,
                        resp: SimplePagedListResp<ContactsBean>?
                    ) {
                        // When data is null, the empty "no results" view is shown instead of any
                        // list.
                        if (resp!!.data != null) {
                            val pageResult = resp.data.pageResult
                            // The beans pass through dealData before setData so the heading flags
                            // are set; pageResult goes to the adapter along with them.
                            adapter.setData(dealData(resp.data.resultList), pageResult)
                            RefreshUtils.refreshComplete(
                                mContext,
                                findViewById(R.id.search_result_refresh_layout)
                            )
                            // An empty page still goes through setData first, and the empty view
                            // is then shown over it.
                            if (resp.data.resultList.isEmpty()) adapter.setEmptyLoadView(
                                "暂无搜索结果",
                                R.drawable.search_result_icon
                            )
                        } else {
                            adapter.setEmptyLoadView("暂无搜索结果", R.drawable.search_result_icon)
                            RefreshUtils.refreshComplete(mContext, findViewById(R.id.search_result_refresh_layout))
                        }
                    }

                    override fun onError(
                        call: Call<SimplePagedListResp<ContactsBean>>?,
                        errorCode: String?,
                        msg: String?
                    ) {
                        CustomToast.makeNetErrorToast(mContext, msg)
                        // The error view's reload listener calls mRefresh.
                        adapter.setErrorLoadView()
                        RefreshUtils.refreshComplete(
                            mContext,
                            findViewById(R.id.search_result_refresh_layout)
                        )
                    }

                    override fun onEnd(call: Call<SimplePagedListResp<ContactsBean>>?) {
                        // The dialog from doSearch is dismissed here, not in onSuccess or onError.
                        DialogManager.dismiss(dialog)
                    }

                }
            )
        }

    }

    /**
     * Marks showTitle on the first bean of each run of equal orgName, changing the beans
     * themselves. For example, orgNames [A, A, B, A] give [true, false, true, true]. Only
     * neighbouring beans are grouped, so the same org can get a second heading when its entries
     * are not next to each other.
     */
    private fun dealData(data: List<ContactsBean>): List<ContactsBean> {
        var lastName = ""
        val dealList = ArrayList<ContactsBean>()
        for (itemBean in data) {
            if (lastName != itemBean.orgName) {
                lastName = itemBean.orgName
                itemBean.showTitle = true
            } else {
                itemBean.showTitle = false
            }
            dealList.add(itemBean)
        }
        return dealList
    }

    override fun getTitleString(): String {
        return "搜索结果"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_address_book_search_result
    }

    override fun isTitleShow(): Boolean {
        return false
    }
}
