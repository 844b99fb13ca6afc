/*
 * Holds a stack read from a JSONObject: id, name, description, and three id lists taken from the
 * arrays "purposes", "externalPurposes" and "specialFeatures". Only name and the lists are public,
 * and the lists are filled once during construction.
 */
package com.lanrovo.helper.models

import org.json.JSONObject

class Stacks internal constructor(jsonObject: JSONObject) {
    private var id = 0
    var name = ""
        private set
    private var description = ""
    private val mPurposeIds: MutableList<Int?> = ArrayList()
    private val mExternalPurposesIds: MutableList<Int?> = ArrayList()
    private val mFeatureSpecialIds: MutableList<Int?> = mutableListOf()

    /**
     * The getters return the private lists themselves typed as read-only List, not copies.
     */
    val purposeIds: List<Int?>
        get() = mPurposeIds
    val externalPurposesIds: List<Int?>
        get() = mExternalPurposesIds
    val featureSpIds: List<Int?>
        get() = mFeatureSpecialIds

    init {
        id = try {
            jsonObject.getInt("id")
        } catch (e: Exception) {
            0
        }
        name = try {
            jsonObject.getString("name")
        } catch (e: Exception) {
            ""
        }
        // Unlike the other models, description is read from "description", not "descriptionLegal".
        description = try {
            jsonObject.getString("description")
        } catch (e: Exception) {
            ""
        }
        // Each array is parsed in its own try, so a missing array leaves only its list empty. If
        // an element is not an int, getInt throws and the loop stops with the ids read before it
        // kept; for example, [1, 2, "x", 4] gives [1, 2].
        try {
            val array = jsonObject.getJSONArray("purposes")
            val size = array.length()
            for (i in 0 until size) mPurposeIds.add(array.getInt(i))
        } catch (_: Exception) {
        }
        try {
            val array = jsonObject.getJSONArray("externalPurposes")
            val size = array.length()
            for (i in 0 until size) mExternalPurposesIds.add(array.getInt(i))
        } catch (_: Exception) {
        }
        try {
            val array = jsonObject.getJSONArray("specialFeatures")
            val size = array.length()
            for (i in 0 until size) {
                mFeatureSpecialIds.add(array.getInt(i))
            }
        } catch (_: Exception) {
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
