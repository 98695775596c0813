/*
 * Stores the url of the first permission entry with perType 1 and skipType 2 in shared preferences
 * under PermissionDtoUrl. It stores an empty string instead when no entry matches, when the list
 * is empty, or when the request fails.
 */
package com.braberel.manager.ui.home.workbench

import com.blankj.utilcode.util.SPStaticUtils
import com.braberel.manager.app.BaseFragment
import com.orhanobut.logger.Logger
import com.wi.share.xiang.yuan.entity.PermissionDto

class WorkbenchRegionPermissionObserver(private val fragment: WorkbenchFragment) : BaseFragment.BaseObserver<List<PermissionDto>>() {
    override fun onNext(data: List<PermissionDto>) {
        super.onNext(data)
        if (!data.isEmpty()) {
            for (dto in data) {
                if (dto.perType != null) {
                    if (dto.perType == 1 && dto.skipType != null) {
                        if (dto.skipType == 2) {
                            SPStaticUtils.put(
                                "PermissionDtoUrl",
                                dto.url
                            )
                            break
                        }
                    }
                }
                // Reached only by entries that do not match, and a later match overwrites it. For
                // example, [perType 0, perType 1 with skipType 2 and url a] stores an empty
                // string, then a, and stops.
                SPStaticUtils.put("PermissionDtoUrl", "")
            }
        } else {
            SPStaticUtils.put("PermissionDtoUrl", "")
        }
        Logger.e("PermissionDtoUrl：" + SPStaticUtils.getString("PermissionDtoUrl", ""))
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        SPStaticUtils.put("PermissionDtoUrl", "")
    }
}
