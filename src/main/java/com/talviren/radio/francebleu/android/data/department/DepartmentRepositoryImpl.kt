/*
 * Builds domain Departments and StationDetails by combining the bundled department list, region
 * lookups, the stored selected department code, the saved secondary codes and station lookups.
 * Entities become Departments through toDepartment. Lookups of one requested code throw
 * DataException when it is absent. selected, stations and secondaries instead drop codes that no
 * longer resolve. Each single lookup goes back to DepartmentDatastore, which re-parses its asset
 * on every call.
 */
package com.talviren.radio.francebleu.android.data.department

import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore
import com.talviren.radio.francebleu.android.data.department.datastore.SecondaryDatasource
import com.talviren.radio.francebleu.android.data.department.mapper.toDepartment
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore
import com.talviren.radio.francebleu.android.data.station.datastore.StationsDatastore
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

class DepartmentRepositoryImpl(
    private val departmentDatastore: DepartmentDatastore,
    private val stationDatastore: StationsDatastore,
    private val secondaryDatastore: SecondaryDatasource,
    private val regionsDatastore: RegionsDatastore,
    private val preferencesDatastore: PreferencesDatasource,
    private val radioStationMapper: RadioStationMapper
) : DepartmentRepository {

    override fun all(): List<Department> {
        return departmentDatastore.getDepartments()
            .map { it.toDepartment() }
    }

    override fun get(departmentCode: String): Department {
        return departmentDatastore.getDepartment(departmentCode)?.toDepartment()
            ?: throw DataException("Department $departmentCode not found")
    }

    /**
     * Every code in the region is resolved through get, so one unknown code makes the whole call
     * throw DataException instead of skipping that department.
     */
    override fun regions(regionId: Int): List<Department> {
        return regionsDatastore.getRegion(regionId)?.let { region ->
            region.departments.map { departmentCode -> get(departmentCode) }
        } ?: throw DataException("Region $regionId not found")
    }

    /**
     * Gives null both when no code is stored and when the stored code no longer matches any
     * department.
     */
    override fun selected(): Department? {
        return preferencesDatastore.departmentCode
            ?.let { departmentDatastore.getDepartment(it)?.toDepartment() }
    }

    /**
     * An unknown department yields an empty list rather than an exception, and ids the mapper
     * turns into null are skipped; for example, ids [a, b] with b unmappable leave only the
     * station for a.
     */
    override fun stations(departmentCode: String): List<StationDetails> {
        return departmentDatastore.getDepartment(departmentCode)?.stationIds
            .orEmpty().mapNotNull { id ->
                radioStationMapper.fromId(id)?.let(stationDatastore::findStationById)
            }
    }

    /**
     * The stored value is the code of the matched entity, and it is written only after that
     * department has been found.
     */
    override fun select(departmentCode: String) {
        departmentDatastore.getDepartment(departmentCode)
            ?.let { preferencesDatastore.departmentCode = it.code }
            ?: throw DataException("Department $departmentCode not found")
    }

    /**
     * Saved codes with no matching department are silently left out, so a stale code never makes
     * this throw.
     */
    override fun secondaries(): List<Department> {
        return secondaryDatastore.all()
            .map { departmentCode -> departmentDatastore.getDepartment(departmentCode)?.toDepartment() }
            .filterNotNull()
    }

    /**
     * Repeated adds of the same code keep a single entry, because the datasource checks for it
     * first.
     */
    override fun addSecondary(departmentCode: String) {
        secondaryDatastore.add(departmentCode)
    }

    override fun removeSecondary(departmentCode: String) {
        secondaryDatastore.remove(departmentCode)
    }
}
