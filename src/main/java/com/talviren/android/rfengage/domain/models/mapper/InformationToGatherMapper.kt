/*
 * Turns an InformationToGatherDto into a FieldsRequirement holding one Requirement per
 * personal-data field. The flags are optional in the DTO, so a missing field or flag falls back to
 * false rather than failing.
 */
package com.talviren.android.rfengage.domain.models.mapper

import com.talviren.android.rfengage.data.model.InformationToGatherDto
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import com.talviren.android.rfengage.domain.models.Requirement

class InformationToGatherMapper : (InformationToGatherDto) -> FieldsRequirement {

    @Throws(MapperException::class)
    override operator fun invoke(informationToGatherDto: InformationToGatherDto): FieldsRequirement {
        return try {
            // The arguments go in a fixed order: firstName, name, age, mail, phone, city. For
            // example, firstName with active = true and mandatory = null gives Requirement(true,
            // false), and a null phone gives Requirement(false, false).
            FieldsRequirement(
                Requirement(informationToGatherDto.firstName?.active ?: false, informationToGatherDto.firstName?.mandatory ?: false),
                Requirement(informationToGatherDto.name?.active ?: false, informationToGatherDto.name?.mandatory ?: false),
                Requirement(informationToGatherDto.age?.active ?: false, informationToGatherDto.age?.mandatory ?: false),
                Requirement(informationToGatherDto.mail?.active ?: false, informationToGatherDto.mail?.mandatory ?: false),
                Requirement(informationToGatherDto.phone?.active ?: false, informationToGatherDto.phone?.mandatory ?: false),
                Requirement(informationToGatherDto.city?.active ?: false, informationToGatherDto.city?.mandatory ?: false)
            )
        } catch (e: NullPointerException) {
            throw MapperException("Mapping failed in $TAG")
        }
    }

    companion object {
        val TAG = InformationToGatherMapper::class.simpleName
    }
}
