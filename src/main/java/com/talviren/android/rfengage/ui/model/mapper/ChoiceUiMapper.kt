/*
 * Converts a domain Choice into the ChoiceUi model by copying its id and label.
 */
package com.talviren.android.rfengage.ui.model.mapper

import com.talviren.android.rfengage.domain.models.Choice
import com.talviren.android.rfengage.app.model.ChoiceUi

internal class ChoiceUiMapper : Function1<Choice, ChoiceUi> {
    override fun invoke(choice: Choice): ChoiceUi {
        return ChoiceUi(choice.id, choice.label)
    }
}
