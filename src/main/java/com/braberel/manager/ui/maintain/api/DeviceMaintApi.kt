/*
 * Exposes the MaintService calls as a singleton by delegating to a Retrofit-created service.
 */
package com.braberel.manager.ui.maintain.api

import cn.com.uama.retrofitmanager.RetrofitManager

object DeviceMaintApi :
    MaintService by RetrofitManager.createService(MaintService::class.java)
