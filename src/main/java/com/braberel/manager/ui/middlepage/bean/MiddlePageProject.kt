package com.braberel.manager.ui.middlepage.bean

/**
 * 项目
 */
class MiddlePageProject(
        var communityId:String="",
        var communityName:String="",
        var regionId:String="",
        var regionName:String="",
        var taskCountStr:String=""
) {
}
