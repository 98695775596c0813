/*
 * Search screen that hosts one panel list fragment under a fixed tag: the read list or the to-read
 * list, depending on the isRead extra. The condition input offers three text fields. On an editor
 * action it passes the chosen field index and the input to the fragment's search. Cancel closes
 * the screen.
 */
package com.braberel.manager.ui.panel

import android.os.Bundle
import android.text.InputType
import androidx.fragment.app.Fragment
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.view.conditionInputView.ConditionPopBean
import android.content.Intent
import kotlinx.android.synthetic.main.panel_activity_search.*

/**
 * 抄表搜索：按位置、面板编号或序列号搜索已抄表或待抄表项
 */
class PanelSearchActivity : BaseActivity() {

    companion object {
        private const val EXTRA_IS_READ = "isRead"
        private const val FRAGMENT_TAG = "panel_search"

        @JvmStatic
        fun startForResult(fragment: Fragment, isRead: Boolean, requestCode: Int) {
            UIHelper.jumpForResult(fragment, Intent(fragment.context, PanelSearchActivity::class.java).putExtra(EXTRA_IS_READ, isRead), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.panel_activity_search)
        // Three plain-text conditions, in the order location, panel number, serial number;
        // itemIndex passed to search refers to the chosen condition.
        conditionInputView.setConditionItems(listOf(
            ConditionPopBean(getString(R.string.panel_search_location), InputType.TYPE_CLASS_TEXT, getString(R.string.panel_search_location_hint)),
            ConditionPopBean(getString(R.string.panel_search_panel_num), InputType.TYPE_CLASS_TEXT, getString(R.string.panel_search_panel_num_hint)),
            ConditionPopBean(getString(R.string.panel_search_serial_num), InputType.TYPE_CLASS_TEXT, getString(R.string.panel_search_serial_num_hint))
        ))
        conditionInputView.setOnEditorListener {
            (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as PanelListFragment?)
                ?.search(conditionInputView.itemIndex, conditionInputView.searchInput)
        }
        conditionInputView.showCancelButton(true) { finish() }
        // Creates the fragment only on a fresh start. After recreation the restored fragment keeps
        // FRAGMENT_TAG, so the editor listener still finds it.
        if (savedInstanceState == null) {
            // With no extra, the to-read list is shown.
            val fragment = if (intent.getBooleanExtra(EXTRA_IS_READ, false)) {
                ReadPanelListFragment.getInstance(true)
            } else {
                ToReadPanelListFragment.getInstance(true)
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, FRAGMENT_TAG).commit()
        }
    }
}
