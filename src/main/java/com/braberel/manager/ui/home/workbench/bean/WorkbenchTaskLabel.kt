/*
 * Pairs one task label's text with its style type.
 */
package com.braberel.manager.ui.home.workbench.bean

data class WorkbenchTaskLabel(
    val styleType: String,
    val text: String
) {

}
