/*
 * Converts a ChoiceDto into a Choice as a callable function object, requiring both id and label to
 * be present; a null in either is rethrown as a MapperException.
 */
package com.talviren.android.rfengage.domain.models.mapper

import com.talviren.android.rfengage.data.model.ChoiceDto
import com.talviren.android.rfengage.domain.models.Choice

class ChoiceMapper : (ChoiceDto) -> Choice {

    @Throws(MapperException::class)
    override operator fun invoke(choiceDto: ChoiceDto): Choice {
        return try {
            Choice(
                choiceDto.id!!,
                choiceDto.label!!
            )
        } catch (e: NullPointerException) {
            throw MapperException("Mapping failed in $TAG")
        }
    }

    companion object {
        val TAG = ChoiceMapper::class.simpleName
    }

}
