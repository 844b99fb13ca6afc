/*
 * Groups one GatherLabelDto for each personal detail: first name, name, city, age, email and
 * phone.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

/**
 * The mail property reads the JSON key email. Any key absent from the payload leaves its property
 * null.
 */
data class InformationToGatherDto(
    @SerializedName("first_name")
    var firstName: GatherLabelDto? = null,
    @SerializedName("name")
    var name: GatherLabelDto? = null,
    @SerializedName("city")
    var city: GatherLabelDto? = null,
    @SerializedName("age")
    var age: GatherLabelDto? = null,
    @SerializedName("email")
    var mail: GatherLabelDto? = null,
    @SerializedName("phone")
    var phone: GatherLabelDto? = null
)
