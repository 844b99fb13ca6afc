/*
 * Supplies the diffusion labels for StringResources.DiffusionStrings from a ResourcesProvider. The
 * fixed labels are read once, while the object is constructed, and then held in read-only
 * properties.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class DiffusionStringsImpl(
    private val resourcesProvider: ResourcesProvider
) : StringResources.DiffusionStrings {
    override val diffusionLatestItemsHeaderLabel = resourcesProvider.getString(
        R.string.diffusion_latest_items_header_label
    )

    override val diffusionSeeAllEpisodes = resourcesProvider.getString(
        R.string.diffusion_see_all_episodes
    )

    override val diffusionLire = resourcesProvider.getString(
        R.string.diffusion_lire
    )

    override val diffusionPause = resourcesProvider.getString(
        R.string.diffusion_pause
    )

    override val diffusionStop = resourcesProvider.getString(
        R.string.diffusion_stop
    )

    /**
     * Unlike the properties, this calls getString on every call, passing duration as the format
     * argument. That is why resourcesProvider is kept as a private field.
     */
    override fun diffusionDuration(duration: Int) = resourcesProvider.getString(
        R.string.diffusion_duration, duration
    )
}
