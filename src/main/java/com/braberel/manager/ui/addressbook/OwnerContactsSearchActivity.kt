/*
 * Searches the server for owner contacts matching a keyword within one organization and shows the
 * results as a paged list with pull-to-refresh and load-more. Every search path (the keyboard
 * search action, swipe refresh, the adapter's reload listener and load-more) ends in doSearch,
 * which builds its request from keyWord, orgId and the adapter's current page, then passes the
 * response to the adapter. The IME action and refresh reset the adapter's page before searching,
 * while load-more searches with whatever page the adapter holds. Tapping a row dials the contact's
 * mobile number and saves the contact to recent contacts.
 */
package com.braberel.manager.ui.addressbook

import android.app.Dialog
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.PageResult
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.addressbook.adapter.OwnerContactsAdapter
import com.braberel.manager.ui.addressbook.bean.OwnerAddressBookBean
import com.braberel.manager.ui.addressbook.service.AddressBookService
import com.braberel.manager.ui.addressbook.utils.AddressBookUtils
import com.braberel.manager.ui.addressbook.utils.RecentContactsUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.NetManager
import com.braberel.manager.uitls.RefreshUtils

import kotlinx.android.synthetic.main.activity_address_book_search_result.*

import retrofit2.Call

/**
 * 业主常用联系人-搜索列表页
 */
class OwnerContactsSearchActivity : BaseTitleLoadViewActivity() {

    /**
     * Sent with every request, but changed only by the keyboard search action, so refresh and
     * load-more reuse the last submitted keyword; before any search it is a single space.
     */
    private var keyWord: String = " "
    /**
     * Read once from the "orgId" intent extra and sent with every page request.
     */
    private var orgId: String = ""
    /**
     * Created in setContent, so doSearch must not run before setContent has assigned it.
     */
    lateinit var addressBookService: AddressBookService
    private lateinit var adapter: BaseQuickLoadMoreAdapter<OwnerAddressBookBean>

    override fun getLayoutResId(): Int {
        return R.layout.activity_address_book_search_result
    }

    override fun setContent() {
        orgId = intent.getStringExtra("orgId")
        addressBookService = RetrofitManager.createService(AddressBookService::class.java)
        et_search_comm.hint = "搜索联系人姓名/房号"
        search_result_rv.layoutManager = LinearLayoutManager(mContext)
        // Built as an OwnerContactsAdapter, which the cast in the editor action listener relies
        // on.
        adapter = OwnerContactsAdapter(mContext, search_result_rv)
        adapter.setReloadListener { mRefresh() }
        adapter.openLoadMore(20)
        // Load-more calls doSearch without resetting, so the request uses the adapter's curPage as
        // it stands.
        adapter.setOnLoadMoreListener {
            doSearch()
        }
        search_result_rv.adapter = adapter
        RefreshUtils.initSwipeRefresh(mContext, search_result_refresh_layout) { mRefresh() }

        et_search_comm.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is stored in the field first, because doSearch reads the field
                // rather than the edit text.
                keyWord = et_search_comm.text.toString()
                (adapter as OwnerContactsAdapter).setKey(keyWord)
                // Resetting before doSearch makes a new keyword start from the first page instead
                // of the page reached by the previous search.
                adapter.resetPage()
                doSearch()
                closeKeyboard()
                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                true
            } else
                false
        }

        search_result_rv.addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(quickAdapter: BaseQuickAdapter<*>?, itemView: View?, position: Int) {
                val bean: OwnerAddressBookBean = quickAdapter
                        ?.getItem(position) as OwnerAddressBookBean

                AddressBookUtils.makeCall(mContext, bean.mobileNum)
                // The contact is recorded under the "owner_contacts" tag right after the dial
                // request.
                RecentContactsUtils.saveContacts(mContext, bean,
                        "owner_contacts")
            }
        })

        tv_cancel.setOnClickListener { finish() }
    }

    /**
     * Shared by swipe refresh and the adapter's reload listener; inside the refreshDelay callback
     * it resets the page, scrolls to the top, then searches.
     */
    private fun mRefresh() {
        RefreshUtils.refreshDelay(mContext, search_result_refresh_layout) {
            adapter.resetPage()
            search_result_rv.scrollToPosition(0)
            doSearch()
        }
    }

    private fun doSearch() {
        // A progress dialog is shown per request and is dismissed in onEnd, not in onSuccess or
        // onError.
        val dialog: Dialog = DialogManager.showProgressDialog(mContext, "正在搜索,请稍后")
        val map: HashMap<String, String> = HashMap()
        // The page number comes from adapter.curPage, so the adapter's page counter alone decides
        // which page is requested.
        NetManager.addPageParams(map, adapter.curPage)
        map["keyWord"] = keyWord
        map["orgId"] = orgId
        advanceEnqueue(addressBookService.getOwnerContacts(map),
                object : SimpleRetrofitCallback<SimplePagedListResp<OwnerAddressBookBean>>() {
                    override fun onSuccess(call: Call<SimplePagedListResp<OwnerAddressBookBean>>?, resp: SimplePagedListResp<OwnerAddressBookBean>?) {
                        // A null data body is treated as an empty result; that branch also calls
                        // refreshComplete, so the pull-to-refresh indicator stops there too.
                        if (resp!!.data != null) {
                            val pageResult: PageResult? = resp.data.pageResult
                            // The list and its page info, which may be null, go to the adapter
                            // before the empty check.
                            adapter.setData(resp.data.resultList, pageResult)
                            RefreshUtils.refreshComplete(mContext, search_result_refresh_layout)
                            // An empty page still goes through setData first, and only then is the
                            // empty view shown.
                            if (resp.data.resultList.isEmpty()) {
                                adapter.setEmptyLoadView("暂无搜索结果", R.drawable.search_result_icon)
                            }
                        } else {
                            adapter.setEmptyLoadView("暂无搜索结果", R.drawable.search_result_icon)
                            RefreshUtils.refreshComplete(mContext, search_result_refresh_layout)
                        }
                    }

                    override fun onError(call: Call<SimplePagedListResp<OwnerAddressBookBean>>?, errorCode: String?, msg: String?) {
                        CustomToast.makeNetErrorToast(mContext, msg)
                        // The error view is the one whose reload triggers mRefresh, set through
                        // setReloadListener.
                        adapter.setErrorLoadView()
                        RefreshUtils.refreshComplete(mContext, search_result_refresh_layout)
                    }

                    override fun onEnd(call: Call<SimplePagedListResp<OwnerAddressBookBean>>?) {
                        DialogManager.dismiss(dialog)
                    }
                })
    }

    /**
     * The base class title bar is hidden for this screen.
     */
    override fun isTitleShow(): Boolean {
        return false
    }

    override fun getTitleString(): String {
        return "搜索结果"
    }
}
