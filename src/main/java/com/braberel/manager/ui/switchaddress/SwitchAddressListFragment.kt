/*
 * Shows a list of address items for one type, loaded in full or filtered by keyword, and records
 * the user's pick. onCreate injects dependencies and observes three view model outputs, while
 * setContent reads the arguments and wires the adapter, dividers and sticky headers. refresh and
 * search call the view model, whose results return through handleAddressList, handleSearchResult
 * or handleError. With userType LEADER a pick goes to the parent SwitchAddressGroupFragment; with
 * any other userType it is saved through SwitchAddressUtils and the host activity is finished.
 */
package com.braberel.manager.ui.switchaddress

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.observe
import com.braberel.manager.core.extension.visible
import com.braberel.manager.model.bean.UserTypeEnum
import com.braberel.manager.ui.switchaddress.adapter.SwitchAddressAdapter
import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem
import com.braberel.manager.ui.switchaddress.util.SwitchAddressUtils
import com.braberel.manager.ui.switchaddress.viewmodel.SwitchAddressViewModel
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.widget.LoadView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.switch_address_fragment_address_list.view.*
import java.util.concurrent.TimeUnit

class SwitchAddressListFragment : BaseFragment() {
    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_IS_SEARCH = "is_search"
        private const val EXTRA_USER_TYPE = "user_type"
        /**
         * Packs the three options into the arguments Bundle; setContent reads them back with the
         * same defaults, so a fragment without arguments behaves like newInstance().
         */
        fun newInstance(
                type: Int = 1,
                isSearch: Boolean = false,
                userType: Int = UserTypeEnum.LEADER) = SwitchAddressListFragment().apply {
            val data = Bundle().apply {
                putInt(EXTRA_TYPE, type)
                putBoolean(EXTRA_IS_SEARCH, isSearch)
                putInt(EXTRA_USER_TYPE, userType)
            }
            arguments = data
        }
    }

    /**
     * These hold the argument values and only change when setContent copies them from arguments.
     */
    private var type: Int = 1
    private var isSearch = false
    private var userType = UserTypeEnum.LEADER
    private lateinit var loadView: LoadView

    private lateinit var viewModel: SwitchAddressViewModel
    private lateinit var adapter: SwitchAddressAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAppComponent()
                .switchAddressComponent()
                .build()
                .inject(this)
        // The observers are registered once here, before any view exists, so refresh and search
        // only need to start the requests.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(SwitchAddressViewModel::class.java).apply {
            observe(addressList, this@SwitchAddressListFragment::handleAddressList)
            observe(defaultError, this@SwitchAddressListFragment::handleError)
            observe(searchResult, this@SwitchAddressListFragment::handleSearchResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadView = LoadView.create(view)
        // loadView is created before super.onViewCreated, so any work the base class starts from
        // there finds it initialized.
        loadView.setReloadListener { refresh() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.switch_address_fragment_address_list
    }

    override fun setContent() {
        arguments?.run {
            type = getInt(EXTRA_TYPE, 1)
            isSearch = getBoolean(EXTRA_IS_SEARCH, false)
            userType = getInt(EXTRA_USER_TYPE, UserTypeEnum.LEADER)
        }

        // The subsidiary row appears only for SUBSIDARY users outside search mode, and starts
        // checked when nothing is saved in SwitchAddressUtils.
        if (userType == UserTypeEnum.SUBSIDARY && !isSearch) {
            view!!.ctv_subsidiary.text = LMManagerSharePref.getOrgName()
            view!!.ctv_subsidiary.visible()
            view!!.ctv_subsidiary.isChecked = SwitchAddressUtils.get() == null
            // Choosing the subsidiary row clears the list highlight and the saved address before
            // finishing, so the next screen sees no selected address.
            view!!.ctv_subsidiary.setOnClickListener {
                view!!.ctv_subsidiary.isChecked = true
                // 清除小区组件之前的选择效果
                removeSelection()
                SwitchAddressUtils.clean()
                (activity as SwitchAddressActivity).finishSuccess()
            }
        }

        view!!.recycler_view.layoutManager = LinearLayoutManager(context)

        // The adapter gets the saved addressId, or an empty id when nothing is saved, and uses it
        // to find the highlighted row.
        adapter = SwitchAddressAdapter(SwitchAddressUtils.get()?.addressId
                ?: "")
        adapter.setClickCallback { item ->
            if (userType == UserTypeEnum.LEADER) {

                (parentFragment as SwitchAddressGroupFragment).onItemSelected(type, item)
            } else {
                // 清除上一个小区集团的选择效果
                Log.d("print--> type:", "" + type)
                // The subsidiary row is unchecked first, so the subsidiary choice and a list
                // choice are never checked together.
                view!!.ctv_subsidiary.isChecked = false
                SwitchAddressUtils.save(item.toCurrentSelectedAddress(type))
                // In search mode the host is expected to be SwitchAddressSearchActivity; otherwise
                // it is SwitchAddressActivity.
                if (isSearch) {
                    (activity as SwitchAddressSearchActivity).finishSuccess()
                } else {
                    (activity as SwitchAddressActivity).finishSuccess()
                }
            }
        }
        view!!.recycler_view.adapter = adapter
        // The last row of each group gets an empty ColorDrawable instead of the divider, so no
        // line is drawn above the next group's header.
        view!!.recycler_view.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                        .sizeResId(R.dimen.divider)
                        .drawableProvider { position, _ ->
                            if (adapter.isLastInGroup(position)) {
                                ColorDrawable()
                            } else {
                                ContextCompat.getDrawable(mContext, R.drawable.switch_address_recycler_item_divider)
                            }
                        }
                        .build())
        view!!.recycler_view.addItemDecoration(StickyRecyclerHeadersDecoration(adapter))
        // The empty view is only shown or hidden in handleSearchResult; a full list load never
        // changes it.
        EmptyViewHelper.setupEmptyView(view!!.empty_view,
                R.drawable.empty_view_no_search_result,
                R.string.no_search_results_for_now)

    }

    /**
     * In search mode refresh does nothing, so the list only fills through search.
     */
    override fun refresh() {
        if (!isSearch) {
            loadView.onLoad()
            viewModel.getAddressList(type)
        }
    }

    /**
     * A null list only ends the loading state. If the adapter reports a selected row (not -1), the
     * list scrolls to it.
     */
    private fun handleAddressList(addressList: List<SwitchAddressItem>?) {
        loadView.onloadFinish()
        addressList?.let {
            adapter.setData(it)
            val selectedPosition = adapter.currentSelectedPosition()
            if (selectedPosition != -1) {
                view!!.recycler_view.smoothScrollToPosition(selectedPosition)
            }
        }
    }

    /**
     * Puts loadView into its error state, which offers reload through refresh, and shows the
     * response message.
     */
    private fun handleError(error: BaseResp?) {
        loadView.onError()
        CustomToast.showError(mContext, error?.msg)
    }

    private var searchRelay: Relay<String>? = null
    fun search(keyword: String) {
        // Keywords that arrive before onCreate has built the view model are dropped.
        if (::viewModel.isInitialized) {
            searchRelay
                    ?: PublishRelay.create<String>().toSerialized().also {
                        searchRelay = it
                        // Typing "a" then "ab" within 300 ms sends only "ab". Repeating "ab" is
                        // dropped, but "ab", "", "ab" searches twice, because the empty value
                        // breaks the repeat and only then is filtered out.
                        searchRelay!!.debounce(300, TimeUnit.MILLISECONDS)
                                .distinctUntilChanged()
                                .observeOn(mainThread)
                                .filter { it.isNotEmpty() }
                                .subscribe {
                                    loadView.onLoad()
                                    viewModel.search(it, type)
                                }
                    }
            searchRelay!!.accept(keyword)
        }
    }

    /**
     * Search results replace the list and scroll to the top. An empty result shows the empty view,
     * and any other result hides it.
     */
    private fun handleSearchResult(results: List<SwitchAddressItem>?) {
        loadView.onloadFinish()
        results?.let {
            adapter.setData(it)
            view!!.recycler_view.scrollToPosition(0)
            if (it.isEmpty()) {
                view!!.empty_view.visible()
            } else {
                view!!.empty_view.gone()
            }
        }
    }

    fun removeSelection() {
        adapter?.removeSelection()
    }
}
