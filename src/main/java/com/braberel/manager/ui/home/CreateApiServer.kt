package com.braberel.manager.ui.home

import cn.com.uama.retrofitmanager.RetrofitManager

/** 接口服务 T（各处共用一个实例） */
inline fun <reified T> createApiServer(): T = RetrofitManager.createService(T::class.java)
