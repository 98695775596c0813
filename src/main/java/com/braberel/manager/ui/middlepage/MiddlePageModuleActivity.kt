/*
 * Lists the projects for a module, with the project found by location shown first, and opens the
 * module once a project is picked. Projects come from MiddlePageViewModel. A one-shot AMap fix
 * asks the view model for the located project, which is saved through MiddlePageHelper and pinned
 * in the adapter. A tap stores the project as the temporary community through MainViewModel, then
 * navigates with the page's MiddlePageModel.
 */
package com.braberel.manager.ui.middlepage

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.observe
import com.braberel.manager.core.main.viewmodel.MainViewModel
import com.braberel.manager.ui.core.AppItemClickUtils
import com.braberel.manager.ui.middlepage.adapter.MiddlePageModuleAdapter
import com.braberel.manager.ui.middlepage.bean.MiddlePageModel
import com.braberel.manager.ui.middlepage.util.MiddlePageHelper
import com.braberel.manager.ui.middlepage.viewmodel.MiddlePageViewModel
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import kotlinx.android.synthetic.main.middle_page_activity_module.*

/**
 * 模块中间页：领导未选定项目时，先选项目（切为临时项目）再打开模块；定位到的项目列在最前
 */
class MiddlePageModuleActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_MODEL = "model"

        /**
         * The model must be put in the intent, because the activity reads it with a non-null
         * assertion.
         */
        fun start(context: Context, model: MiddlePageModel) {
            val intent = Intent(context, MiddlePageModuleActivity::class.java)
            intent.putExtra(EXTRA_MODEL, model)
            UIHelper.jump(context, intent)
        }
    }

    private lateinit var viewModel: MiddlePageViewModel
    private lateinit var mainViewModel: MainViewModel

    // Throws if the extra is missing, so the activity must be started through start().
    private val model: MiddlePageModel by lazy { intent.getParcelableExtra<MiddlePageModel>(EXTRA_MODEL)!! }

    // Marks the current temporary community as selected when the list first shows.
    private val adapter: MiddlePageModuleAdapter by lazy { MiddlePageModuleAdapter(selectedProjectId = MiddlePageHelper.tempCommunityId) }

    override fun getLayoutResId(): Int = R.layout.middle_page_activity_module

    override fun getTitleString(): String = model.title

    override fun setContent() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(MiddlePageViewModel::class.java)
        mainViewModel = ViewModelProvider(this, viewModelFactory.get()).get(MainViewModel::class.java)
        observe(viewModel.projectsForModule, adapter::setData)
        // Saves the located project before showing it, so MiddlePageHelper keeps the last located
        // community even if the list changes.
        observe(viewModel.projectByLocation) {
            MiddlePageHelper.saveLocatedCommunityInfo(it.communityId, it.communityName)
            adapter.setLocatedProject(it)
        }
        observe(viewModel.defaultError) { CustomToast.makeNetErrorToast(mContext, it?.msg) }

        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        // The same adapter provides the sticky headers, so its header ids must match its rows.
        recycler_view.addItemDecoration(StickyRecyclerHeadersDecoration(adapter))
        adapter.setClickCallback { project, _ ->
            MiddlePageHelper.saveTempCommunityInfo(project.communityId, project.communityName, mainViewModel)
            AppItemClickUtils.navigate(this, model.toMainModelEntity())
        }

        // Location runs once per setContent, separately from refresh(), which only reloads the
        // list.
        locate()
    }

    override fun refresh() {
        viewModel.loadProjectsForModule()
    }

    /** 定位一次，成功后查所在项目 */
    private fun locate() {
        // Uses the application context, so the client does not hold a reference to this activity.
        val client = AMapLocationClient(applicationContext)
        // One-shot mode: the listener gets a single result, not a stream.
        client.setLocationOption(AMapLocationClientOption().setOnceLocation(true))
        client.setLocationListener { location ->
            if (location != null && location.errorCode == 0) {
                viewModel.getProjectByLocation(location.longitude, location.latitude)
            }
        }
        client.startLocation()
    }
}
