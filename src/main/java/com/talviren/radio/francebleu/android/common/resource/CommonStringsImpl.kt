/*
 * Resolves shared texts for StringResources.CommonStrings through ResourcesProvider: the back
 * label, share, source labels, favourite actions and bottom-navigation titles. The properties are
 * eager, so each is looked up once, in declaration order, while the instance is constructed. The
 * two favourite functions look their text up again on every call.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class CommonStringsImpl(
    private val resourcesProvider: ResourcesProvider
) : StringResources.CommonStrings {
    override val backDefault: String =
        resourcesProvider.getString(R.string.back_default)

    /**
     * The property name and the resource name differ: share reads the menu_share entry.
     */
    override val share: String =
        resourcesProvider.getString(R.string.menu_share)

    override val sourceBleu: String =
        resourcesProvider.getString(R.string.source_bleu)

    override val sourceFtv: String =
        resourcesProvider.getString(R.string.source_ftv)

    override val sourceTextBleu: String =
        resourcesProvider.getString(R.string.source_text_bleu)

    override val sourceTextFtv: String =
        resourcesProvider.getString(R.string.source_text_ftv)

    /**
     * The concept title is handed to getString with the id so it can appear in the message.
     * removeItemFavourite below follows the same pattern with its own resource.
     */
    override fun addItemFavourite(conceptTile: String) =
        resourcesProvider.getString(R.string.add_item_favourite, conceptTile)

    override fun removeItemFavourite(conceptTile: String) =
        resourcesProvider.getString(R.string.remove_item_favourite, conceptTile)

    override val bottomNavHomeTitle =
        resourcesProvider.getString(R.string.bottom_nav_home_title)
    override val bottomNavNewsTitle =
        resourcesProvider.getString(R.string.bottom_nav_news_title)
    override val bottomNavNewsTitleFull =
        resourcesProvider.getString(R.string.bottom_nav_news_title_full)
    override val bottomNavDirectTitle =
        resourcesProvider.getString(R.string.bottom_nav_direct_title)
    override val bottomNavReplayTitle =
        resourcesProvider.getString(R.string.bottom_nav_replay_title)
}
