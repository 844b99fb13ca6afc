package com.talviren.android.markdown.webview

/**
 * Scheme prefixes for mail and phone links.
 */
private const val PREFIX_MAIL_URI = "mailto:"
private const val PREFIX_PHONE_NUMBER_URI = "tel:"
