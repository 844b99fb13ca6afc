/*
 * Supplies the games page title and description plus the heading for its articles, all three read
 * once from string resources when the object is created and kept as stored values.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class GamesStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.GamesString {
    override val gamesPageTitle: String = resourcesProvider.getString(R.string.games_page_title)
    override val gamesPageDescription: String = resourcesProvider.getString(R.string.games_page_description)
    override val gamesArticlesTitle: String = resourcesProvider.getString(R.string.games_articles_title)
}
