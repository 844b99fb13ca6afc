/*
 * Answers whether the user has accepted a given consent vendor id.
 */
package com.talviren.android.markdown.embed.web

interface ConsentProvider {
    fun isVendorAccepted(vendorId: String): Boolean
}
