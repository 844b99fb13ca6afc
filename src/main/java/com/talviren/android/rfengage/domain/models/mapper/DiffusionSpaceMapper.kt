/*
 * Builds a DiffusionSpace from a DiffusionSpaceDto, requiring id, channelId, uuid and title to be
 * non-null.
 */
package com.talviren.android.rfengage.domain.models.mapper

import com.talviren.android.rfengage.app.model.DiffusionSpace
import com.talviren.android.rfengage.data.model.DiffusionSpaceDto

class DiffusionSpaceMapper : (DiffusionSpaceDto) -> DiffusionSpace {

    @Throws(MapperException::class)
    override operator fun invoke(diffusionSpaceDto: DiffusionSpaceDto) = try {
        DiffusionSpace(
            id = diffusionSpaceDto.id!!,
            channelId = diffusionSpaceDto.channelId!!,
            uuid = diffusionSpaceDto.uuid!!,
            title = requireNotNull(diffusionSpaceDto.title)
        )
    } catch (e: NullPointerException) {
        // Only NullPointerException from the !! checks is converted here; requireNotNull on title
        // throws IllegalArgumentException, which passes through this catch unchanged.
        throw MapperException("Mapping failed in $TAG")
    }

    companion object {
        val TAG = DiffusionSpaceMapper::class.simpleName
    }
}
