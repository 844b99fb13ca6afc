/*
 * Renders a time either as a static countdown readout or as two vertically scrolling number wheels
 * for hours and minutes. TimePicker picks the layout from the subtype of TimePickerProperty. Each
 * wheel, Picker, builds a padded list of two-digit labels with getItems. It reports the value in
 * its middle row through the property's onChange as scrolling settles. The wheel's height comes
 * from the first measured label, so it lays out at zero height until a label has been measured.
 */
package com.talviren.radio.francebleu.android.design.core.picker

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerNumberProperty
import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.compose.runtime.snapshotFlow

private const val DIGIT = "%02d"

@Composable
fun TimePicker(property: TimePickerProperty, modifier: Modifier = Modifier) {
    Box(modifier = modifier.animateContentSize()) {
        // Any subtype other than Countdown or Picker renders nothing, and animateContentSize
        // animates the Box to the new size.
        when (property) {
            is TimePickerProperty.Countdown -> TimePickerCountdown(property)
            is TimePickerProperty.Picker -> TimePickerEdit(property)
            else -> Unit
        }
    }
}

@Composable
fun TimePickerCountdown(property: TimePickerProperty.Countdown, modifier: Modifier = Modifier) {
    Box {
        // Hours and minutes each take half of the width left after the colon, which keeps the
        // colon in the same place whatever the digit widths.
        Row(modifier = modifier, verticalAlignment = Alignment.Top) {
            Text(
                modifier = Modifier.weight(0.5f),
                text = property.hours,
                color = colorResource(id = R.color.token_text_primary),
                fontSize = 40.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.iciTypography.sRegular,
            )
            Text(
                text = ":",
                color = colorResource(id = R.color.token_text_primary),
                fontSize = 40.sp,
                textAlign = TextAlign.End,
                style = MaterialTheme.iciTypography.lRegular,
            )
            Text(
                modifier = Modifier.weight(0.5f),
                text = property.minutes,
                color = colorResource(id = R.color.token_text_primary),
                fontSize = 40.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.iciTypography.sRegular,
            )
        }
        // The smaller seconds label is a sibling of the Row inside the Box, so it overlays the
        // bottom-end corner instead of taking its own space.
        Text(
            modifier = Modifier.align(Alignment.BottomEnd),
            text = property.seconds,
            color = colorResource(id = R.color.token_text_primary),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.iciTypography.sRegular,
        )
    }
}

@Composable
fun Picker(property: TimePickerNumberProperty, modifier: Modifier = Modifier) {
    // The list starts with startValue as its first visible index. Because of the leading blank
    // entry, the middle of the three rows then shows that value: startValue 25 makes rows 25, 26
    // and 27 visible, and row 26 holds "25".
    val state = rememberLazyListState(property.startValue)
    // Snapping settles scrolling on whole items, so the first visible index, and with it the
    // reported value, lands on an exact row.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
    // Starts at 0 and is set by each label's onSizeChanged, so the column is 0 dp tall until the
    // first label is measured.
    var itemHeightPixels by remember { mutableStateOf(0) }
    val itemHeightDp = itemHeightPixels.pixelsToDp()

    val fadingEdgeGradient = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent,
        )
    }

    val paginationList = property.maxValue.getItems()

    // Keyed on the list state, so collection restarts only when a new state is remembered.
    LaunchedEffect(state) {
        // snapshotFlow emits the current index first, so onChange also receives the starting value
        // once collection begins. distinctUntilChanged then drops repeats while the index stays
        // the same. The +1 and -1 cancel, so the value passed on equals the first visible index,
        // which is the value in the middle row.
        snapshotFlow { state.firstVisibleItemIndex }
            .map { index -> index + 1 }
            .distinctUntilChanged()
            .collect {
                property.onChange(it - 1)
            }
    }

    Box(modifier = modifier) {
        // Exactly three rows are visible, and the fading edge dims the top and bottom rows around
        // the selected middle one.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeightDp * 3)
                .fadingEdge(fadingEdgeGradient),
            state = state,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            itemsIndexed(paginationList) { _, page ->
                Text(
                    modifier = Modifier.onSizeChanged { itemHeightPixels = it.height },
                    text = page,
                    color = colorResource(id = R.color.token_text_primary),
                    fontSize = 40.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.iciTypography.sRegular,
                )
            }
        }
    }
}

@Composable
fun TimePickerEdit(property: TimePickerProperty.Picker, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.token_bg_tertiary),
                shape = RoundedCornerShape(dimensionResource(R.dimen.one_unit)),
            )
            .border(
                width = 1.dp,
                brush = SolidColor(colorResource(id = R.color.token_border_separator_subtle)),
                shape = RoundedCornerShape(dimensionResource(R.dimen.one_unit)),
            ),
        verticalAlignment = Alignment.CenterVertically,

    ) {
        Picker(
            modifier = Modifier.weight(1f),
            property = property.hours,
        )
        Text(
            text = ":",
            color = colorResource(id = R.color.token_text_primary),
            fontSize = 42.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.iciTypography.lRegular,
        )
        Picker(
            modifier = Modifier.weight(1f),
            property = property.minutes,
        )
    }
}

/**
 * Must be composable because it reads LocalDensity. For example, at density 2, 80 px becomes 40
 * dp.
 */
@Composable
private fun Int.pixelsToDp() = with(LocalDensity.current) { this@pixelsToDp.toDp() }

// Empty entries pad both ends so every value can reach the middle row.
fun Int.getItems(): List<String> {
    return buildList {
        add("")
        // The range is inclusive. A receiver of 24 yields "00" through "24", which is 25 labels
        // and 27 entries with the blanks. A negative receiver gives an empty range and leaves only
        // the two blanks.
        addAll((0..this@getItems).toList().map(::formatNumberDisplayed))
        add("")
    }
}

/**
 * Pads to at least two digits: 5 becomes "05", while 100 stays "100".
 */
fun formatNumberDisplayed(value: Int) = DIGIT.format(value)

private fun Modifier.fadingEdge(brush: Brush) = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        // DstIn keeps the content scaled by the brush's alpha. The vertical gradient fades rows to
        // transparent at the top and bottom, with full opacity at the middle.
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

@Preview
@Composable
fun TimePickerPreview() {
    IciTheme {
        Column {
            // The countdown takes preformatted strings and shows them as given, so "1" is not
            // padded to "01".
            TimePickerCountdown(
                TimePickerProperty.Countdown(
                    hours = "1",
                    minutes = "25",
                    seconds = "30",
                ),
            )
            Spacer(modifier = Modifier.height(10.dp))
            // This goes through the dispatching TimePicker, so it also checks that a Picker
            // property is routed to TimePickerEdit.
            TimePicker(
                TimePickerProperty.Picker(
                    hours = TimePickerNumberProperty(
                        maxValue = 24,
                        startValue = 1,
                        onChange = {},
                    ),
                    minutes = TimePickerNumberProperty(
                        maxValue = 59,
                        startValue = 25,
                        onChange = {},
                    ),
                ),
            )
        }
    }
}

@Preview
@Composable
fun TimePickerEditPreview() {
    IciTheme {
        // Hours run from 00 to 24 and minutes from 00 to 59. The wheels open on 01 and 25, and the
        // no-op onChange handlers ignore every reported value.
        TimePickerEdit(
            TimePickerProperty.Picker(
                hours = TimePickerNumberProperty(
                    maxValue = 24,
                    startValue = 1,
                    onChange = {},
                ),
                minutes = TimePickerNumberProperty(
                    maxValue = 59,
                    startValue = 25,
                    onChange = {},
                ),
            ),
        )
    }
}
