/*
 * Four fixed app link kinds, with no behaviour attached to them.
 */
package com.talviren.radio.francebleu.android.data.deeplink.model

enum class AppLinkType {
    ARTICLE,
    EXPRESSION,
    CONCEPT,
    WEBVIEW
}
