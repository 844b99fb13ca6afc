/*
 * Supplies the address-search texts of StringResources.AddressStrings by looking each one up
 * through the injected ResourcesProvider. The plain texts are eagerly initialised properties, so
 * each is resolved once, in declaration order, while the object is constructed, and then keeps
 * that value. The two texts with a variable part are functions that call the provider again on
 * every call. The provider therefore has to be usable at the moment the class is instantiated.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class AddressStringsImpl(
    private val resourcesProvider: ResourcesProvider
) : StringResources.AddressStrings {
    /**
     * Resolved per call: the label is passed with the resource id to getString so the provider can
     * place it in the text.
     */
    override fun addressSearchEmpty(label: String) =
        resourcesProvider.getString(R.string.address_search_empty, label)

    override val addressSearchHint =
        resourcesProvider.getString(R.string.address_search_hint)
    override val addressSearchResult =
        resourcesProvider.getString(R.string.address_search_result)
    override val addressSearchNoSuggestion =
        resourcesProvider.getString(R.string.address_search_no_suggestion)
    /**
     * The count is forwarded unchanged and nothing here switches to addressOneResultAlert or
     * addressNoResultAlert, so choosing among the three alerts is up to the caller.
     */
    override fun addressMoreResultAlert(count: Int) =
        resourcesProvider.getString(R.string.address_more_result_alert, count)
    override val addressSearchLimited =
        resourcesProvider.getString(R.string.address_search_limited)
    override val addressSearchCheck =
        resourcesProvider.getString(R.string.address_search_check)
    override val addressOneResultAlert =
        resourcesProvider.getString(R.string.address_one_result_alert)
    override val addressNoResultAlert =
        resourcesProvider.getString(R.string.address_no_result_alert)
    override val addressLoadingAlert =
        resourcesProvider.getString(R.string.address_loading_alert)
    override val addressLocationAction =
        resourcesProvider.getString(R.string.address_location_action)
    override val addressLocationTechnicalError =
        resourcesProvider.getString(R.string.address_location_technical_error)
    override val addressLocationDisabled =
        resourcesProvider.getString(R.string.address_location_disabled)
    override val addressLocationPermission =
        resourcesProvider.getString(R.string.address_location_permission)
}
