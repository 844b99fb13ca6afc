/*
 * Converts a VoxmChoice into a domain Choice as a plain function value, so it can be passed
 * straight to map; the MapperException names the missing field.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmChoice
import com.talviren.android.rfengage.domain.models.Choice

/**
 * Maps a [VoxmChoice] to a [Choice]; a choice without id or label fails the mapping.
 */
internal class VoxmChoiceMapper : (VoxmChoice) -> Choice {
    override fun invoke(choice: VoxmChoice) = Choice(
        id = choice.id ?: throw MapperException("Mapping failed in VoxmChoiceMapper for id"),
        label = choice.label ?: throw MapperException("Mapping failed in VoxmChoiceMapper for label"),
    )
}
