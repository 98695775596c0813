/*
 * Holds the two lists the all-apps screen works with: frequent apps and apps grouped by module.
 * Every field defaults to an empty value rather than null, and NOTHING is one shared instance
 * built from those defaults.
 */
package com.braberel.manager.ui.allapps.bean

import com.braberel.manager.model.entity.MainModelEntity

/**
 * 常用应用与全部应用（按分组）
 */
class AllAppsBean(
        var commonApplication: List<MainModelEntity> = listOf(),
        var allApplication: List<AllApplicationBean> = listOf()
) {
    /** 一个分组：名称与其中的应用 */
    class AllApplicationBean(var moduleName: String = "", var moduleList: List<MainModelEntity> = listOf())

    companion object {
        val NOTHING = AllAppsBean()
    }
}
