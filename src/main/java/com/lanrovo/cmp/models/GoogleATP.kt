/*
 * Reads id, name and policyUrl from one JSON object at construction; a missing or unconvertible
 * key makes the constructor throw JSONException.
 */
package com.lanrovo.cmp.models

import org.json.JSONObject

class GoogleATP(jsonObject: JSONObject) {
    val id: Int = jsonObject.getInt("id")
    val name: String = jsonObject.getString("name")
    val policyUrl: String = jsonObject.getString("policyUrl")

    override fun toString(): String {
        return "Vendor{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", policyUrl='" + policyUrl + '\'' +
            '}'
    }
}
