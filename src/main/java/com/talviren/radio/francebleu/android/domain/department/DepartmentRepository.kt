/*
 * Declares access to departments, keyed by code: one selected department, a list of secondaries
 * that can be added or removed, listing all or by region id, lookup of one, and its stations.
 */
package com.talviren.radio.francebleu.android.domain.department

import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

interface DepartmentRepository {
    fun select(code: String)
    fun selected(): Department?

    fun addSecondary(code: String)
    fun removeSecondary(code: String)
    fun secondaries(): List<Department>

    fun all(): List<Department>
    fun regions(regionId: Int): List<Department>

    /**
     * Throws a DataException when no department has this code.
     */
    fun get(code: String): Department
    fun stations(code: String): List<StationDetails>
}
