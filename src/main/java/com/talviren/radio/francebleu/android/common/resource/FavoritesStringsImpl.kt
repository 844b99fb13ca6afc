/*
 * Provides the favorites feature's texts in two forms. Fixed labels are resolved once at
 * construction and stored as properties. Message builders look up a template on each call, with
 * the program title supplied. The provider is kept as a private property because those builders
 * still need it after construction.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class FavoritesStringsImpl(private val resourcesProvider: ResourcesProvider) : StringResources.FavoritesStrings {

    override val favoritesEmptyTitle = resourcesProvider.getString(
        R.string.favorites_empty_title,
    )

    override val favoritesNewEpisodes = resourcesProvider.getString(
        R.string.favorites_new_episodes,
    )

    override val favoritesAddedTitle =
        resourcesProvider.getString(R.string.favorites_added_title)

    override val favoritesRemovedTitle = resourcesProvider.getString(
        R.string.favorites_removed_title,
    )

    override val favoritesAddShows = resourcesProvider.getString(R.string.favorites_add_shows)

    override val favoritesTitle = resourcesProvider.getString(R.string.favorites_title)

    override val favoritesDiffusionTextButtonVideo =
        resourcesProvider.getString(R.string.favorites_diffusion_text_button_video)

    override val favoritesShowEpisodes =
        resourcesProvider.getString(R.string.favorites_show_episodes)

    override val favoritesLimitReachedTitle = resourcesProvider.getString(
        R.string.favorites_limit_reached_title,
    )

    override val favoritesLimitReachedMessage = resourcesProvider.getString(
        R.string.favorites_limit_reached_message,
    )

    /**
     * Resolved on every call instead of cached, since the result depends on conceptTile, which is
     * handed to the provider as the single format argument.
     */
    override fun favoritesAddedMessage(conceptTile: String): String =
        resourcesProvider.getString(R.string.favorites_added_message, conceptTile)

    override fun favoritesRemovedMessage(conceptTile: String): String =
        resourcesProvider.getString(R.string.favorites_removed_message, conceptTile)

    override fun favoritesAddEmissionToFavorites(conceptTile: String): String =
        resourcesProvider.getString(R.string.favorites_add_emission_to_favorites, conceptTile)

    /**
     * Follows the same pattern as the other builders with its own template; conceptTile is not
     * checked, so an empty title is passed through unchanged.
     */
    override fun favoritesDeleteEmissionToFavorites(conceptTile: String): String =
        resourcesProvider.getString(R.string.favorites_delete_emission_to_favorites, conceptTile)
}
