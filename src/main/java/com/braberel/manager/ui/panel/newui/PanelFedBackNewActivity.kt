/*
 * Same reading entry flow as its parent; only the launcher differs. It starts this class while the
 * extras and returned result keep the parent's keys.
 */
package com.braberel.manager.ui.panel.newui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.ui.panel.PanelFedBackActivity
import com.braberel.manager.uitls.UIHelper

/**
 * 新版抄表页的抄表填写，与 PanelFedBackActivity 相同
 */
class PanelFedBackNewActivity : PanelFedBackActivity() {

    companion object {
        @JvmStatic
        fun startForResult(fragment: Fragment, panel: PanelBean, position: Int, requestCode: Int) {
            UIHelper.jumpForResult(fragment, Intent(fragment.context, PanelFedBackNewActivity::class.java)
                .putExtra(EXTRA_PANEL, panel).putExtra(EXTRA_POSITION, position), requestCode)
        }
    }
}
