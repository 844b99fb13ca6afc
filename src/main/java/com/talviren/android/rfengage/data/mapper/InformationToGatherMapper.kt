/*
 * Converts the nullable per-field flags of a VoxmInformationToGather into a FieldsRequirement with
 * one Requirement per user field. Each field takes its show value from "active" and its control
 * value from "mandatory". A missing field section, or a missing flag, becomes false, so the field
 * is hidden and not required. For example, firstName with active=true and mandatory=null gives
 * Requirement(show=true, control=false).
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmInformationToGather
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import com.talviren.android.rfengage.domain.models.Requirement

/**
 * Maps a [VoxmInformationToGather] to a [FieldsRequirement]. If not valid, throws an exception.
 */
internal class InformationToGatherMapper : (VoxmInformationToGather) -> FieldsRequirement {
    /**
     * Uses safe calls with a false default on every field, so a partially filled source still
     * produces a complete FieldsRequirement.
     */
    override fun invoke(voxmInformationToGather: VoxmInformationToGather): FieldsRequirement {
        return try {
            FieldsRequirement(
                firstName = Requirement(
                    show = voxmInformationToGather.firstName?.active ?: false,
                    control = voxmInformationToGather.firstName?.mandatory ?: false
                ),
                name = Requirement(
                    show = voxmInformationToGather.name?.active ?: false,
                    control = voxmInformationToGather.name?.mandatory ?: false
                ),
                age = Requirement(
                    show = voxmInformationToGather.age?.active ?: false,
                    control = voxmInformationToGather.age?.mandatory ?: false
                ),
                city = Requirement(
                    show = voxmInformationToGather.city?.active ?: false,
                    control = voxmInformationToGather.city?.mandatory ?: false
                ),
                phone = Requirement(
                    show = voxmInformationToGather.phone?.active ?: false,
                    control = voxmInformationToGather.phone?.mandatory ?: false
                ),
                mail = Requirement(
                    show = voxmInformationToGather.mail?.active ?: false,
                    control = voxmInformationToGather.mail?.mandatory ?: false
                ),
            )
        } catch (e: NullPointerException) {
            // Any NullPointerException raised while building is rethrown as MapperException, so
            // callers handle a single exception type. The original exception is not attached as
            // the cause.
            throw MapperException("Mapping failed in InformationToGatherMapper")
        }
    }

    companion object {
        private const val TAG = "InformationToGatherMapper"
    }
}
