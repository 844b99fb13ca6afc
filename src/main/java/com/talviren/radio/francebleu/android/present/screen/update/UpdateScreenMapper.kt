/*
 * Turns an UpdateState into the scaffold property the update screen renders, and every branch
 * wraps its content through IciScaffoldPropertyMapper. The public map picks one of three contents:
 * loading, a generic error with a retry callback, or the update message with its button callback.
 * mapShimmer is also public, so callers can build the loading screen before any state exists.
 */
package com.talviren.radio.francebleu.android.present.screen.update

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentUpdateProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.update.model.UpdateMessage
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper

class UpdateScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,

    ) {

    /**
     * Needs no state, so it can serve as a starting value before the first UpdateState is mapped.
     */
    fun mapShimmer() = iciScaffoldPropertyMapper.map(
        iciContentProperty = IciContentLoadingProperty()
    )

    private fun mapError(errorProperty: ErrorProperty) = iciScaffoldPropertyMapper.map(
        iciContentProperty = IciContentErrorProperty(
            property = errorProperty
        )
    )

    private fun mapSuccess(
        updateMessage: UpdateMessage,
        onRequestUpdateClicked: () -> Unit,
    ): IciScaffoldProperty {

        val contentProperty = IciContentUpdateProperty(
            title = TextProperty(updateMessage.title),
            message = updateMessage.message?.let { TextProperty(it) },
            button = TextProperty(updateMessage.validateButton),
            onClick = onRequestUpdateClicked
        )

        return iciScaffoldPropertyMapper.map(
            iciContentProperty = contentProperty
        )
    }

    fun map(
        state: UpdateState,
        onClickErrorButton: () -> Unit,
        onRequestUpdateClicked: () -> Unit,
    ) = when {
        // Loading is checked first, so any updateMessage is never shown while isLoading is true.
        state.isLoading -> {
            mapShimmer()
        }
        // Loading that finished with no message is shown as a generic error, and its button calls
        // onClickErrorButton.
        state.updateMessage == null -> {
            mapError(errorPropertyMapper.genericOtherError(onClick = onClickErrorButton))
        }
        else -> {
            mapSuccess(
                updateMessage = state.updateMessage,
                onRequestUpdateClicked = onRequestUpdateClicked,
            )
        }
    }
}
