/*
 * Every article text here is a custom getter, unlike the eagerly built string classes beside it.
 * Each read calls the provider again and returns whatever it resolves at that moment, rather than
 * a value fixed at construction.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ArticleStringsImpl(
    private val resourcesProvider: ResourcesProvider
) : StringResources.ArticleStrings {
    override val articleNextArticle: String
        get() = resourcesProvider.getString(R.string.article_next_article)
    override val articleAuthorsSeeMore: String
        get() = resourcesProvider.getString(R.string.article_authors_see_more)
    override val articleAuthorsSeeLess: String
        get() = resourcesProvider.getString(R.string.article_authors_see_less)
    override val articleVideoDescription: String
        get() = resourcesProvider.getString(R.string.article_video_description)
    override val articleEventDescription: String
        get() = resourcesProvider.getString(R.string.article_event_description)
}
