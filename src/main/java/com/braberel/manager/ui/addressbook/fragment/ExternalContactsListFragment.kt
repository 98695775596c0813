/*
 * Shows a searchable list of external contacts, grouped under organization headers. On setup it
 * asks the host activity, through ExternalContactsView, to load contacts, and the host hands
 * results back through fillData or loadError. mlist keeps the full set and dealList holds what is
 * on screen, so every search filters mlist again and rebuilds dealList. Tapping a row calls the
 * contact's mobile number and records them as a recent contact.
 */
package com.braberel.manager.ui.addressbook.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.addressbook.AddressBookListActivity
import com.braberel.manager.ui.addressbook.adapter.ExternalContactsAdapter
import com.braberel.manager.ui.addressbook.bean.ContactsBean
import com.braberel.manager.ui.addressbook.utils.AddressBookUtils
import com.braberel.manager.ui.addressbook.utils.RecentContactsUtils
import com.braberel.manager.uitls.EmptyViewHelper
import yutiantian.normal.widget.EditTextWithClear

class ExternalContactsListFragment : BaseFragment() {

    private var isShowTitle = false
    private var hasFirstTitle = false
    private var orgId = ""
    private lateinit var emptyView: View
    /**
     * Full result from the last fillData; search always filters from this list, never from what is
     * currently shown.
     */
    private var mlist = ArrayList<ContactsBean>()
    /**
     * Rows handed to the adapter, rebuilt by dealData on every fillData and search.
     */
    private var dealList = ArrayList<ContactsBean>()
    private var keyWord = ""
    private lateinit var adapter: ExternalContactsAdapter
    private lateinit var eternalContactsView: ExternalContactsView

    /**
     * Contract the host activity must meet: it fetches contacts and calls back fillData or
     * loadError, and hides the soft keyboard when asked.
     */
    interface ExternalContactsView {
        fun getContacts(params :HashMap<String,String>)
        fun closeKeyboard()
    }
    /**
     * Builds a fresh fragment rather than configuring this one; the bundle keys must match those
     * read in onCreateView.
     */
    fun newInstance(isShowTitle: Boolean,orgId: String,hasFirstTitle: Boolean): ExternalContactsListFragment {
        val fragment = ExternalContactsListFragment()
        val bundle = Bundle()
        bundle.putBoolean("showTitle", isShowTitle)
        bundle.putBoolean("hasFirstTitle", hasFirstTitle)
        bundle.putString("orgId", orgId)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isShowTitle = arguments!!.getBoolean("showTitle")
        hasFirstTitle = arguments!!.getBoolean("hasFirstTitle")
        // Arguments must be present and carry "orgId", or this throws before the view is created.
        orgId = arguments!!.getString("orgId")!!
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_contacts_list
    }

    override fun setContent() {
        // The host must be AddressBookListActivity, which is used here as the
        // ExternalContactsView; any other host fails this cast.
        eternalContactsView = activity as AddressBookListActivity
        requireView().findViewById<RecyclerView>(R.id.contacts_rv).layoutManager = LinearLayoutManager(mContext)
        adapter = ExternalContactsAdapter()
        emptyView = EmptyViewHelper.createEmptyView(mContext, requireView().findViewById(R.id.contacts_rv), R.drawable.search_result_icon, "暂无数据")
        // Stays hidden until showEmpty reveals it, so no empty state flashes while the first load
        // is running.
        emptyView.visibility = View.INVISIBLE
        adapter.emptyView = emptyView
        adapter.showTitle(isShowTitle)
        adapter.hasFirstTitle(hasFirstTitle)
        adapter.setOrgId(orgId)
        requireView().findViewById<RecyclerView>(R.id.contacts_rv).adapter = adapter

//先获取数据展示
        eternalContactsView.getContacts(fillMap())

        requireView().findViewById<RecyclerView>(R.id.contacts_rv).addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(p0: BaseQuickAdapter<*>?, p1: View?, p2: Int) {
                val contactsBean = p0!!.getItem(p2) as ContactsBean
                AddressBookUtils.makeCall(mContext,contactsBean.mobileNum)
                // Each tap saves the contact under the "external_contacts" category in addition to
                // placing the call.
                RecentContactsUtils.saveContacts(mContext,contactsBean,"external_contacts")
            }

        })
        //搜索框获取焦点
        requireView().findViewById<EditTextWithClear>(R.id.et_search_comm).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
            }

        }

        //点击软键盘搜索按钮
        requireView().findViewById<EditTextWithClear>(R.id.et_search_comm).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Search can run from both the keyboard action and the text watcher; this path
                // also closes the keyboard and consumes the event.
                keyWord = requireView().findViewById<EditTextWithClear>(R.id.et_search_comm).text.toString()
                adapter.setKey(keyWord)
                search()
                eternalContactsView.closeKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }

        requireView().findViewById<EditTextWithClear>(R.id.et_search_comm).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                keyWord = requireView().findViewById<EditTextWithClear>(R.id.et_search_comm).text.toString()
                adapter.setKey(keyWord)
                search()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                       count: Int) {
            }
        })
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener{
            keyWord = ""
            // Setting empty text also fires afterTextChanged, which reads the empty field, clears
            // the adapter key and runs search.
            requireView().findViewById<EditTextWithClear>(R.id.et_search_comm).setText("")
            eternalContactsView.closeKeyboard()
            requireView().findViewById<EditTextWithClear>(R.id.et_search_comm).clearFocus()
            search()
        }
    }

    fun fillData(data: List<ContactsBean>) {
        dealData(data)
        // The cast needs the caller to pass an ArrayList; another List type would throw here.
        mlist = data as ArrayList<ContactsBean>
        adapter.setNewData(dealList)
        // Checks the full result, so an empty response shows the empty view.
        if (data.isEmpty()){
            showEmpty()
        }

    }

    /**
     * Marks the first contact of each run of equal orgName as a header row. This changes showTitle
     * on the shared beans, so mlist sees the change too. For orgs A, A, B, A it gives true, false,
     * true, true, so each group needs to arrive together. Because orgName starts as "", a leading
     * contact with an empty orgName gets no header.
     */
    private fun dealData(data: List<ContactsBean>) {
        dealList = ArrayList()
        var orgName = ""
        for (i in data.indices) {
            val contactsBean = data[i]
            if (orgName != contactsBean.orgName) {
                contactsBean.showTitle = true
                orgName = contactsBean.orgName
            } else {
                contactsBean.showTitle = false
            }
            dealList.add(contactsBean)
        }
    }

    fun loadError(){
        showEmpty()
    }
    /**
     * Matches keyWord as a case-insensitive substring of userName using the default locale. For
     * example, "an" matches both "Anna" and "Dan". An empty keyword shows all of mlist.
     */
    fun search() {
        if(mlist.isEmpty()){
            showEmpty()
            return
        }
        var list = ArrayList<ContactsBean>()
        if (!TextUtils.isEmpty(keyWord)) {
            for (i in mlist!!.indices) {
                val userName = mlist!![i].userName
                val s = userName.toLowerCase()
                val p = keyWord.toLowerCase()
                if (s.indexOf(p) != -1) {
                    list.add(mlist!![i])
                }
            }
        } else {
           list = mlist
        }
        dealData(list)
        adapter.setNewData(dealList)
        // Shows the empty view when nothing matches. Nothing in this class hides it again once a
        // later search finds results.
        if (dealList.isEmpty()){
            showEmpty()
        }
    }

    private fun fillMap(): HashMap<String,String> {
        val map = HashMap<String,String>()
        // Every load and refresh sends only this single parameter.
        map["mailType"] = "1"
        return map
    }

    fun showEmpty(){
        // isShown is also false while an ancestor is hidden, so this call just sets the view
        // visible in that case.
        if (!emptyView.isShown){
            emptyView.visibility = View.VISIBLE
        }

    }

    /**
     * Asks the host to fetch again; results arrive through fillData, which replaces mlist.
     */
    fun mRefresh(){
        eternalContactsView.getContacts(fillMap())
    }

}
