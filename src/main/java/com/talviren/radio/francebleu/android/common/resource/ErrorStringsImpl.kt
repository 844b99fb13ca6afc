/*
 * Implements the error string set by resolving every error title, message and action label through
 * the resources provider once, when the object is built. Each property is a stored value, so reads
 * never call the provider again and a later change in what the provider would return is not
 * reflected here.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ErrorStringsImpl(private val resourcesProvider: ResourcesProvider) : StringResources.ErrorStrings {

    override val errorIntent = resourcesProvider.getString(R.string.error_intent)

    override val errorStickyNetwork = resourcesProvider.getString(R.string.error_sticky_network)

    override val errorStickyNetworkActionDismiss =
        resourcesProvider.getString(R.string.error_sticky_network_action_dismiss)

    override val errorWidgetTitle = resourcesProvider.getString(R.string.error_widget_title)

    override val errorNetworkTitle = resourcesProvider.getString(R.string.error_network_title)

    override val errorNetworkMessage = resourcesProvider.getString(
        R.string.error_network_message,
    )

    override val errorUnavailableTitle = resourcesProvider.getString(R.string.error_unavailable_title)

    override val errorUnavailableMessage = resourcesProvider.getString(
        R.string.error_unavailable_message,
    )

    override val errorServerTitle = resourcesProvider.getString(R.string.error_server_title)

    override val errorServerMessage =
        resourcesProvider.getString(
            R.string.error_server_message,
        )

    override val errorNotFoundTitle = resourcesProvider.getString(R.string.error_not_found_title)

    override val errorNotFoundMessage = resourcesProvider.getString(
        R.string.error_not_found_message,
    )

    /**
     * Action labels are kept separate from the error kinds, so a view can pair a retry or
     * return-home button with whichever title and message it shows.
     */
    override val errorActionRetry = resourcesProvider.getString(R.string.error_action_retry)

    override val errorActionReturnHome =
        resourcesProvider.getString(R.string.error_action_return_home)
}
