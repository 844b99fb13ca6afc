/*
 * Reads a purpose's id, name, description and layout from one JSON object; any missing key throws
 * JSONException, and the class is open for subclasses.
 */
package com.lanrovo.cmp.models

import org.json.JSONObject

open class PurposeExternal(purposeObject: JSONObject) {
    val id: Int = purposeObject.getInt("id")
    val name: String = purposeObject.getString("name")
    /**
     * Filled from descriptionLegal, so JSON with only a description key fails.
     */
    val description: String = purposeObject.getString("descriptionLegal")
    val layout: String = purposeObject.getString("layout")

    override fun toString(): String {
        return "Purpose{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", description='" + description + '\'' +
            ", layout='" + layout + '\'' +
            '}'
    }
}
