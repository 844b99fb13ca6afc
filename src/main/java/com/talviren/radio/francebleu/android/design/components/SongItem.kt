/*
 * Draws one song row: a cover image, an optional broadcast time, the title, an optional subtitle
 * and, only when external links exist, an arrow that opens an animated links panel below the row.
 * One remembered boolean drives both the arrow's rotation and the panel's visibility. Tapping the
 * row flips that boolean. The preview shows one row with links and one without, to cover both
 * layouts.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.components.ExternalLinksProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.SongItemProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun SongItem(property: SongItemProperty, modifier: Modifier = Modifier) {
    // Starts false, so the panel is collapsed at first. Because it is remembered, it survives
    // recomposition but resets when SongItem leaves the composition.
    var visible by remember { mutableStateOf(false) }
    // The arrow sits at -180 degrees while collapsed and 0 while expanded. Each toggle animates
    // between the two over 500 ms with no delay.
    val rotation by animateFloatAsState(targetValue = if (visible) 0.0f else -180.0f, tween(500, 0, FastOutSlowInEasing))
    // Read once into a local so the clickable flag, the arrow and the panel all test the same
    // value, and so `let` can unwrap it.
    val externalLinkProperty = property.externalLinksProperty


    Column(
        modifier = modifier.fillWidthOfParent(property.marginHorizontal.toDp())
    ) {
        // With no links the click is disabled, so a tap neither toggles `visible` nor shows an
        // indication.
        Row(modifier = Modifier.clickable(enabled = externalLinkProperty != null) {
            visible = !visible
        }.padding(horizontal = property.marginHorizontal.toDp(), vertical = dimensionResource(R.dimen.one_unit_and_half)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The cover is a square nine_units wide. Clipping comes after sizing, so the half_unit
            // corner radius applies to the final bounds.
            IciImage(property.cover,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.nine_units))
                    .height(dimensionResource(R.dimen.nine_units))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.half_unit)))
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_unit_and_half)))
            // Weight 1 gives the text column all width left after the image, both spacers and the
            // arrow, so long text ellipsizes instead of pushing the arrow out of the row.
            Column(modifier = Modifier.weight(1.0f)) {
                property.broadcastTime?.let {
                    Text(text = it.text, color = colorResource(id = R.color.token_text_secondary), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.iciTypography.xsRegular, modifier = Modifier)
                }
                // The title may wrap to two lines. The broadcast time and the subtitle are cut to
                // one line each.
                Text(text = property.title.text, color = colorResource(id = R.color.token_text_primary), overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.iciTypography.mSemiBoldPoppins)
                property.subtitle?.let {
                    Text(text = it.text, color = colorResource(id = R.color.token_text_current), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.iciTypography.sRegular
                    )
                }
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_unit_and_half)))
            // The arrow is drawn only when links exist, which matches the row being clickable only
            // in that case.
            externalLinkProperty?.let {
                Icon(imageVector = ImageVector.vectorResource(R.drawable.arrow_up), contentDescription = null,modifier=Modifier.rotate(rotation), tint = colorResource(R.color.token_icon_secondary))
            }
        }
        // The extra null check stops a `visible` that is still true from opening the panel once
        // the links become null. Both directions offset by a quarter of the panel height: a 200 px
        // panel enters from -50 px and leaves toward -50 px over 150 ms, while also fading.
        AnimatedVisibility(visible = visible && externalLinkProperty != null, enter = fadeIn() + slideInVertically(tween(150, 0, LinearOutSlowInEasing)) { fullHeight -> -fullHeight / 4 }, exit = fadeOut() + slideOutVertically(tween(150, 0, FastOutLinearInEasing)) { fullHeight -> -fullHeight / 4 }) {
            Column {
                // The links are drawn only while externalLinkProperty is non-null, since the
                // property may change to null while the panel is expanded or exiting.
                externalLinkProperty?.let { ExternalLinks(it,modifier = Modifier.padding(horizontal = property.marginHorizontal.toDp())) }
                // A 1 dp full-width separator closes the expanded panel. It sits
                // two_units_and_half below the links and disappears with them.
                Spacer(modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.two_units_and_half))
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = colorResource(id = R.color.token_border_separator_subtle))
                )
            }
        }
    }


}

@Preview
@Composable
fun SongItemPreview(){
    IciTheme{
        Column {
            // The link list is empty but the links property is non-null, so this row still gets
            // the arrow and a working tap.
            val sample = SongItemProperty(
                cover = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                title = TextProperty("Titre"),
                subtitle = TextProperty("Artiste"),
                broadcastTime = TextProperty("10:32"),
                externalLinksProperty = ExternalLinksProperty(TextProperty("Réécoutez sur : "), emptyList()),
                marginHorizontal = MarginHorizontalProperty.Grid,
            )
            SongItem(property = sample)
            // Same content with links set to null: no arrow, no tap handling and no panel.
            SongItem(property = sample.copy(externalLinksProperty = null))

        }
    }
}
