/*
 * Location with city, address, region and department, each optional and null by default.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model

data class Geopoint(
    val city: String? = null,
    val address: String? = null,
    val region: String? = null,
    val department: String? = null
)
