/*
 * Negative interval-check result that carries the message to show the user.
 */
package com.braberel.manager.ui.patrol.utils

data class No(val info: String) : IntervalInvalidationResult()
