/*
 * Formats an address as its name, a comma, then the post code and city.
 */
package com.talviren.radio.francebleu.android.present.common.formatter

import com.talviren.radio.francebleu.android.domain.address.model.Address

class AddressFormatter {
    fun format(address: Address): String =
        "${address.name}, ${address.postCode} ${address.city}"
}
