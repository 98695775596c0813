/*
 * Shows a contacts list grouped by organization, with local name search and tap-to-call. On setup
 * it asks the host activity for contacts, and the host later pushes results back through fillData
 * or loadError. fillData keeps the full list in mlist and a title-marked copy in dealList, which
 * the adapter displays; search filters mlist by keyWord and rebuilds dealList. Text changes, the
 * keyboard search action and the cancel button all update keyWord and rerun search.
 */
package com.braberel.manager.ui.addressbook.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.addressbook.AddressBookListActivity
import com.braberel.manager.ui.addressbook.adapter.InternalContactsAdapter
import com.braberel.manager.ui.addressbook.bean.ContactsBean
import com.braberel.manager.ui.addressbook.utils.AddressBookUtils
import com.braberel.manager.ui.addressbook.utils.RecentContactsUtils
import com.braberel.manager.uitls.EmptyViewHelper
import kotlinx.android.synthetic.main.fragment_contacts_list.*
import yutiantian.normal.widget.EditTextWithClear

class InternalContactsListFragment : BaseFragment() {

  private lateinit var internalContactsView: InternalContactsView
  /**
   * Unfiltered list from the last fillData; search always filters from it, so shortening the
   * keyword brings earlier matches back.
   */
  private var mlist: ArrayList<ContactsBean> = ArrayList()
  /**
   * What the adapter currently shows; dealData replaces it with a new list on every call.
   */
  private var dealList: ArrayList<ContactsBean> = ArrayList()
  private var keyWord: String = ""
  private lateinit var adapter: InternalContactsAdapter
  private lateinit var emptyView: View
  private var isShowTitle = false
  private var hasFirstTitle = false
  private var orgId = ""

  /**
   * Implemented by the host activity, since setContent casts the activity to
   * AddressBookListActivity; getContacts starts the load and the result is expected back through
   * fillData.
   */
  interface InternalContactsView {
    fun getContacts(params: HashMap<String, String>)
    fun closeKeyboard()
  }

  override fun getLayoutResId(): Int {
    return R.layout.fragment_contacts_list
  }

  /**
   * Instance method, so a caller needs an existing instance to build a configured one; the keys
   * written here are read back in onCreateView.
   */
  fun newInstance(showTitle: Boolean, orgId: String, hasFirstTitle: Boolean): InternalContactsListFragment {
    val f = InternalContactsListFragment()
    val args = Bundle()
    args.putBoolean("showTitle", showTitle)
    args.putBoolean("hasFirstTitle", hasFirstTitle)
    args.putString("orgId", orgId)
    f.setArguments(args)
    return f
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Requires the arguments Bundle set by newInstance; the !! throws if the fragment has none.
    isShowTitle = arguments!!.getBoolean("showTitle")
    hasFirstTitle = arguments!!.getBoolean("hasFirstTitle")
    orgId = arguments!!.getString("orgId")
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun setContent() {
    internalContactsView = activity as AddressBookListActivity
    contacts_rv.layoutManager = LinearLayoutManager(mContext)
    adapter = InternalContactsAdapter()
    emptyView = EmptyViewHelper.createEmptyView(mContext, contacts_rv, R.drawable.search_result_icon, "暂无数据")
    // Hidden until showEmpty reveals it, so it does not appear before any data arrives.
    emptyView.visibility = View.INVISIBLE
    adapter.setEmptyView(emptyView)
    adapter.showTitle(isShowTitle)
    adapter.hasFirstTitle(hasFirstTitle)
    adapter.setOrgId(orgId)
    contacts_rv.adapter = adapter
    // Sent after the adapter is attached, because fillData calls adapter.setNewData.
    internalContactsView.getContacts(fillMap())
    contacts_rv.addOnItemTouchListener(object : OnItemClickListener() {
        override fun SimpleOnItemClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
            // A tap dials the contact's mobileNum and records it as a recent contact under the
            // "internal_contacts" key.
            val contactsBean = adapter?.getItem(position) as ContactsBean
            AddressBookUtils.makeCall(mContext, contactsBean.mobileNum)
            RecentContactsUtils.saveContacts(mContext, contactsBean, "internal_contacts")
        }
    })
    // The cancel button is visible only while the search box has focus.
    et_search_comm.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            tv_cancel.visibility = View.VISIBLE
        } else {
            tv_cancel.visibility = View.GONE
        }
    }

    et_search_comm.setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            when (actionId) {
                // The TextWatcher has already filtered on this text; this repeats the filter,
                // hides the keyboard and returns true to consume the action.
                EditorInfo.IME_ACTION_SEARCH -> {
                    keyWord = et_search_comm.text.toString()
                    adapter.setKey(keyWord)
                    search()
                    internalContactsView.closeKeyboard()
                    return true
                }
            }
            return false
        }
    })
    et_search_comm.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            keyWord = et_search_comm.text.toString()
            adapter.setKey(keyWord)
            search()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
    tv_cancel.setOnClickListener {
        keyWord = ""
        // Clearing the text fires afterTextChanged, which resets the adapter key and searches with
        // an empty keyword, so the search below runs a second time.
        et_search_comm.setText("")
        internalContactsView.closeKeyboard()
        et_search_comm.clearFocus()
        search()
    }
  }

  fun fillData(listBean: List<ContactsBean>?) {
    if (listBean != null) {
        dealData(listBean)
    }
    mlist = listBean as ArrayList<ContactsBean>
    adapter.setNewData(dealList)
    if (mlist.isEmpty()) {
        showEmpty()
    }
  }

  // Marks the first contact of each organization so the adapter shows its group title
  private fun dealData(listBean: List<ContactsBean>) {
    // Flags are set on the beans themselves, which mlist also holds. Example with org names A, A,
    // B, A gives showTitle true, false, true, true, so each org gets one title only if the input
    // is grouped by org.
    dealList = ArrayList()
    var orgName = ""
    for (i in listBean.indices) {
        val contactsBean = listBean[i]
        if (orgName != contactsBean.orgName) {
            orgName = contactsBean.orgName
            contactsBean.showTitle = true
        } else {
            contactsBean.showTitle = false
        }
        dealList.add(contactsBean)
    }
  }

  fun loadError() {
    // With mlist empty, every later search just shows the empty view.
    mlist = ArrayList()
    showEmpty()
  }

  fun showEmpty() {
    if (!emptyView.isShown) {
        emptyView.visibility = View.VISIBLE
    }
  }

  fun search() {
    // With no source data, the adapter keeps its current items and only the empty view is shown.
    if (mlist.isEmpty()) {
        showEmpty()
        return
    }
    var searchList = ArrayList<ContactsBean>()
    if (!TextUtils.isEmpty(keyWord) && !mlist.isEmpty()) {
        for (i in mlist.indices) {
            // Case-insensitive substring match on userName: keyword "li" matches "Li Ming" because
            // "li ming" contains "li" at index 0.
            if (mlist[i].userName.toLowerCase().indexOf(keyWord.toLowerCase()) != -1) {
                searchList.add(mlist[i])
            }
        }
    } else {
        // An empty keyword shows everything; dealData still recomputes the title flags over the
        // full list.
        searchList = mlist
    }
    dealData(searchList)
    adapter.setNewData(dealList)
    if (dealList.isEmpty()) {
        showEmpty()
    }
  }

  private fun fillMap(): HashMap<String, String> {
    val params = HashMap<String, String>()
    // mailType "0" is the only parameter sent with the contacts request.
    params.put("mailType", "0")
    return params
  }

}
