/*
 * Renders the debug screen's state as one scrolling list: an optional restart warning first, then
 * one row for each entry of data.items, with the row's layout chosen by the entry's concrete type.
 * Buttons, check rows and radio rows pass taps to the entry's own onClick lambda, so the actions
 * live in the state objects and this function only lays them out. Labels show a name above a
 * secondary value, and sections are headings with extra space above them.
 */
package com.talviren.radio.francebleu.android.screen.debug.app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.IciRadioButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.atoms.checkbox.Checkbox
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugButtonUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugCheckButtonUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugLabelUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugRadioButtonUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugSectionUi
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugState

/**
 * Holds no state of its own except the scroll position, so each new DebugState.Data passed in is
 * redrawn as given.
 */
@Composable
fun DebugAppContent(data: DebugState.Data) {
    // The scroll position is remembered across recompositions, so a state update after a tap does
    // not send the list back to the top.
    val lazyListState: LazyListState = rememberLazyListState()
    LazyColumn(state = lazyListState) {
        // The warning is added before the items, so when restartNeeded is true it is always the
        // first entry in the list.
        if (data.restartNeeded) {
            item(content = DebugAppContentItems.restartWarning)
        }

        // Entries have no key and are tracked by position. Because the when below is used as a
        // statement, an entry that matches none of the five types draws nothing.
        items(data.items) { debugUi ->
            when (debugUi) {
                is DebugButtonUi -> {
                    // Full-width large primary button. The one-unit top padding keeps stacked
                    // buttons from touching.
                    IciButton(
                        content = ButtonContentProperty.SoloText(debugUi.label),
                        type = ButtonTypeProperty.Primary,
                        onClick = debugUi.onClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(id = R.dimen.one_unit)),
                        size = iciButtonSizing().large,
                    )
                }
                is DebugCheckButtonUi -> {
                    // The whole row is clickable, so tapping the label also triggers onClick.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.clickable { debugUi.onClick() }
                    ) {
                        // Only the checked property is passed in here, so the tick shown changes
                        // only when new data arrives after onClick has run.
                        Checkbox(property = debugUi.checked)
                        Text(
                            text = debugUi.label.text,
                            style = MaterialTheme.getIciTypography().xsBold,
                            color = colorResource(id = R.color.token_text_primary),
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                is DebugLabelUi -> {
                    // Shows a label and its value stacked vertically, with one unit of padding on
                    // every side.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.one_unit)),
                    ) {
                        // The name is drawn bold in the primary text colour.
                        Text(
                            text = debugUi.label.text,
                            style = MaterialTheme.getIciTypography().xsBold,
                            color = colorResource(id = R.color.token_text_primary),
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // The value is drawn in the regular style and the secondary colour, so it
                        // reads as less prominent than its name.
                        Text(
                            text = debugUi.value.text,
                            style = MaterialTheme.getIciTypography().xsRegular,
                            color = colorResource(id = R.color.token_text_secondary),
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                is DebugRadioButtonUi -> {
                    // Works like the check row: the full row is the tap target, and the radio
                    // button only reflects debugUi.radioButton.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.clickable { debugUi.onClick() }
                    ) {
                        // No click handler is passed to the radio button itself, so a tap on it
                        // relies on the row's clickable.
                        IciRadioButton(
                            property = debugUi.radioButton,
                        )
                        Text(
                            text = debugUi.label.text,
                            style = MaterialTheme.getIciTypography().xsBold,
                            color = colorResource(id = R.color.token_text_primary),
                            modifier = Modifier
                                .fillMaxWidth(),
                        )
                    }
                }
                is DebugSectionUi -> {
                    // A section heading uses a larger semibold style and two units of top padding
                    // to separate groups, and it is not clickable.
                    Text(
                        text = debugUi.label.text,
                        style = MaterialTheme.getIciTypography().mSemiBold,
                        color = colorResource(id = R.color.token_text_primary),
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.two_units)),
                    )
                }
            }
        }
    }
}
