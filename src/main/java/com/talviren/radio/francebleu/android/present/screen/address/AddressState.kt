/*
 * Models the address search screen as one of four states, each carrying the current query text, a
 * focus requester for the search field and a flag for asking location permission; only Data and
 * Error add their own payload.
 */
package com.talviren.radio.francebleu.android.present.screen.address

import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
import com.talviren.radio.francebleu.android.domain.address.model.Address

/**
 * Each subclass overrides all three properties and passes them on to this constructor, so code can
 * read them without checking which state it holds.
 */
sealed class AddressState(
    open val requestLocationPermission: Boolean,
    open val query: String,
    open val searchFocusRequester: FocusRequesterProperty,
) {
    /**
     * Loading has no permission parameter and always passes false.
     */
    data class Loading(
        override val query: String,
        override val searchFocusRequester: FocusRequesterProperty,
    ) : AddressState(false, query, searchFocusRequester)
    /**
     * An empty addresses list still produces Data.
     */
    data class Data(
        override val requestLocationPermission: Boolean = false,
        override val query: String,
        override val searchFocusRequester: FocusRequesterProperty,
        val addresses: List<Address>,
    ) : AddressState(requestLocationPermission, query, searchFocusRequester)
    data class Restricted(
        override val requestLocationPermission: Boolean = false,
        override val query: String,
        override val searchFocusRequester: FocusRequesterProperty,
    ) : AddressState(requestLocationPermission, query, searchFocusRequester)
    /**
     * The exception is only held here.
     */
    data class Error(
        override val requestLocationPermission: Boolean = false,
        override val query: String,
        override val searchFocusRequester: FocusRequesterProperty,
        val exception: Exception,
    ) : AddressState(requestLocationPermission, query, searchFocusRequester)
}
