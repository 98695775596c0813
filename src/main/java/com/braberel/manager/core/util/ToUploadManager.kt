/*
 * Counts pending uploads by loading both local lists and adding their sizes.
 */
package com.braberel.manager.core.util

import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.ui.home.main.utils.CommitDaoUtils
import com.braberel.manager.ui.home.main.utils.RepairCommitDaoUtils

/**
 * 待上传：离线时保存、联网后再提交的工单（CmDB）与报修（RepairDB），提交成功后从库中删除。
 */
object ToUploadManager {

    /**
     * Both full lists are loaded just to read their sizes, so the cost grows with the stored
     * records. It uses the application context, not a screen's.
     */
    fun count(): Int {
        val context = LMmanagerApplicaotion.context
        return CommitDaoUtils.getInstance(context, "CmDB").queryuserList().size +
                RepairCommitDaoUtils.getInstance(context, "RepairDB").queryuserList().size
    }
}
