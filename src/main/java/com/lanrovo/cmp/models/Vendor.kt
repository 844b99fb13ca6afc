/*
 * Parses one vendor entry from a JSON object: id and name come from property initializers, then
 * the init block reads policyUrl and copies six int arrays into mutable lists. Each list keeps
 * array order and duplicates, so purposes [1,3,1] gives purposeIds [1,3,1]. A missing key or a
 * non-integer element makes construction throw JSONException.
 */
package com.lanrovo.cmp.models

import org.json.JSONObject

class Vendor(jsonObject: JSONObject) {
    val id: Int = jsonObject.getInt("id")
    val name: String = jsonObject.getString("name")
    /**
     * These vals have no initializer, so the init block must assign each exactly once before the
     * object is complete.
     */
    val policyUrl: String
    val purposeIds: MutableList<Int>
    val purposeSpecialIds: MutableList<Int>
    val legIntPurposeIds: MutableList<Int>
    val featureIds: MutableList<Int>
    val featureSpecialIds: MutableList<Int>
    val externalpurpose: MutableList<Int>

    init {
        purposeIds = ArrayList()
        purposeSpecialIds = ArrayList()
        legIntPurposeIds = ArrayList()
        featureIds = ArrayList()
        featureSpecialIds = ArrayList()
        policyUrl = jsonObject.getString("policyUrl")

        var arrayLength = jsonObject.getJSONArray("purposes")
        for (i in 0 until arrayLength.length()) {
            purposeIds.add(arrayLength.getInt(i))
        }
        arrayLength = jsonObject.getJSONArray("specialPurposes")
        for (i in 0 until arrayLength.length()) {
            purposeSpecialIds.add(arrayLength.getInt(i))
        }
        arrayLength = jsonObject.getJSONArray("legIntPurposes")
        for (i in 0 until arrayLength.length()) {
            legIntPurposeIds.add(arrayLength.getInt(i))
        }
        arrayLength = jsonObject.getJSONArray("features")
        for (i in 0 until arrayLength.length()) {
            featureIds.add(arrayLength.getInt(i))
        }
        arrayLength = jsonObject.getJSONArray("specialFeatures")
        for (i in 0 until arrayLength.length()) {
            featureSpecialIds.add(arrayLength.getInt(i))
        }
        arrayLength = jsonObject.getJSONArray("externalpurpose")
        // Allocated after the externalpurpose key is fetched, unlike the other lists, which are
        // created at the top of init.
        externalpurpose = ArrayList()
        for (i in 0 until arrayLength.length()) {
            externalpurpose.add(arrayLength.getInt(i))
        }
    }

    /**
     * Leaves out purposeSpecialIds, so two vendors differing only there print the same.
     */
    override fun toString(): String {
        return "Vendor{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", policyUrl='" + policyUrl + '\'' +
            ", purposeIds=" + purposeIds +
            ", featureSpecialIds=" + featureSpecialIds +
            ", legIntPurposeIds=" + legIntPurposeIds +
            ", featureIds=" + featureIds +
            ", externalpurpose=" + externalpurpose +
            '}'
    }

}
