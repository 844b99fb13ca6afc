package com.lanrovo.cmp.utils.tools

import com.lanrovo.cmp.models.Vendor

import java.util.Comparator
import java.util.Locale

/**
 * Vendors comparator, compares and sort vendors objects by their names
 *
 */
class VendorsComparator : Comparator<Vendor> {
    // region METHODS -----------------------------------------------------------------------------

    /**
     * Compare two Vendor objects by their names, ignoring case
     *
     * @param first is the first object to compare
     * @param second is the second object to compare
     * @return 0 if objects are equal, and a negative or positive value otherwise
     */
    override fun compare(first: Vendor, second: Vendor): Int {
        // Names are lowercased with Locale.ROOT so that the order does not change with the device
        // locale. Names that differ only in case compare as 0, and the order follows UTF-16 code
        // units rather than any language collation.
        return first.name.lowercase(Locale.ROOT).compareTo(second.name.lowercase(Locale.ROOT))
    }

    // endregion METHODS --------------------------------------------------------------------------
}
