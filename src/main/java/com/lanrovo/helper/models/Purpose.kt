/*
 * Holds one purpose read from a JSONObject: id, name, and the "descriptionLegal" text as
 * description. The class is open so it can be subclassed, and any key that is missing or mistyped
 * falls back to 0 or an empty string.
 */
package com.lanrovo.helper.models

import org.json.JSONObject

open class Purpose(purposeObject: JSONObject) {
    var id: Int = 0
        private set
    var name: String = ""
        private set
    var description: String = ""
    private set

    init {
        id = try {
            purposeObject.getInt("id")
        } catch (e: Exception) {
            0
        }
        name = try {
            purposeObject.getString("name")
        } catch (e: Exception) {
            ""
        }
        description = try {
            purposeObject.getString("descriptionLegal")
        } catch (e: Exception) {
            ""
        }
    }
    override fun toString(): String {
        return "Purpose{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}'
    }
}
