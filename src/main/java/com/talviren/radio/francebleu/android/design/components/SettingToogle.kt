/*
 * Draws a settings row, configured by a SettingToggleProperty, with a title on the left and a
 * switch on the right. A tap anywhere on the row asks the caller to flip the value by calling
 * property.onCheckedChange with the opposite of property.switch.checked. The row holds no state of
 * its own, so the switch only changes once the caller recomposes it with a property whose checked
 * value is updated. The row's semantics are replaced by property.accessibilityLabel with the
 * Switch role. The preview shows all four combinations of enabled and checked.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.switch_.IciSwitch
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.atoms.switch_.SwitchProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingToggleProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
@Suppress("MaxLineLength")
fun SettingToggle(
    property: SettingToggleProperty,
    modifier: Modifier = Modifier,
) {
    // Example: with switch.checked false, a tap calls onCheckedChange(true); with it true,
    // onCheckedChange(false). The tap is forwarded whatever switch.enabled is. This handler uses
    // property.onCheckedChange, which is a separate callback from the onCheckedChange inside
    // property.switch that IciSwitch receives below. Because clickable is the first modifier, the
    // padded background area is tappable too.
    Row(
        modifier = modifier
            .clickable(
                onClick = { property.onCheckedChange(property.switch.checked.not()) },
            )
            .background(colorResource(id = R.color.token_bg_tableview))
            .fillWidthOfParent(marginHorizontal = property.marginHorizontal.toDp())
            .padding(
                horizontal = property.marginHorizontal.toDp(),
                vertical = dimensionResource(R.dimen.one_unit),
            ).clearAndSetSemantics {
                // This clears the semantics of the title Text and of the switch, so only this
                // label and the Switch role are exposed as one node. In the previews the label is
                // an empty string.
                contentDescription = property.accessibilityLabel
                role = Role.Switch
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width left once the switch is measured, which keeps
        // the switch at the row's end. The end padding leaves a one-unit gap between them. The
        // title is shown as the plain text of its TextProperty, with no annotated styling.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.one_unit)),
            text = property.title.text,
            style = MaterialTheme.iciTypography.baseRegular,
            color = colorResource(R.color.token_text_primary),
        )
        // The switch's checked and enabled appearance comes entirely from property.switch, not
        // from any state held in this row.
        IciSwitch(property.switch)
    }
}

@Composable
@LightDarkPreview
fun SettingTogglePreview() {
    IciTheme {
        Column {
            SettingToggle(
                property = SettingToggleProperty(
                    title = TextProperty("Titre"),
                    switch = SwitchProperty(
                        onCheckedChange = {},
                        enabled = true,
                        checked = false,
                    ),
                    accessibilityLabel = "",
                    marginHorizontal = MarginHorizontalProperty.Grid,
                    onCheckedChange = {},
                ),
            )
            SettingToggle(
                property = SettingToggleProperty(
                    title = TextProperty("Titre"),
                    switch = SwitchProperty(
                        onCheckedChange = {},
                        enabled = true,
                        checked = true,
                    ),
                    accessibilityLabel = "",
                    marginHorizontal = MarginHorizontalProperty.Grid,
                    onCheckedChange = {},
                ),
            )
            // The last two rows set enabled = false. Their row-level click would still forward to
            // onCheckedChange, but the preview callbacks are empty lambdas.
            SettingToggle(
                property = SettingToggleProperty(
                    title = TextProperty("Titre"),
                    switch = SwitchProperty(
                        onCheckedChange = {},
                        enabled = false,
                        checked = false,
                    ),
                    accessibilityLabel = "",
                    marginHorizontal = MarginHorizontalProperty.Grid,
                    onCheckedChange = {},
                ),
            )
            SettingToggle(
                property = SettingToggleProperty(
                    title = TextProperty("Titre"),
                    switch = SwitchProperty(
                        onCheckedChange = {},
                        enabled = false,
                        checked = true,
                    ),
                    accessibilityLabel = "",
                    marginHorizontal = MarginHorizontalProperty.Grid,
                    onCheckedChange = {},
                ),
            )
        }
    }
}
