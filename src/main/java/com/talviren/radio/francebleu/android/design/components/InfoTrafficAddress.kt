/*
 * Draws a tappable trip card with an origin row and a destination row, each with its own icon,
 * split by a thin divider, and an invert icon on the right. Every text, callback and accessibility
 * label comes from one InfoTrafficAddressProperty. The composable keeps no state, so swapping the
 * two places is up to the onInvertClick handler, which must then supply a new property. A preview
 * shows the card inside IciTheme with sample values.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficAddressProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun InfoTrafficAddress(
  property: InfoTrafficAddressProperty,
  modifier: Modifier = Modifier
) {
  // The whole row handles onCardClick, so a tap anywhere except on the invert image's own click
  // area triggers the card action.
  Row(
    modifier = modifier.clickable(onClick = property.onCardClick),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // weight(1f) gives this column all the width the invert icon leaves free, so a long place name
    // is cut off with an ellipsis instead of pushing the icon off screen. clearAndSetSemantics
    // removes the child texts from accessibility and presents the column as a single button read
    // as cardContentDescription, so the origin and destination names are not announced.
    Column(
      modifier = Modifier
        .weight(1f)
        .clearAndSetSemantics {
          role = Role.Button
          contentDescription = property.cardContentDescription
        },
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Image(
          painter = painterResource(
            id = R.drawable.ic_traffic_info_origin
          ),
          contentDescription = null,
          modifier = Modifier
            .padding(end = dimensionResource(R.dimen.one_unit))
        )
        // One line with an ellipsis keeps each address to a single line, and the vertical padding
        // sets the height of each row.
        Text(
          text = property.origin.text,
          modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.one_unit_and_half)),
          color = colorResource(id = R.color.token_text_primary),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.iciTypography.baseRegular
        )
      }
      // A 0.5 dp Spacer serves as the divider. Padding is applied before background, so the
      // coloured line begins three units in, past the icon column.
      Spacer(
        modifier = Modifier
          .padding(start = dimensionResource(R.dimen.three_units))
          .height(0.5.dp)
          .fillMaxWidth()
          .background(colorResource(id = R.color.token_border_separator_subtle))
      )
      Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Image(
          painter = painterResource(
            id = R.drawable.ic_traffic_info_destination
          ),
          contentDescription = null,
          modifier = Modifier
            .padding(end = dimensionResource(R.dimen.one_unit))
        )
        Text(
          text = property.destination.text,
          modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.one_unit_and_half)),
          color = colorResource(id = R.color.token_text_primary),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.iciTypography.baseRegular
        )
      }
    }
    // mergeDescendants = false keeps this image as its own accessibility node with a button role
    // and its own label. Because padding comes before clickable, taps in the 1.5-unit gap fall
    // through to the row's onCardClick.
    Image(
      painter = painterResource(
        id = R.drawable.invert
      ),
      contentDescription = property.invertButtonContentDescription,
      modifier = Modifier
        .padding(start = dimensionResource(R.dimen.one_unit_and_half))
        .semantics(mergeDescendants = false){ role = Role.Button }
        .clickable(onClick = property.onInvertClick)
    )
  }
}

@Preview(showBackground = true)
@Composable
fun InfoTrafficAddressPreview() {
  IciTheme {
    // Origin and destination are passed by position as the first two arguments, and the callbacks
    // are no-ops.
    InfoTrafficAddress(
      property = InfoTrafficAddressProperty(
        TextProperty("Draguignan"),
        TextProperty("Mons"),
        onInvertClick = {},
        onCardClick = {},
        invertButtonContentDescription = "Inverser les stations",
        cardContentDescription = "Démarrer la navigation",

      ),
    )
  }
}
