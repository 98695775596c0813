/*
 * Lets a user pick a project before entering a task page. MiddlePageTaskFragment, in list mode, is
 * hosted here and calls onProjectSelected back. The pick is stored as the temporary community,
 * then PageJumpUtils opens the page from jumpData. A search page started for result can return a
 * project id, which is then marked in the fragment.
 */
package com.braberel.manager.ui.middlepage

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.main.viewmodel.MainViewModel
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTaskJumpData
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import com.braberel.manager.ui.middlepage.util.MiddlePageHelper
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.uitls.jump.PageJumpUtils
import kotlinx.android.synthetic.main.middle_page_activity_task.*

/**
 * 任务中间页：领导未选定项目时，先选项目（切为临时项目）再进入任务页面
 */
class MiddlePageTaskActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_JUMP_DATA = "jump_data"
        /**
         * Matched in onActivityResult to tell search results apart from other results.
         */
        private const val REQUEST_CODE_SEARCH = 1

        fun start(context: Context, type: String, jumpData: WorkbenchTaskJumpData) {
            val intent = Intent(context, MiddlePageTaskActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_JUMP_DATA, jumpData)
            UIHelper.jump(context, intent)
        }
    }

    private lateinit var mainViewModel: MainViewModel
    private lateinit var fragment: MiddlePageTaskFragment

    // Required extra; reading it throws if the activity was not started through start().
    private val jumpData: WorkbenchTaskJumpData by lazy { intent.getParcelableExtra<WorkbenchTaskJumpData>(EXTRA_JUMP_DATA)!! }

    override fun getLayoutResId(): Int = R.layout.middle_page_activity_task

    override fun getTitleString(): String = getString(R.string.middle_page_title)

    override fun setContent() {
        mainViewModel = ViewModelProvider(this, viewModelFactory.get()).get(MainViewModel::class.java)

        // isSearch is false, so the fragment groups projects by area and loads them itself, with
        // the current temporary community preselected.
        fragment = MiddlePageTaskFragment.newInstance(intent.getStringExtra(EXTRA_TYPE), false, MiddlePageHelper.tempCommunityId)
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()

        tv_search.setOnClickListener {
            // The search page gets the same jumpData, so a pick made there can jump to the same
            // task page.
            MiddlePageTaskSearchActivity.startForResult(this, jumpData, MiddlePageHelper.tempCommunityId, REQUEST_CODE_SEARCH)
        }
    }

    // Called by the fragment. The community is saved first so the task page opens under the chosen
    // project.
    fun onProjectSelected(project: MiddlePageProject) {
        MiddlePageHelper.saveTempCommunityInfo(project.communityId, project.communityName, mainViewModel)
        PageJumpUtils.onPageJump(this, jumpData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 搜索页选中的项目在这里也标为选中
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {
            // The result carries the chosen project under "id"; a missing id is passed on as an
            // empty string.
            fragment.select(data?.getStringExtra("id") ?: "")
        }
    }
}
