/*
 * Maps search input state and callbacks into a search field property, passing each value through
 * under the property's own field names.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty

class SearchFieldPropertyMapper {

    /**
     * isActionEnabled decides whether the clear cross shows. shouldHaveFocus becomes the boolean
     * focusRequester field, while the separate focusRequesterProperty defaults to None when the
     * caller gives none.
     */
    fun map(
        text: String,
        hint: TextProperty,
        isActionEnabled: Boolean,
        onValueChange: (String) -> Unit,
        onCrossClick: () -> Unit,
        shouldHaveFocus: Boolean,
        focusRequesterProperty: FocusRequesterProperty = FocusRequesterProperty.None
    ) = SearchFieldProperty(
        text = text,
        hint = hint,
        showCross = isActionEnabled,
        onValueChange = onValueChange,
        onCrossClick = onCrossClick,
        focusRequester = shouldHaveFocus,
        focusRequesterProperty = focusRequesterProperty
    )
}
