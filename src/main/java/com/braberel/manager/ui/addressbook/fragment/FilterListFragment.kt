/*
 * A searchable list screen of FilterBean entries, backed by a host FilterListActivity that
 * implements FilterListFragmentView. On setup the fragment asks the host to load entries, and the
 * host hands results back through fillData or loadError. Typing in the search box, or pressing the
 * keyboard's search action, re-filters the cached full list with search. Tapping a row forwards
 * that entry's orgId and orgName to the host's next method.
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
import com.braberel.manager.ui.addressbook.FilterListActivity
import com.braberel.manager.ui.addressbook.adapter.FilterAdapter
import com.braberel.manager.ui.addressbook.bean.AddressParameter
import com.braberel.manager.ui.addressbook.bean.FilterBean
import com.braberel.manager.uitls.EmptyViewHelper
import java.util.Locale
import yutiantian.normal.widget.EditTextWithClear

class FilterListFragment : BaseFragment() {
    /**
     * Contract the host activity must implement: it closes the soft keyboard and loads filter
     * entries for the given parameters.
     */
    interface FilterListFragmentView {
        fun closeKeyboard()
        fun getFilters(params: HashMap<String, String>)
    }

    private var isShowTitle = false
    private lateinit var mFilterListFragmentView: FilterListFragmentView
    private lateinit var adapter: FilterAdapter
    /**
     * Full unfiltered result from the last non-empty fillData; search only narrows a view of it
     * and never changes it.
     */
    private var mDataList: ArrayList<FilterBean> = ArrayList()
    private lateinit var emptyView: View
    /**
     * Current search text, kept so that search can re-apply it.
     */
    private var keyWord = ""
    /**
     * Compared with AddressParameter.UserType.companyType in setContent to choose the search box
     * hint.
     */
    private var code = ""

    /**
     * Called on an existing instance and returns a fresh fragment whose arguments carry the two
     * values read back in onCreateView.
     */
    fun newInstance(isShowTitle: Boolean, code: String): FilterListFragment {
        val fragment = FilterListFragment()
        val args = Bundle()
        args.putBoolean("showTitle", isShowTitle)
        args.putString("code", code)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both reads use !!, so a fragment created without arguments, or without a "code" string,
        // throws here.
        isShowTitle = this.arguments!!.getBoolean("showTitle")
        code = this.arguments!!.getString("code")!!
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_contacts_list
    }

    override fun setContent() {
        // The company type gets one hint text and every other code gets a different one.
        if (code == AddressParameter.UserType.companyType) {
            (requireView().findViewById<View>(R.id.et_search_comm) as EditTextWithClear).setHint("搜索公司名称")
        } else {
            (requireView().findViewById<View>(R.id.et_search_comm) as EditTextWithClear).setHint("搜索项目名称")
        }
        // The host must be a FilterListActivity; any other activity makes this cast throw
        // ClassCastException.
        mFilterListFragmentView = if (activity == null) {
            throw NullPointerException("null cannot be cast to non-null type com.braberel.manager.ui.addressbook.FilterListActivity")
        } else {
            activity as FilterListActivity
        }
        (requireView().findViewById<View>(R.id.contacts_rv) as RecyclerView).layoutManager = LinearLayoutManager(mContext)
        adapter = FilterAdapter()
        emptyView = EmptyViewHelper.createEmptyView(mContext, requireView().findViewById(R.id.contacts_rv), R.drawable.search_result_icon, "暂无搜索结果")
        // The empty view starts hidden so it does not appear before the first load answers;
        // showEmpty reveals it.
        emptyView.visibility = View.INVISIBLE
        adapter.emptyView = emptyView
        (requireView().findViewById<View>(R.id.contacts_rv) as RecyclerView).adapter = adapter
        // Requests data with an empty parameter map; the host is expected to answer through
        // fillData or loadError.
        mFilterListFragmentView.getFilters(fillMap())
        (requireView().findViewById<View>(R.id.contacts_rv) as RecyclerView).addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                val data = adapter?.getItem(position)
                if (data == null) {
                    // Throws if the adapter is null or has no item at the tapped position.
                    throw NullPointerException("null cannot be cast to non-null type com.braberel.manager.ui.addressbook.bean.FilterBean")
                }
                val bean = data as FilterBean
                (activity as FilterListActivity).next(bean.orgId, bean.orgName)
            }
        })
        (requireView().findViewById<View>(R.id.et_search_comm) as EditTextWithClear).onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                (requireView().findViewById<View>(R.id.tv_cancel) as TextView).visibility = View.VISIBLE
            } else {
                (requireView().findViewById<View>(R.id.tv_cancel) as TextView).visibility = View.GONE
            }
        }
        (requireView().findViewById<View>(R.id.et_search_comm) as EditTextWithClear).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Same filtering as the text watcher. It also closes the keyboard, and
                    // returning true consumes the action; other actions fall through to false.
                    keyWord = (requireView().findViewById<View>(R.id.et_search_comm) as EditTextWithClear).text.toString()
                    adapter.setKey(keyWord)
                    search()
                    mFilterListFragmentView.closeKeyboard()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        (requireView().findViewById<View>(R.id.et_search_comm) as EditTextWithClear).addTextChangedListener(object : TextWatcher {
            // Re-filters on every edit, so the list narrows live as the user types.
            override fun afterTextChanged(s: Editable) {
                keyWord = (requireView().findViewById<View>(R.id.et_search_comm) as EditTextWithClear).text.toString()
                adapter.setKey(keyWord)
                search()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        (requireView().findViewById<View>(R.id.tv_cancel) as TextView).setOnClickListener {
            // Clearing the text and then searching restores the whole cached list, because an
            // empty keyword skips filtering.
            keyWord = ""
            (requireView().findViewById<View>(R.id.et_search_comm) as EditTextWithClear).setText("")
            mFilterListFragmentView.closeKeyboard()
            (requireView().findViewById<View>(R.id.et_search_comm) as EditTextWithClear).clearFocus()
            search()
        }
    }

    fun fillData(data: ArrayList<FilterBean>?) {
        // Null or empty input only shows the empty view; the previous mDataList and the adapter
        // contents stay as they were.
        if (data == null || data.isEmpty()) {
            showEmpty()
            return
        }
        // New data is shown unfiltered, even if a keyword is still in the box.
        mDataList = data
        adapter.setNewData(mDataList)
    }

    fun loadError() {
        // Resetting the cache makes later searches show the empty view instead of stale rows.
        mDataList = ArrayList()
        showEmpty()
    }

    fun showEmpty() {
        // isShown is also false when an ancestor is hidden; this only ever makes the view visible
        // and never hides it again.
        if (!emptyView.isShown) {
            emptyView.visibility = View.VISIBLE
        }
    }

    fun mRefresh() {
        mFilterListFragmentView.getFilters(fillMap())
    }

    fun search() {
        if (mDataList.isEmpty()) {
            showEmpty()
            return
        }
        val filterList: MutableList<FilterBean>
        // Case-insensitive substring match on orgName in the default locale. For example, keyword
        // "LT" over "Alpha Ltd" and "beta" keeps only "Alpha Ltd". A blank keyword keeps the whole
        // list.
        filterList = if (!TextUtils.isEmpty(keyWord) && mDataList.isNotEmpty()) {
            val fillterList = ArrayList<FilterBean>()
            var i = 0
            val size = mDataList.size
            while (i < size) {
                if (mDataList[i].orgName.lowercase(Locale.getDefault()).indexOf(keyWord.lowercase(Locale.getDefault())) != -1) {
                    fillterList.add(mDataList[i])
                }
                i++
            }
            fillterList
        } else {
            mDataList
        }
        adapter.setNewData(filterList)
        // No match shows the empty view, after the adapter has already been given the empty list.
        if (filterList.isEmpty()) {
            showEmpty()
        }
    }

    private fun fillMap(): HashMap<String, String> {
        // Always returns a new empty map, so every load request carries no parameters.
        val params = HashMap<String, String>()
        return params
    }

}
