package com.talviren.android.rfengage.app.model.mapper

import com.talviren.android.rfengage.app.model.ChoiceUi
import com.talviren.android.rfengage.domain.models.Choice

/**
 * Maps a [Choice] domain model to a [ChoiceUi] model.
 */
class ChoiceUiMapper : (Choice) -> ChoiceUi {
    /**
     * Copies id and label unchanged; the mapper keeps no state.
     */
    override fun invoke(choice: Choice): ChoiceUi {
        return ChoiceUi(
            id = choice.id,
            label = choice.label,
        )
    }
}
