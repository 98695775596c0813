/*
 * Shows a project search page: a search box whose every edit is passed to a MiddlePageTaskFragment
 * filling the container, and a cancel label that closes the page. Callers open it through
 * startForResult, which packs the jump data and the preselected id into the intent.
 * onProjectSelected later reads that jump data back, stores the chosen community through
 * MiddlePageHelper, jumps on with PageJumpUtils and sets RESULT_OK with the community id under
 * "id".
 */
package com.braberel.manager.ui.middlepage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.core.main.viewmodel.MainViewModel
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTaskJumpData
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import com.braberel.manager.ui.middlepage.util.MiddlePageHelper
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.uitls.jump.PageJumpUtils

class MiddlePageTaskSearchActivity : BaseActivity() {

    private lateinit var mainViewModel: MainViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.middle_page_activity_search)
        setContent()
    }

    private fun setContent() {
        // Must run before onProjectSelected uses mainViewModel; reading the lateinit field earlier
        // throws UninitializedPropertyAccessException.
        mainViewModel = ViewModelProvider(this, viewModelFactory.get()).get(MainViewModel::class.java)

        // A missing extra falls back to an empty string, so the fragment always receives a
        // non-null id.
        val selectedId = intent.getStringExtra(EXTRA_SELECTED_ID) ?: ""
        // The fragment reference is kept so the text watcher below can call search on this same
        // instance.
        val fragment = MiddlePageTaskFragment.newInstance(null, true, selectedId)
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()

        val editText = findViewById<EditText>(R.id.et_search)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Fires on every edit, deletions included, so search gets the full current text each
            // time; clearing the box searches with an empty string.
            override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {
                fragment.search(text.toString())
            }
        })

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
    }

    fun onProjectSelected(project:MiddlePageProject) {
        MiddlePageHelper.saveTempCommunityInfo(project.communityId, project.communityName,mainViewModel)
        // The key must match the literal used in startForResult, or jumpData comes back null.
        val jumpData = intent.getParcelableExtra<WorkbenchTaskJumpData>("jump_data")
        PageJumpUtils.onPageJump(this, jumpData)

        // This local intent shadows the activity's intent; the result carries only the community
        // id.
        val intent = Intent()
        intent.putExtra("id", project.communityId)
        setResult(Activity.RESULT_OK, intent)
    }

    companion object {
        private const val EXTRA_SELECTED_ID = "selected_id"

        /**
         * requestCode is handed to UIHelper.jumpForResult unchanged, so the caller matches the
         * result by it.
         */
        fun startForResult(context: Context, jumpData: WorkbenchTaskJumpData, selectedId: String, requestCode: Int) {
            val intent = Intent(context, MiddlePageTaskSearchActivity::class.java)
            intent.putExtra("jump_data", jumpData)
            intent.putExtra(EXTRA_SELECTED_ID, selectedId)
            UIHelper.jumpForResult(context, intent, requestCode)
        }
    }
}
