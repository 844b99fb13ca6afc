/*
 * Holds a purpose read from a JSONObject with the same id, name and "descriptionLegal" fields as
 * Purpose plus a layout string, but it does not extend Purpose. TCFManager takes lists of it as
 * managed purposes, using only id. Every key has its own try, falling back to 0 or an empty
 * string.
 */
package com.lanrovo.helper.models

import org.json.JSONObject

open class PurposeExternal(purposeObject: JSONObject) {
    var id = 0
        private set
    var name = ""
        private set
    var description = ""
        private set
    var layout = ""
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
        layout = try{
            purposeObject.getString("layout")
        } catch (e: Exception) {
            ""
        }

    }

    override fun toString(): String {
        return "Purpose{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", layout='" + layout + '\'' +
                '}'
    }
}
