/*
 * Builds a vendor that has only external purposes: the constructor reads id, name, policyUrl and
 * the externalpurpose int array through org.json, and the annotations name the fields for Gson,
 * which by default skips the transient lists.
 */
package com.lanrovo.cmp.models

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class VendorFake(jsonObject: JSONObject) {
    @SerializedName("id")
    val id: Int = jsonObject.getInt("id")
    @SerializedName("name")
    val name: String = jsonObject.getString("name")
    @SerializedName("policyUrl")
    val policyUrl: String = jsonObject.getString("policyUrl")
    @SerializedName("externalpurpose")
    val externalpurpose: MutableList<Int>
    // A vendor outside the IAB list declares only external purposes: its IAB lists stay empty
    // and are not stored with it.
    @Transient val purposeIds: MutableList<Int> = ArrayList()
    @Transient val purposeSpecialIds: MutableList<Int> = ArrayList()
    @Transient val featureIds: MutableList<Int> = ArrayList()
    @Transient val featureSpecialIds: MutableList<Int> = ArrayList()

    init {
        // Only this array is read; purposes or features keys present in the JSON are ignored.
        val arrayLength = jsonObject.getJSONArray("externalpurpose")
        externalpurpose = ArrayList()
        for (i in 0 until arrayLength.length()) {
            externalpurpose.add(arrayLength.getInt(i))
        }
    }

    /**
     * Prints only the scalar fields, under the same Vendor label as Vendor.
     */
    override fun toString(): String {
        return "Vendor{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", policyUrl='" + policyUrl + '\'' +
                '}'
    }

}
