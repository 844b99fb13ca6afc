/*
 * Maps the model name returned by the path service to one of four AppLinkType values, comparing
 * case-sensitively, with WEBVIEW as the catch-all for null or unknown names.
 */
package com.talviren.radio.francebleu.android.data.deeplink.mapper

import com.talviren.radio.francebleu.android.data.deeplink.model.AppLinkType

object AppLinkMapper {

    private const val MODEL_ARTICLE = "Article"
    private const val MODEL_ARTICLE_VIDEO = "ArticleVideo"
    private const val MODEL_CONCEPT = "Concept"
    private const val MODEL_EVENT = "Event"
    private const val MODEL_EXPRESSION = "Expression"

    fun toAppLinkType(model: String?): AppLinkType {
        return when (model) {
            MODEL_CONCEPT -> AppLinkType.CONCEPT
            // Video articles and events share the ARTICLE type, so HandleAppLinkDatastore opens
            // them as DeepLink.Article.
            MODEL_ARTICLE_VIDEO,
            MODEL_ARTICLE,
            MODEL_EVENT -> AppLinkType.ARTICLE
            MODEL_EXPRESSION -> AppLinkType.EXPRESSION
            else -> AppLinkType.WEBVIEW
        }
    }
}
