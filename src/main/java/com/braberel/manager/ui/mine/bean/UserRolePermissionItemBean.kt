/*
 * Holds one permission entry: a name and a child value, both strings.
 */
package com.braberel.manager.ui.mine.bean

data class UserRolePermissionItemBean(val name: String, val child: String)
