/*
 * Gives the player its two labels through getters, so each read goes back to ResourcesProvider
 * instead of returning a value stored at construction.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

internal class PlayerStringsImpl(
    private val resourcesProvider: ResourcesProvider,
) : StringResources.PlayerStrings {

    override val playerAccessDirect: String
        get() = resourcesProvider.getString(R.string.player_access_direct)

    override val playerDismiss: String
        get() = resourcesProvider.getString(R.string.player_dismiss)
}
