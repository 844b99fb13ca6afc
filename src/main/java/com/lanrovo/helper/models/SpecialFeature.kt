/*
 * Holds one special feature read from a JSONObject: id, name, and the "descriptionLegal" text as
 * description. Because each key is read in its own try, a missing or mistyped key yields 0 or an
 * empty string rather than an exception.
 */
package com.lanrovo.helper.models

import org.json.JSONObject

class SpecialFeature internal constructor(jsonObject: JSONObject) {
    var id = 0
        private set
    var name = ""
        private set
    var description = ""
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
        description = try {
            jsonObject.getString("descriptionLegal")
        } catch (e: Exception) {
            ""
        }
    }

    override fun toString(): String {
        return "Special Feature{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}'
    }
}
