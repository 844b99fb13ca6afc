/*
 * Builds an expandable web view from an HTML fragment. It flags the fragment as expandable by the
 * shared character threshold and wraps it into a full page through `HtmlUtils.buildPage`.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableWebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.utils.HtmlUtils
import com.talviren.radio.francebleu.android.present.common.utils.TextUtils
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ExpandableWebViewPropertyMapper @Inject constructor(
    private val integerResources: IntegerResources,
) {

    /**
     * The expandable check runs on the raw fragment before `buildPage` wraps it, so markup
     * characters count toward the threshold. The page is given a null path and the caller's
     * callbacks.
     */
    fun map(html: String, webViewCallbacks: WebViewCallbacks): ExpandableWebViewProperty {
        return ExpandableWebViewProperty(
            expandable = TextUtils.isExpandable(
                html,
                integerResources.expandableWebViewMinCharsExpandable,
            ),
            webView = WebViewProperty.Html(
                html = HtmlUtils.buildPage(content = html),
                path = null,
                callbacks = webViewCallbacks,
            )
        )
    }
}
