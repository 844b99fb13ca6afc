/*
 * Holds one feature read from a JSONObject: id, name, and the text under "descriptionLegal" as
 * description. Each key is read in its own try, so a missing or mistyped key gives 0 or an empty
 * string instead of failing construction.
 */
package com.lanrovo.helper.models

import org.json.JSONObject

class Feature internal constructor(jsonObject: JSONObject) {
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
        return "Feature{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}'
    }
}
