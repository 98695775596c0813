/*
 * Describes one search-kind tile whose id picks both the tile label and the module code checked
 * against the user's permissions. searchNameStr and isHasPermission switch over the same seven
 * SearchType values, so a new kind has to be added to both. An unknown id gives an empty label and
 * no permission.
 */
package com.braberel.manager.ui.search.bean

import com.braberel.manager.uitls.ModelPermissionUtils

/**
 * One tile of the search kind grid. id is a SearchType value; a kind may be searched when the user
 * holds the module it belongs to.
 */
class SearchKindBean {
    var id = 0

    val searchNameStr: String
        get() = when (id) {
            SearchType.SEARCH_OWNER -> "业主查询"
            SearchType.SEARCH_EXPRESS_RECORD -> "快递记录"
            SearchType.SEARCH_CAR -> "违停车辆"
            SearchType.SEARCH_VISITOR -> "访客查询"
            SearchType.SEARCH_GOODS -> "物品寄存"
            SearchType.SEARCH_WORK_LIST -> "服务工单"
            SearchType.SEARCH_ORDER -> "授权订单"
            else -> ""
        }

    /**
     * This method checks its id argument rather than the field. An unknown id returns false before
     * any permission lookup. Deposit uses the shared ModelPermissionUtils.CODE_DEPOSIT instead of
     * a code declared here.
     */
    fun isHasPermission(id: Int): Boolean {
        val code = when (id) {
            SearchType.SEARCH_OWNER -> CODE_OWNER
            SearchType.SEARCH_EXPRESS_RECORD -> CODE_EXPRESS
            SearchType.SEARCH_CAR -> CODE_ILLEGAL_PARKING
            SearchType.SEARCH_VISITOR -> CODE_VISITOR
            SearchType.SEARCH_GOODS -> ModelPermissionUtils.CODE_DEPOSIT
            SearchType.SEARCH_WORK_LIST -> CODE_SERVICE_ORDER
            SearchType.SEARCH_ORDER -> CODE_BUSINESS_ORDER
            else -> return false
        }
        return ModelPermissionUtils.hasPermissionFor(code)
    }

    companion object {
        /** Module codes of the searched modules (寄存 is ModelPermissionUtils.CODE_DEPOSIT). */
        const val CODE_OWNER = "3704001"
        const val CODE_EXPRESS = "3704002"
        const val CODE_ILLEGAL_PARKING = "3704003"
        const val CODE_VISITOR = "3704004"
        const val CODE_SERVICE_ORDER = "3704005"
        const val CODE_BUSINESS_ORDER = "3704006"
    }
}
