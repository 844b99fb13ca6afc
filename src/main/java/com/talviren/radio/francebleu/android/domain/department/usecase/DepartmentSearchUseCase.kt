/*
 * Turns the repository's departments into FilteredDepartment entries, either all of them or only
 * those matching a case-insensitive regex built from the filter, and groups departments by region
 * for FilteredRegion. simple picks the path from whether the filter is null or empty. region walks
 * every region and asks the department repository for that region's departments.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.mapper.toFilteredDepartmentUi
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment
import com.talviren.radio.francebleu.android.domain.department.model.FilteredRegion
import com.talviren.radio.francebleu.android.domain.region.RegionRepository
import com.talviren.radio.francebleu.android.domain.utils.RegexUtils

class DepartmentSearchUseCase(
        private val departmentRepository: DepartmentRepository,
        private val regionRepository: RegionRepository
) {

    fun simple(filter: CharSequence? = null): List<FilteredDepartment> {
        val departments = departmentRepository.all()

        if (filter.isNullOrEmpty()) {
            return allDepartments(departments)
        }
        return filteredDepartments(departments, filter)
    }

    fun region(): List<FilteredRegion> = regionRepository.all().map {
        val departments = departmentRepository.regions(it.id)
        FilteredRegion(it.id, it.label, allDepartments(departments))
    }

    private fun allDepartments(departments: List<Department>) = departments.map {
        it.toFilteredDepartmentUi()
    }

    internal fun filteredDepartments(
        departments: List<Department>,
        filter: CharSequence
    ): List<FilteredDepartment> {
        val cleanFilter = RegexUtils.removeSpecialChars(filter)
        val regex = Regex(cleanFilter, OPTION)
        // mapNotNull drops departments with no match, so the result can be empty.
        return departments.mapNotNull { department ->
            // Matches against "<code> <name>", with the name cleaned like the filter
            val stringToFilter = department.code + " " + RegexUtils.removeSpecialChars(department.name)
            // Each match becomes a start-inclusive, end-exclusive pair; for example, "Ai" matching
            // in "01 Ain" spans indices 3..4 and becomes (3, 5).
            regex.findAll(stringToFilter)
                .map { it.range.first to it.range.last + 1 }
                .toList()
                .takeIf { it.isNotEmpty() }
                ?.let { department.toFilteredDepartmentUi(it) }
        }
    }

    companion object {
        private val OPTION = RegexOption.IGNORE_CASE
    }
}
