/*
 * Holds one entry read from a JSONObject with id, name and policyUrl; the setters are private, so
 * values are fixed after construction. Each key has its own try, and a missing or mistyped key
 * falls back to 0 or an empty string.
 */
package com.lanrovo.helper.models

import org.json.JSONObject

class GoogleATP internal constructor(jsonObject: JSONObject) {
    var id: Int = 0
        private set
    var name: String = ""
        private set
    var policyUrl: String = ""
    private set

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
        policyUrl = try {
            jsonObject.getString("policyUrl")
        } catch (e: Exception) {
            ""
        }
    }

    override fun toString(): String {
        return "Vendor{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", policyUrl='" + policyUrl + '\'' +
                '}'
    }
}
