/*
 * Shows the user's common apps in a grid and all apps by group, both fetched together in refresh.
 * topList is the one list of common apps: the grid adapter reads it, both click listeners get the
 * same instance, and saveTopList sends its codes. groups always has a recent-use group at index 0,
 * derived from topList, followed by the server's groups. Edit mode lives in the global
 * PageStatus.STATUS. The manage button enters it; pressed again, the button saves, and the page
 * leaves edit mode only once the save succeeds.
 */
package com.braberel.manager.ui.allapps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.core.extension.trans
import com.braberel.manager.model.entity.MainModelEntity
import com.braberel.manager.ui.allapps.adapter.AllAppBottomListAdapter
import com.braberel.manager.ui.allapps.adapter.AllAppsBottomTitleListAdapter
import com.braberel.manager.ui.allapps.api.AllAppsService
import com.braberel.manager.ui.allapps.bean.AllAppsBean
import com.braberel.manager.ui.allapps.constant.PageStatus
import com.braberel.manager.ui.allapps.event.AllAppsEvent
import com.braberel.manager.ui.allapps.interfaces.AllAppsBottomOnItemClickListener
import com.braberel.manager.ui.allapps.interfaces.TopDragListItemClickListener
import com.braberel.manager.ui.allapps.utils.FilterNearlyListUtils
import com.braberel.manager.ui.home.workbench.repository.createWorkbenchApi
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.RxBus
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_application_list.*
import retrofit2.Call

/**
 * 全部应用：常用应用（可管理）与按分组的全部应用，分组前是最近使用
 */
class ApplicationListFragment : BaseFragment() {

    /**
     * Kept as one instance and cleared and refilled in place, since the click listeners hold a
     * reference to it.
     */
    private val topList = mutableListOf<MainModelEntity>()
    private var groups = listOf<AllAppsBean.AllApplicationBean>()
    /**
     * Survives group rebuilds, so the same group stays open after a refresh.
     */
    private var selectedGroup = 0
    private val topAdapter = TopAdapter()
    private val appsAdapter = AllAppBottomListAdapter()
    private var titleAdapter: AllAppsBottomTitleListAdapter? = null

    override fun getLayoutResId() = R.layout.fragment_application_list

    override fun setContent() {
        rl_title_main.setPadding(0, resources.getDimensionPixelSize(R.dimen.status_bar_height), 0, 0)
        // STATUS is shared state outside this fragment, so it is reset to normal when the views
        // are set up.
        PageStatus.STATUS = PageStatus.STATUS_NORMAL
        // Empty until refresh supplies the common apps.
        appsAdapter.topListCodes = setOf()
        gv_common_apps.adapter = topAdapter
        gv_common_apps.onItemClickListener = TopDragListItemClickListener(topList)
        rv_all_apps.layoutManager = GridLayoutManager(mContext, 3)
        rv_all_apps.adapter = appsAdapter
        rv_all_apps.addOnItemTouchListener(AllAppsBottomOnItemClickListener(topList))
        lv_app_groups.setOnItemClickListener { _, _, position, _ -> showGroup(position) }
        tv_manage.setOnClickListener {
            if (PageStatus.STATUS == PageStatus.STATUS_NORMAL) setEditing(true) else saveTopList()
        }
        compositeDisposable.add(RxBus.getInstance().toFlowable(AllAppsEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Event 1 redraws from the current topList; event 2 rebuilds the groups from
                    // the server groups already held, dropping the old recent group.
                    when (it.eventType) {
                        1 -> showTopList()
                        // The recent group is rebuilt from the cache when it is the one shown.
                        2 -> showGroups(groups.drop(1))
                    }
                })
    }

    override fun refresh() {
        compositeDisposable.add(createWorkbenchApi().getCommonAndAllApps().trans()
                .subscribe({ apps ->
                    topList.clear()
                    // Common apps are drawn before the groups, since the recent group is filtered
                    // against topList.
                    topList.addAll(apps.commonApplication)
                    showTopList()
                    showGroups(apps.allApplication)
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp) {
                        CustomToast.makeNetErrorToast(mContext, baseResp.msg)
                    }
                }))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Leaving the tab drops unsaved changes of the common apps.
        if (hidden && PageStatus.STATUS == PageStatus.STATUS_EDITING) {
            setEditing(false)
            // Reloads from the server so the dropped edits disappear from both lists.
            refresh()
        }
    }

    /** 最近使用（除去常用中已有的）排在各分组之前 */
    private fun showGroups(allApplication: List<AllAppsBean.AllApplicationBean>) {
        // Recomputed on every call, so the recent group follows the current topList.
        groups = listOf(FilterNearlyListUtils.filterAlwaysList(topList)) + allApplication
        // A new title adapter is built each time, since the group names may change.
        titleAdapter = AllAppsBottomTitleListAdapter(groups.map { it.moduleName }, mContext)
        lv_app_groups.adapter = titleAdapter
        // An out-of-range selection falls back to the first group; e.g. group 4 selected with only
        // 3 groups now gives 0.
        showGroup(if (selectedGroup < groups.size) selectedGroup else 0)
    }

    private fun showGroup(position: Int) {
        selectedGroup = position
        titleAdapter?.changeIndex(position)
        appsAdapter.setNewData(groups[position].moduleList)
    }

    private fun showTopList() {
        // The codes of the common apps go to the app adapter as a set.
        appsAdapter.topListCodes = topList.map { it.code }.toSet()
        appsAdapter.notifyDataSetChanged()
        topAdapter.notifyDataSetChanged()
        tv_common_empty.visibility = if (topList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setEditing(editing: Boolean) {
        PageStatus.STATUS = if (editing) PageStatus.STATUS_EDITING else PageStatus.STATUS_NORMAL
        tv_manage.setText(if (editing) R.string.all_apps_done else R.string.all_apps_manage)
        // Redraws so each grid cell's remove tag follows the new mode, since getView reads STATUS.
        showTopList()
    }

    private fun saveTopList() {
        // e.g. apps with codes a and b send "a,b"; an empty list sends an empty string.
        val codes = topList.joinToString(",") { it.code }
        advanceEnqueue(RetrofitManager.createService(AllAppsService::class.java).setMyApps(codes),
                object : SimpleRetrofitCallback<SimpleResp<Boolean>>() {
                    override fun onSuccess(call: Call<SimpleResp<Boolean>>, resp: SimpleResp<Boolean>?) {
                        // Edit mode ends only on success; on error it stays on, and pressing the
                        // button again saves again.
                        setEditing(false)
                        CustomToast.makeToast(mContext, "保存成功")
                    }

                    override fun onError(call: Call<SimpleResp<Boolean>>, errorCode: String, msg: String?) {
                        CustomToast.makeNetErrorToast(mContext, msg)
                    }
                })
    }

    /** 常用应用格子 */
    private inner class TopAdapter : BaseAdapter() {
        override fun getCount() = topList.size

        override fun getItem(position: Int) = topList[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses convertView when given, so every per-item state below is set on each call.
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.activity_all_apps_listitem, parent, false)
            val app = topList[position]
            view.findViewById<TextView>(R.id.main_list_item_text).text = app.title
            Glide.with(view)
                    .load(app.imgUrl)
                    .placeholder(R.drawable.default_module_icon)
                    .error(R.drawable.default_module_icon)
                    .into(view.findViewById<ImageView>(R.id.main_list_item_img))
            // While editing, a tap removes the app, which the tag shows.
            val tag = view.findViewById<ImageView>(R.id.main_list_item_tag_img)
            // Set on every bind, so a recycled cell never keeps the other mode's tag.
            tag.visibility = if (PageStatus.STATUS == PageStatus.STATUS_EDITING) View.VISIBLE else View.GONE
            tag.setImageResource(R.mipmap.ic_application_remove_allservice)
            return view
        }
    }
}
