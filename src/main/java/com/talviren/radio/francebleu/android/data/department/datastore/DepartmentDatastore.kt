/*
 * Reads department entities by opening the bundled asset and parsing it with Gson on every call,
 * with no caching. getDepartment scans that freshly parsed list, so each single lookup also costs
 * a full read and parse of the file.
 */
package com.talviren.radio.francebleu.android.data.department.datastore

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talviren.radio.francebleu.android.data.department.model.DepartmentEntity
import java.io.InputStreamReader

/**
 * This datastore is used to get departments data from the bundled JSON file.
 */
class DepartmentDatastore(private val context: Context, private val gson: Gson) {

    fun getDepartments(): List<DepartmentEntity> {
        val inputStream = context.assets.open(PATH_DEPARTMENTS_FILE)
        val reader = InputStreamReader(inputStream, "UTF-8")
        return gson.fromJson(reader, object : TypeToken<List<DepartmentEntity>>() {}.type)
    }

    /**
     * Gives null when no entity has this code; if several entities share the code, the first one
     * in file order wins.
     */
    fun getDepartment(departmentCode: String) = getDepartments()
        .find { department -> department.code == departmentCode }

    companion object {
        const val PATH_DEPARTMENTS_FILE = "json/departments.json"
    }
}
