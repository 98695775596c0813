/*
 * A project list used by both the task middle page and its search page. The isSearch argument
 * picks the mode. In list mode refresh() loads projects with tasks of the given type, grouped
 * under sticky area headers. In search mode nothing loads until search() is called, and results
 * are shown without grouping. Both LiveData streams feed the same adapter. A tapped project goes
 * to whichever of the two host activities holds the fragment.
 */
package com.braberel.manager.ui.middlepage

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.core.extension.observe
import com.braberel.manager.ui.middlepage.adapter.MiddlePageTaskAdapter
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import com.braberel.manager.ui.middlepage.viewmodel.MiddlePageViewModel
import com.braberel.manager.uitls.CustomToast
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.middle_page_fragment_task.*

/**
 * 任务中间页的项目列表：按区域分组列出有该类任务的项目；搜索时不分组，只查本地保存的项目。
 * 选中项目交给所在页面（MiddlePageTaskActivity 或 MiddlePageTaskSearchActivity）。
 */
class MiddlePageTaskFragment : BaseFragment() {

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_IS_SEARCH = "is_search"
        private const val EXTRA_SELECTED_ID = "selected_id"

        /**
         * type may be null; refresh() then asks for "". selectedId is the project marked as chosen
         * when the list first shows.
         */
        fun newInstance(type: String?, isSearch: Boolean, selectedId: String) = MiddlePageTaskFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TYPE, type)
                putBoolean(EXTRA_IS_SEARCH, isSearch)
                putString(EXTRA_SELECTED_ID, selectedId)
            }
        }
    }

    private lateinit var viewModel: MiddlePageViewModel
    private lateinit var adapter: MiddlePageTaskAdapter
    private var isSearch = false

    override fun getLayoutResId(): Int = R.layout.middle_page_fragment_task

    override fun setContent() {
        // Injection must come first, because viewModelFactory is used on the next line.
        getAppComponent().inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(MiddlePageViewModel::class.java)
        isSearch = arguments?.getBoolean(EXTRA_IS_SEARCH) ?: false

        // Grouping is on only outside search mode.
        adapter = MiddlePageTaskAdapter(!isSearch, arguments?.getString(EXTRA_SELECTED_ID) ?: "")
        adapter.setClickCallback(::onProjectSelected)
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
        recycler_view.addItemDecoration(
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
        recycler_view.addItemDecoration(StickyRecyclerHeadersDecoration(adapter))

        // Only one of the two streams is normally fed in a given mode, but if both emit, the later
        // one replaces the list.
        observe(viewModel.projectsForTask, adapter::setData)
        observe(viewModel.searchResult, adapter::setData)
        observe(viewModel.defaultError) { CustomToast.makeNetErrorToast(mContext, it?.msg) }
    }

    // In search mode the list stays empty until search() is called.
    override fun refresh() {
        if (!isSearch) {
            viewModel.getProjectsForTask(arguments?.getString(EXTRA_TYPE) ?: "")
        }
    }

    fun search(keyword: String) {
        // The host can call search before setContent has created the view model; such calls are
        // dropped, not queued.
        if (::viewModel.isInitialized) {
            viewModel.search(keyword)
        }
    }

    // Uses the adapter created in setContent, so this works only after the view is set up.
    fun select(id: String) {
        adapter.select(id)
    }

    // Hosts other than the two task activities get no callback.
    private fun onProjectSelected(project: MiddlePageProject) {
        val host = activity
        if (host is MiddlePageTaskSearchActivity) {
            host.onProjectSelected(project)
        } else if (host is MiddlePageTaskActivity) {
            host.onProjectSelected(project)
        }
    }
}
