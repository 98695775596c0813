/*
 * Shows three SwitchAddressListFragment pages, for types 3, 2 and 1, in a ViewPager, either on the
 * switch screen or, with isSearch set, inside the search screen. Outside search mode, a header row
 * showing the organisation name lets the user clear the saved address. In search mode that row is
 * hidden, and search sends the keyword to the visible page and resends it whenever the page
 * changes. A pick reported through onItemSelected saves the address through SwitchAddressUtils and
 * finishes the host activity for the current mode.
 */
package com.braberel.manager.ui.switchaddress

import android.os.Bundle
import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.gone
import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem
import com.braberel.manager.ui.switchaddress.util.SwitchAddressUtils
import com.braberel.manager.uitls.BuriedPointUtils
import kotlinx.android.synthetic.main.switch_address_fragment_group.*

/**
 * 搜索组和项目 和 当前选中具体某个项目
 *
 */
class SwitchAddressGroupFragment : BaseFragment() {

    // The list index equals the tab index: 0 holds type 3, 1 holds type 2 and 2 holds type 1.
    // SwitchAddressActivity relies on this order when it turns a saved type into a tab position.
    private lateinit var fragments: List<SwitchAddressListFragment>

    private var isSearch = false
    // The last keyword searched, kept so a newly selected page can run the same search.
    private var keyword: String = ""

    companion object {
        private const val EXTRA_IS_SEARCH = "is_search"
        private const val EXTRA_CURRENT_POSITION = "current_position"
        fun newInstance(isSearch: Boolean = false, currentPosition: Int = 0): SwitchAddressGroupFragment {
            val fragment = SwitchAddressGroupFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_IS_SEARCH, isSearch)
            bundle.putInt(EXTRA_CURRENT_POSITION, currentPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.switch_address_fragment_group

    fun getCurrentTab(): Int {
        return tab_layout.currentTab
    }

    override fun setContent() {
        arguments?.let {
            isSearch = it.getBoolean(EXTRA_IS_SEARCH, false)
        }

        if (isSearch) {
            ctv_group.gone()
            group_divider.gone()
        } else {
            ctv_group.text = LMManagerSharePref.getOrgName()
            // Checked only when no address is saved.
            ctv_group.isChecked = SwitchAddressUtils.get() == null

            ctv_group.setOnClickListener {
                ctv_group.isChecked = true
                // 清缓存，返回
                fragments[view_pager.currentItem].removeSelection()
                SwitchAddressUtils.clean()
                (activity as SwitchAddressActivity).finishSuccess()
            }
        }

        val tabs = arrayOf("分公司列表", "管理项目组", "项目列表")
        // With three pages, a limit of 2 keeps every page alive, so each list keeps its state
        // across swipes.
        view_pager.offscreenPageLimit = 2
        view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Each page searches on its own, so changing tabs reruns the stored keyword on the
                // page now shown.
                if (isSearch) {
                    search(keyword)
                } else {
                    val name: String = tabs[position]
                    BuriedPointUtils.onEvent(mContext, "workbench_address_change_tab_click",
                            mapOf(Pair("tabName", name)))
                }
            }
        })

        fragments = arrayListOf(
                SwitchAddressListFragment.newInstance(3, isSearch),
                SwitchAddressListFragment.newInstance(2, isSearch),
                SwitchAddressListFragment.newInstance(1, isSearch))

        view_pager.adapter = GroupViewPagerAdapter(childFragmentManager, fragments)

        tab_layout.setViewPager(view_pager, tabs)
        // 选中当前
        tab_layout.currentTab = arguments?.getInt(EXTRA_CURRENT_POSITION) ?: 0
    }

    fun search(keyword: String) {
        this.keyword = keyword
        // Only the visible page is searched here; the other pages run the same keyword when they
        // are selected.
        fragments[view_pager.currentItem].search(keyword)
    }

    fun onItemSelected(type: Int, item: SwitchAddressItem) {
        Log.d("print--> SwitchAddressGroupFragment type:", item.addressId)
        Log.d("print--> SwitchAddressGroupFragment type:", item.addressName)
        Log.d("print--> SwitchAddressGroupFragment type:", type.toString())

        ctv_group.isChecked = false
        // The address is stored before the host finishes with OK, so it is in place by the time
        // the screen closes.
        SwitchAddressUtils.save(item.toCurrentSelectedAddress(type))

        if (isSearch) {
            (activity as SwitchAddressSearchActivity).finishSuccess()
        } else {
            (activity as SwitchAddressActivity).finishSuccess()
        }
    }
}
