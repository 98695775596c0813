/*
 * One grid entry: an app model, or the placeholder when isAll is true.
 */
package com.braberel.manager.ui.home.workbench.adapter

import com.braberel.manager.model.entity.MainModelEntity

data class WorkbenchApp(val appModel: MainModelEntity?, val isAll: Boolean = false)
