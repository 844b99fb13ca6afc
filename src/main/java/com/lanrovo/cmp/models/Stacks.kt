/*
 * Parses a stack from one JSON object: property initializers read id, name and description, then
 * the init block copies the purposes, externalPurposes and specialFeatures int arrays into lists
 * in array order.
 */
package com.lanrovo.cmp.models

import org.json.JSONObject

class Stacks(jsonObject: JSONObject) {
    /**
     * Private id and description are read only by toString.
     */
    private val id: Int = jsonObject.getInt("id")
    val name: String = jsonObject.getString("name")
    private val description: String = jsonObject.getString("description")
    val purposeIds: MutableList<Int> = ArrayList()
    val externalPurposesIds: MutableList<Int> = ArrayList()
    val featureSpIds: MutableList<Int> = ArrayList()

    init {
        // One JSONArray variable is reused for all three keys; if a key is absent, getJSONArray
        // throws and no instance is returned.
        var arrayLength = jsonObject.getJSONArray("purposes")
        for (i in 0 until arrayLength.length()) {
            purposeIds.add(arrayLength.getInt(i))
        }
        arrayLength = jsonObject.getJSONArray("externalPurposes")
        for (i in 0 until arrayLength.length()) {
            externalPurposesIds.add(arrayLength.getInt(i))
        }
        arrayLength = jsonObject.getJSONArray("specialFeatures")
        for (i in 0 until arrayLength.length()) {
            featureSpIds.add(arrayLength.getInt(i))
        }
    }

    override fun toString(): String {
        return "Stacks{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", description='" + description + '\'' +
            '}'
    }
}
