/*
 * Every concept-screen text is a custom getter, so each read goes back to ResourcesProvider.
 * Nothing is cached, and a value read twice can differ if the provider's answer changes in
 * between.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ConceptStringsImpl(
    private val resourcesProvider: ResourcesProvider
) : StringResources.ConceptStrings {
    override val conceptAllEpisodes: String
        get() = resourcesProvider.getString(R.string.concept_all_episodes)
    override val conceptLastEpisode: String
        get() = resourcesProvider.getString(R.string.concept_last_episode)
    override val conceptAddFavourite: String
        get() = resourcesProvider.getString(R.string.concept_add_favourite)
    override val conceptRemoveFavourite: String
        get() = resourcesProvider.getString(R.string.concept_remove_favourite)
    /**
     * The empty-list title and description are separate lookups, so code that shows both reads the
     * provider twice.
     */
    override val conceptEmptyListTitle: String
        get() = resourcesProvider.getString(R.string.concept_empty_list_title)
    override val conceptEmptyListDescription: String
        get() = resourcesProvider.getString(R.string.concept_empty_list_description)
}
