/*
 * Holds labels for replay program details: a same-program section title, an audience label, and
 * field names for credits and metadata such as director, cast, writers, language and production
 * company. All twelve are resolved through the resources provider when the object is created and
 * then stored, so construction costs twelve lookups and later reads cost none.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class FTVReplayStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.FTVReplayStrings {
    override val ftvReplaySameProgramTitle: String = resourcesProvider.getString(R.string.ftvreplay_same_program_title)
    override val ftvReplayAllPublics: String = resourcesProvider.getString(R.string.ftvreplay_all_publics)
    /**
     * The provider is a plain constructor parameter, not a property, so only these initializers
     * can reach it and it is not kept after construction.
     */
    override val ftvReplayDirector: String = resourcesProvider.getString(R.string.ftvreplay_director)
    override val ftvReplayProducer: String = resourcesProvider.getString(R.string.ftvreplay_producer)
    override val ftvReplayPresenter: String = resourcesProvider.getString(R.string.ftvreplay_presenter)
    override val ftvReplayCasting: String = resourcesProvider.getString(R.string.ftvreplay_casting)
    override val ftvReplayCharacters: String = resourcesProvider.getString(R.string.ftvreplay_characters)
    override val ftvReplayScenarists: String = resourcesProvider.getString(R.string.ftvreplay_scenarists)
    override val ftvReplayReviewers: String = resourcesProvider.getString(R.string.ftvreplay_reviewers)
    override val ftvReplayCreator: String = resourcesProvider.getString(R.string.ftvreplay_creator)
    override val ftvReplayLanguage: String = resourcesProvider.getString(R.string.ftvreplay_language)
    override val ftvReplayProductionCompany: String = resourcesProvider.getString(R.string.ftvreplay_production_company)
}
