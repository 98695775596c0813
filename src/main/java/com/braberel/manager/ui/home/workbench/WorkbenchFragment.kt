/*
 * Builds the workbench tab from several sources. setContent injects dependencies, creates
 * WorkbenchViewModel and routes each of its LiveData streams to a handler through the wrapper
 * functions, then wires the header, a 3-column indicator card grid, a 4-column common app grid and
 * two FunctionFragment children for to-dos and plans. refresh fires every request at once, and the
 * handle methods write results back into the views and into HomeActivity, which holds the shared
 * counters. Pull-to-refresh, returning from the project switcher and autoRefresh all go through
 * refresh.
 */
package com.braberel.manager.ui.home.workbench

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.observe
import com.braberel.manager.core.extension.setNotDoneCount
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.model.bean.UserTypeEnum
import com.braberel.manager.ui.allapps.bean.AllAppsBean
import com.braberel.manager.ui.core.AppItemClickUtils
import com.braberel.manager.ui.home.HomeActivity
import com.braberel.manager.ui.home.workbench.adapter.WorkbenchApp
import com.braberel.manager.ui.home.workbench.adapter.WorkbenchCardAdapter
import com.braberel.manager.ui.home.workbench.adapter.WorkbenchCommonAppsAdapter
import com.braberel.manager.ui.home.workbench.bean.WorkBenchCard
import com.braberel.manager.ui.home.workbench.bean.WorkbenchRefreshData
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo
import com.braberel.manager.ui.home.workbench.repository.WorkbenchCardApi
import com.braberel.manager.ui.home.workbench.viewmodel.WorkbenchViewModel
import com.braberel.manager.ui.notification.NotificationListActivity
import com.braberel.manager.ui.switchaddress.SwitchAddressActivity
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.wi.share.xiang.yuan.entity.UserIntegralDetailDto
import com.wi.share.xiang.yuan.manager.IntegralManager
import com.wi.share.xiang.yuan.manager.PermissionManager
import kotlinx.android.synthetic.main.home_fragment_workbench.*
import retrofit2.Call

/**
 * 工作台：问候与用户名、指标卡、常用应用、待办与计划任务
 */
class WorkbenchFragment : BaseFragment() {

    /**
     * Created in setContent; onHiddenChanged checks isInitialized because it can be called before
     * setContent has run.
     */
    private lateinit var viewModel: WorkbenchViewModel
    private lateinit var appsAdapter: WorkbenchCommonAppsAdapter
    private val cardAdapter = WorkbenchCardAdapter()
    /**
     * Two instances of the same fragment class; each container gets one, and handleRefreshData
     * feeds the to-dos and the plans to them separately.
     */
    private val todoFragment = FunctionFragment()
    private val planFragment = FunctionFragment()

    /**
     * Null when the fragment is detached or its activity is not HomeActivity, and every call made
     * through it is then skipped.
     */
    private val home: HomeActivity?
        get() = activity as? HomeActivity

    override fun getLayoutResId() = R.layout.home_fragment_workbench

    override fun setContent() {
        appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(WorkbenchViewModel::class.java)
        observe(viewModel.applications, WorkbenchApplicationsFunction(this)::invoke)
        observe(viewModel.noticeCount, WorkbenchNoticeCountFunction(this)::invoke)
        observe(viewModel.refreshData, WorkbenchRefreshDataFunction(this)::invoke)
        observe(viewModel.toUploadCount, WorkbenchToUploadCountFunction(this)::invoke)
        observe(viewModel.finishedTaskCount, WorkbenchFinishedTaskCountFunction(this)::invoke)
        observe(viewModel.defaultError, WorkbenchErrorFunction(this)::invoke)

        tv_workbench_greet.text = LMManagerSharePref.getUserName()
        iv_workbench_avatar.setOnClickListener { home?.openDrawer() }
        iv_workbench_notice.setOnClickListener {
            BuriedPointUtils.onEvent(mContext, "workbench_notice_click")
            UIHelper.jump(mContext, NotificationListActivity::class.java)
        }
        iv_workbench_add.setOnClickListener { showNewActions() }
        // A leader works in the project chosen here; the other users have their own community.
        if (isLeader()) {
            tv_workbench_community.text = currentProjectName()
            tv_workbench_community.setOnClickListener { SwitchAddressActivity.startForResult(this, REQUEST_SWITCH_ADDRESS) }
        }

        rv_workbench_cards.layoutManager = GridLayoutManager(mContext, 3)
        rv_workbench_cards.adapter = cardAdapter

        // isChangeFace is false when there are no arguments or the key is missing.
        appsAdapter = WorkbenchCommonAppsAdapter(isChangeFace = arguments?.getBoolean("isChangeFace") ?: false)
        rv_workbench_apps.layoutManager = GridLayoutManager(mContext, 4)
        rv_workbench_apps.adapter = appsAdapter
        rv_workbench_apps.addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(adapter: BaseQuickAdapter<*>, view: View, position: Int) {
                val app = adapter.getItem(position) as WorkbenchApp
                // The appended tile with isAll set has no app model; tapping it switches the home
                // screen to the applications tab instead of opening an app.
                if (app.isAll) {
                    home?.showApplicationTab()
                } else app.appModel?.let {
                    BuriedPointUtils.onEvent(mContext, "workbench_common_app_click", mapOf("appName" to it.title))
                    AppItemClickUtils.navigateBaseOnIdentity(mContext, it)
                }
            }
        })

        // commitNow attaches both children synchronously, so they are in place before any refresh
        // result reaches setData.
        childFragmentManager.beginTransaction()
                .replace(R.id.fl_workbench_todos, todoFragment)
                .replace(R.id.fl_workbench_plans, planFragment)
                .commitNow()

        workbench_refresh.setOnRefreshListener { refresh() }
    }

    /**
     * The requests run in parallel with no order between them. Only the notice count and the
     * applications return disposables that are kept here. The spinner is stopped only by
     * handleRefreshData or handleError.
     */
    override fun refresh() {
        compositeDisposable.add(viewModel.fetchNoticeCount())
        compositeDisposable.add(viewModel.fetchApplications())
        viewModel.fetchRefreshData()
        viewModel.fetchFinishedTaskCount()
        viewModel.fetchToUploadCount()
        loadCards()
        PermissionManager().regionPermission().subscribe(WorkbenchRegionPermissionObserver(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The common apps may have been changed on the applications tab meanwhile.
        if (!hidden && ::viewModel.isInitialized) {
            compositeDisposable.add(viewModel.fetchApplications())
            viewModel.fetchToUploadCount()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed switch updates the project name and reloads; a cancelled one leaves the
        // screen as it was.
        if (requestCode == REQUEST_SWITCH_ADDRESS && resultCode == Activity.RESULT_OK) {
            tv_workbench_community.text = currentProjectName()
            autoRefresh()
        }
    }

    /**
     * Setting isRefreshing in code does not fire the refresh listener, so the spinner is shown
     * here and refresh is called directly.
     */
    fun autoRefresh() {
        workbench_refresh.isRefreshing = true
        refresh()
    }

    private fun loadCards() {
        advanceEnqueue(RetrofitManager.createService(WorkbenchCardApi::class.java).getCards(),
                object : SimpleRetrofitCallback<SimpleResp<WorkBenchCard>>() {
                    override fun onSuccess(call: Call<SimpleResp<WorkBenchCard>>, resp: SimpleResp<WorkBenchCard>?) {
                        // A missing response or missing data clears the grid rather than keeping
                        // the old cards.
                        cardAdapter.setNewData(resp?.data?.indicationCardInfo ?: listOf())
                    }
                })
    }

    fun handleApplications(apps: AllAppsBean) {
        // Example: three common apps give four tiles, the three apps followed by the all-apps
        // tile.
        val list = apps.commonApplication.map { WorkbenchApp(it) }.toMutableList()
        // The last tile always opens the applications tab.
        list.add(WorkbenchApp(null, true))
        appsAdapter.setNewData(list)
        home?.updateParkWifiVisibility()
    }

    fun handleNoticeCount(count: Int?) {
        // A null count shows as 0, both on the badge here and in the home screen.
        tv_workbench_notice_count.setNotDoneCount(count ?: 0)
        home?.setUnreadNoticeCount(count ?: 0)
    }

    fun handleRefreshData(data: WorkbenchRefreshData) {
        workbench_refresh.isRefreshing = false
        todoFragment.setData(data.todos)
        planFragment.setData(data.plans)
        // A failed user info request gives NOTHING; the name saved at sign-in stays then.
        if (data.userInfo !== WorkbenchUserInfo.NOTHING) {
            showUserInfo(data.userInfo)
            home?.setBaseUserInfo(data.userInfo)
        }
        home?.updateMyInviteCodeVisibility()
    }

    fun handleToUploadCount(count: Int?) {
        home?.setToUploadCount(count ?: 0)
    }

    fun handleFinishedTaskCount(count: Int?) {
        home?.updateCompletedTaskNumber(count ?: 0)
    }

    fun handleError(resp: BaseResp) {
        // An error from any view model request also stops the spinner, so a failed refresh does
        // not leave it spinning.
        workbench_refresh.isRefreshing = false
        CustomToast.showError(mContext, resp.msg)
    }

    private fun showUserInfo(info: WorkbenchUserInfo) {
        tv_workbench_greet.text = "${info.greet}，${info.userName}"
        // A leader keeps seeing the chosen project, so the server's communityName appears only for
        // other users.
        tv_workbench_community.text = if (isLeader()) currentProjectName() else info.communityName
        Glide.with(this)
                .load(info.headPicName)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .dontAnimate()
                .into(iv_workbench_avatar)
    }

    /**
     * A user type that is missing or not a number counts as 0 for the leader check.
     */
    private fun isLeader() = UserTypeEnum.isLeader(LMManagerSharePref.getUserType().toIntOrNull() ?: 0)

    private fun currentProjectName() =
            LoginInfoManager.getCurrentCommunityName().ifEmpty { getString(R.string.home_workbench_choose_project) }

    private fun showNewActions() {
        val screen = requireActivity().window.decorView
        // Before the first layout the decor view has no size, and createBitmap rejects a zero
        // size, so the tap then does nothing.
        if (screen.width == 0 || screen.height == 0) return
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        // Draws the whole window into the bitmap, which is then handed to NewActionsFragment as a
        // snapshot of the current screen.
        screen.draw(Canvas(bitmap))
        NewActionsFragment.newInstance(bitmap).show(parentFragmentManager, "new_action")
    }

    /**
     * Looks up the points of the resident whose code was scanned; the detail dialog then asks how
     * many to deduct.
     */
    fun queryIntegral(token: String) {
        IntegralManager().integralDetail(token).subscribe(WorkbenchIntegralObserver(this, token))
    }

    fun confirmJf(integral: String, detail: UserIntegralDetailDto, token: String) {
        // The deduction goes out for the scanned token and the userId from the looked-up detail,
        // with the amount passed through as a string.
        IntegralManager().deduct(token, detail.userId, integral).subscribe(WorkbenchScanMinusPointsObserver(this))
    }

    companion object {
        private const val REQUEST_SWITCH_ADDRESS = 1
    }
}
