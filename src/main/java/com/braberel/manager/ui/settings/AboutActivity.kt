/*
 * Shows the fixed activity_about layout under its title. setContent is empty because nothing is
 * loaded or bound.
 */
package com.braberel.manager.ui.settings

import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity

/**
 * 关于我们：应用名称与当前版本
 */
class AboutActivity : BaseTitleLoadViewActivity() {

    override fun getTitleString(): String = "关于我们"

    override fun getLayoutResId(): Int = R.layout.activity_about

    override fun setContent() {
    }
}
