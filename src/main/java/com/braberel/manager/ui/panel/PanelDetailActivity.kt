/*
 * Read-only screen for one meter reading record, passed in as a Serializable PanelBean extra.
 * startForResult launches it from a fragment so that fragment gets a result callback. setContent
 * copies the record's fields into formatted text views and turns null fields into empty text.
 */
package com.braberel.manager.ui.panel

import android.content.Intent
import androidx.fragment.app.Fragment
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.uitls.UIHelper
import kotlinx.android.synthetic.main.panel_activity_detail.*

/**
 * 已抄表记录的详情
 */
class PanelDetailActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_PANEL = "panelBean"

        @JvmStatic
        fun startForResult(fragment: Fragment, panel: PanelBean, requestCode: Int) {
            UIHelper.jumpForResult(fragment, Intent(fragment.context, PanelDetailActivity::class.java).putExtra(EXTRA_PANEL, panel), requestCode)
        }
    }

    override fun getTitleString(): String = getString(R.string.panel_detail_title)

    override fun getLayoutResId() = R.layout.panel_activity_detail

    override fun setContent() {
        // Hard cast with no null check, so the screen requires the extra that startForResult sets.
        val panel = intent.getSerializableExtra(EXTRA_PANEL) as PanelBean
        locationView.text = panel.location ?: ""
        panelNumView.text = getString(R.string.panel_num_format, panel.panelSerialNum ?: "")
        serialNumView.text = getString(R.string.panel_serial_num_format, panel.serialNum ?: "")
        // Joins only the parts that are present. For example, type A with period Monthly gives "A
        // · Monthly", one part alone shows without the separator, and two nulls give empty text.
        typeView.text = listOfNotNull(panel.typeName, panel.periodName).joinToString(" · ")
        lastReadingView.text = getString(R.string.panel_last_reading_format, panel.lastReading ?: "")
        readingView.text = getString(R.string.panel_reading_format, panel.reading ?: "")
        readTimeView.text = getString(R.string.panel_read_time_format, panel.readTime ?: "")
        readerView.text = getString(R.string.panel_reader_format, panel.readerName ?: "")
    }
}
