/*
 * Renders a debug page that shows the app's text styles, grouped by size from XS to XXL. Each of
 * seven private composables prints a bold heading for its group, then sample lines drawn in that
 * group's styles. Every style comes from MaterialTheme.getIciTypography() and every colour from
 * the token_text_primary resource. PageStylesContent stacks the groups in one Column, with spacers
 * between them, and the preview shows the page inside IciTheme. Underlined samples reuse a plain
 * style and add the underline where the Text is called.
 */
package com.talviren.radio.francebleu.android.screen.debug.fonts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * Entry point of the page. The caller's modifier is applied only to the outer Column, and each
 * spacer builds a fresh Modifier, so padding or sizing passed in affects the whole page and not
 * the gaps between groups.
 */
@Composable
fun PageStylesContent(modifier: Modifier = Modifier) {
    // Column does not scroll by itself. With seven groups the content can be taller than the
    // screen, so any scrolling has to come from the modifier passed in.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Styles* functions have no layout of their own. Their Text calls become direct
        // children of this Column and stack one under another. Called inside a different parent,
        // such as a Box, the lines would follow that parent's rules instead.
        StylesTextXS()
        // There are six spacers for seven groups, so space appears only between groups, never
        // above the first or below the last. The gap height is read from the two_units dimension
        // resource, not hard-coded.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        StylesTextS()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        StylesTextBase()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        StylesTextM()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        StylesTextL()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        StylesTextXL()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        StylesTextXXL()
    }
}

/**
 * XS group. The heading uses xsBold, the same style as the last sample line, so the heading looks
 * exactly like the bold sample.
 */
@Composable
private fun StylesTextXS() {
    Text(
        text = "text-XS",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xsBold
    )
    // Label strings are fixed text and are not built from the style. Editing a style in the
    // typography does not change what the label says, so labels must be kept in step by hand.
    Text(
        text = "Regular : Roboto Regular 12/16",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xsRegular
    )
    // Underlined samples pass textDecoration to Text on top of xsRegular instead of picking a
    // separate style. The underline therefore exists only on this call and not in the typography.
    Text(
        text = "Regular underlined : Roboto Regular underlined 12/16",
        textDecoration = TextDecoration.Underline,
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xsRegular
    )
    Text(
        text = "Medium : Roboto Medium 12/16",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xsMedium
    )
    Text(
        text = "Bold : Roboto Bold 12/16",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xsBold
    )
}

/**
 * S group. It has five lines: the heading, then Regular, Medium, underlined Medium and Bold.
 */
@Composable
private fun StylesTextS() {
    Text(
        text = "text-S",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().sBold
    )
    Text(
        text = "Regular : Roboto Regular 14/20/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().sRegular
    )
    Text(
        text = "Medium : Roboto Medium 14/20/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().sMedium
    )
    // Unlike the other lines, this label names places where the style is used rather than
    // describing the font.
    Text(
        text = "Medium sous-ligné : Lien (navbar) + Catégorie/Localisation",
        textDecoration = TextDecoration.Underline,
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().sMedium
    )
    Text(
        text = "Bold : {+}",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().sBold
    )
}

/**
 * Base group, the longest one with eight lines. It is the only group that underlines Regular,
 * Medium and Bold alike.
 */
@Composable
private fun StylesTextBase() {
    Text(
        text = "text-base",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().baseBold
    )
    Text(
        text = "Regular : Roboto Regular 16/24/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().baseRegular
    )
    Text(
        text = "Regular : Roboto Regular underline 16/24/-2,5%",
        textDecoration = TextDecoration.Underline,
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().baseRegular
    )
    Text(
        text = "Medium : Roboto medium 16/24/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().baseMedium
    )
    Text(
        text = "Medium : Roboto medium underline 16/24/-2,5%",
        textDecoration = TextDecoration.Underline,
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().baseMedium
    )
    // The only base sample drawn with a Poppins style. All other base lines use the Regular,
    // Medium or Bold styles.
    Text(
        text = "Semi-bold Poppins : Poppins SemiBold 16/24/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().baseSemiBoldPoppins
    )
    Text(
        text = "Bold : Roboto Bold16/24/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().baseBold
    )
    Text(
        text = "Bold : Roboto Bold underline 16/24/-2,5%",
        textDecoration = TextDecoration.Underline,
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().baseBold
    )
}

/**
 * M group. It is the only group that shows an italic style.
 */
@Composable
private fun StylesTextM() {
    Text(
        text = "text-M",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().mBold
    )
    Text(
        text = "Regular : Roboto Regular 18/28/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().mRegular
    )
    // Italic comes from its own style, mRegularItalic, while underlining is added at the call.
    // Removing that style from the typography breaks this line, whereas the underlined samples
    // depend only on the plain style.
    Text(
        text = "Regular Italic: Roboto Regular Italic 18/28/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().mRegularItalic
    )
    Text(
        text = "Regular Underlined : Roboto Regular underliend 18/28/-2,5%",
        textDecoration = TextDecoration.Underline,
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().mRegular
    )
    Text(
        text = "SemiBold : Roboto SemiBold 18/28/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().mSemiBold
    )
    // The two Poppins samples share mSemiBoldPoppins. The second differs only by the underline
    // added to the Text call.
    Text(
        text = "SemiBold Poppins : Poppins SemiBold 18/24/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().mSemiBoldPoppins
    )
    Text(
        text = "SemiBold Poppins underlined : Poppins SemiBold underlined 18/24/-2,5%",
        textDecoration = TextDecoration.Underline,
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().mSemiBoldPoppins
    )
    Text(
        text = "Bold : Roboto Bold 18/28/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().mBold
    )
}

/**
 * L group. Its heading and the Bold sample both use lBold, so they look the same.
 */
@Composable
private fun StylesTextL() {
    Text(
        text = "text-L",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().lBold
    )
    // The two lines that follow describe where the style is used instead of listing font details.
    Text(
        text = "Regular : Corps d’article",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().lRegular
    )
    Text(
        text = "Bold : Corps d’article",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().lBold
    )
    // The next four lines cover lRegularPoppins, lMediumPoppins and lSemiBoldPoppins, the last one
    // shown both plain and underlined.
    Text(
        text = "Regular Poppins : Poppins Regular 20/28/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().lRegularPoppins
    )
    Text(
        text = "Medium Poppins : Poppins Medium 20/28/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().lMediumPoppins
    )
    Text(
        text = "Semi Bold Poppins : Poppins SemiBold 20/28/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().lSemiBoldPoppins
    )
    Text(
        text = "Semi Bold Poppins underlined : Poppins SemiBold underlined 20/28/-2,5%",
        textDecoration = TextDecoration.Underline,
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().lSemiBoldPoppins
    )
}

/**
 * XL group. It mirrors the other groups: a bold heading, then regular, semibold, underlined
 * semibold and bold samples.
 */
@Composable
private fun StylesTextXL() {
    Text(
        text = "text-XL",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xlBold
    )
    Text(
        text = "Regular : Poppins Regular 24/32/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xlRegular
    )
    Text(
        text = "SemiBold : Poppins SemiBold 24/32/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xlSemiBold
    )
    Text(
        text = "SemiBold underlined  : Poppins SemiBold  underlined 24/32/-2,5%",
        textDecoration = TextDecoration.Underline,
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xlSemiBold
    )
    Text(
        text = "Bold : Poppins Bold 24/32/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xlBold
    )
}

/**
 * XXL group, the last one in the stack, so no spacer follows it. It is also the only group with no
 * underlined sample.
 */
@Composable
private fun StylesTextXXL() {
    Text(
        text = "text-XXL",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xxlBold
    )
    Text(
        text = "Regular Poppins : Poppins Regular 32/38/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xxlRegular
    )
    Text(
        text = "Semi Bold Poppins : Poppins Semi Bold 32/38/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xxlSemiBold
    )
    // Shares xxlBold with the heading above.
    Text(
        text = "Bold : Roboto Bold 32/38/-2,5%",
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().xxlBold
    )
}

/**
 * Preview only, not used by the running app. It shows the page with no modifier passed in.
 */
@Preview
@Composable
fun PageStylesContentPreview() {
    // Wrapping the page in IciTheme makes the preview read its typography inside the app's theme
    // rather than outside any theme wrapper.
    IciTheme {
        PageStylesContent()
    }
}
