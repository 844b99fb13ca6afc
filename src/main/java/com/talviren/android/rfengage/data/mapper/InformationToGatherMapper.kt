package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmInformationToGather
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import com.talviren.android.rfengage.domain.models.Requirement

/**
 * Maps a [VoxmInformationToGather] to a [FieldsRequirement]. If not valid, throws an exception.
 */
internal class InformationToGatherMapper : (VoxmInformationToGather) -> FieldsRequirement {
    /**
     * A missing field block or flag counts as false. An absent entry therefore means not requested
     * and not mandatory, rather than a mapping failure.
     */
    override fun invoke(voxmInformationToGather: VoxmInformationToGather): FieldsRequirement {
        return try {
            // The Voxm "active" flag feeds required, and "mandatory" feeds mandatory.
            FieldsRequirement(
                firstname = Requirement(
                    required = voxmInformationToGather.firstName?.active ?: false,
                    mandatory = voxmInformationToGather.firstName?.mandatory ?: false
                ),
                name = Requirement(
                    required = voxmInformationToGather.name?.active ?: false,
                    mandatory = voxmInformationToGather.name?.mandatory ?: false
                ),
                age = Requirement(
                    required = voxmInformationToGather.age?.active ?: false,
                    mandatory = voxmInformationToGather.age?.mandatory ?: false
                ),
                city = Requirement(
                    required = voxmInformationToGather.city?.active ?: false,
                    mandatory = voxmInformationToGather.city?.mandatory ?: false
                ),
                phone = Requirement(
                    required = voxmInformationToGather.phone?.active ?: false,
                    mandatory = voxmInformationToGather.phone?.mandatory ?: false
                ),
                mail = Requirement(
                    required = voxmInformationToGather.mail?.active ?: false,
                    mandatory = voxmInformationToGather.mail?.mandatory ?: false
                ),
            )
        } catch (e: NullPointerException) {
            // Only the message is kept. The NullPointerException is not attached as the cause.
            throw MapperException("Mapping failed in InformationToGatherMapper")
        }
    }

    companion object {
        private const val TAG = "InformationToGatherMapper"
    }
}
