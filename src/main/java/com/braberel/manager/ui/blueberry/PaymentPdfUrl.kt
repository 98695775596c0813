/*
 * Holds one PDF URL string, which may be null.
 */
package com.braberel.manager.ui.blueberry

data class PaymentPdfUrl(
    val pdfUrl: String?
)
