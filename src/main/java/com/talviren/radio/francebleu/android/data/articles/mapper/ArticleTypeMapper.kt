/*
 * Maps the domain list category ArticlesListType onto the ProximityArticleType used on the
 * proximity data side. The when has no else branch, so adding an enum constant stops compilation
 * here until a branch is written.
 */
package com.talviren.radio.francebleu.android.data.articles.mapper

import com.talviren.radio.francebleu.android.data.articles.model.ProximityArticleType
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType

class ArticleTypeMapper {
    fun map(input: ArticlesListType): ProximityArticleType {
        return when (input) {
            ArticlesListType.LOCAL -> ProximityArticleType.LOCAL
            ArticlesListType.NATIONAL -> ProximityArticleType.NATIONAL
            ArticlesListType.WEATHER -> ProximityArticleType.WEATHER
            ArticlesListType.GAMES -> ProximityArticleType.GAMES
            ArticlesListType.EVENTS -> ProximityArticleType.EVENTS
            ArticlesListType.TRAFFIC -> ProximityArticleType.TRAFFIC
        }
    }
}
