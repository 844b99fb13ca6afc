/*
 * Searches municipalities through the repository and keeps only those whose department code passes
 * isSupportedDepartment. A null repository result is passed on as null, and a DataException from
 * the repository propagates to the caller.
 */
package com.talviren.radio.francebleu.android.domain.municipality.usecase

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality

class SearchMunicipalityUseCase(
    private val municipalityRepository: MunicipalityRepository
) {

    @Throws(DataException::class)
    fun search(label: String): List<Municipality>? =
        municipalityRepository.search(label)
            ?.filter { isSupportedDepartment(it.department) }

    /**
     * Accepts the numeric codes 1 through 95 and the two Corsican codes; e.g. "33" and "2A" pass,
     * while "0", "971" and "2C" fail.
     */
    internal fun isSupportedDepartment(department: String): Boolean {
        return try {
            val code = department.toInt()
            // Zero and negative values such as "-5" are rejected before the upper bound is
            // checked.
            if (code in Int.MIN_VALUE..0) return false
            code <= LARGEST_SUPPORTED_DEPARTMENT_CODE
        } catch (e: NumberFormatException) {
            // Corsican departments are not numeric
            department == DEPARTMENT_2A || department == DEPARTMENT_2B
        }
    }

    companion object {
        private const val DEPARTMENT_2A = "2A"
        private const val DEPARTMENT_2B = "2B"
        private const val LARGEST_SUPPORTED_DEPARTMENT_CODE = 95
    }
}
