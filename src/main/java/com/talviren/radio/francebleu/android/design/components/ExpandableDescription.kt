/*
 * Shows a plain text description that can be collapsed to a fixed height and expanded with an icon
 * button. The layout matches the markdown article variant, but it uses a Material Text with a
 * fixed color, typography and ellipsis overflow. A remembered boolean starts false, and the height
 * modifier is chosen from that flag and the property's expandable setting. animateContentSize
 * smooths the change between the two heights. A preview at the end renders an expandable instance
 * inside the theme on a gray background.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.common.IconUtils
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableDescriptionProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Collapsed text height. It is separate from, and smaller than, the markdown variant's value
 * because each file keeps its own private constant.
 */
private val MIN_HEIGHT = 86.dp
//
// Component
//
@Composable
fun ExpandableDescription(
    property: ExpandableDescriptionProperty,
    modifier: Modifier = Modifier,
) {
    // The flag survives recomposition but is reset whenever the composable leaves and re-enters
    // composition, for example when scrolled out of a lazy list.
    val expanded = remember { mutableStateOf(false) }

    // Items are stacked top to bottom and aligned to the start edge, with the button placed under
    // the text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Collapsed to a fixed height until the user expands it
        Text(
            text = property.text.text,
            modifier = if (!expanded.value && property.expandable) {
                // Fixed height applies only while collapsed and expandable. With
                // TextOverflow.Ellipsis, text that does not fit in 86 dp is cut off with an
                // ellipsis instead of spilling over the button.
                Modifier
                    .fillMaxWidth()
                    .height(MIN_HEIGHT)
            } else {
                // Used when expanded or when expandable is false, so non-expandable descriptions
                // always show all their text and get no button.
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            }.animateContentSize(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearOutSlowInEasing
                )
            ),
            color = colorResource(R.color.token_text_primary),
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.iciTypography.baseRegular,
        )

        // The button appears only for expandable descriptions. Its click toggles the shared flag,
        // which recomposes the text with the other height branch and swaps the icon returned by
        // getExpandableIcon.
        if (property.expandable) {
            // The button is made full width with a top padding of two_units, and uses the icon
            // sizing from iciButtonSizing.
            IciButton(
                content = IconUtils.getExpandableIcon(expanded.value),
                type = ButtonTypeProperty.Icon,
                onClick = { expanded.value = !expanded.value },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.two_units)),
                size = iciButtonSizing().icon,
            )
        }
    }
}

//
// Preview
//
@Preview
@Composable
fun ExpandableDescriptionPreview() {
    // IciTheme is wrapped around the preview so MaterialTheme.iciTypography and the other theme
    // values resolve as they do in the app.
    IciTheme {
        // The preview column fills the screen and centers its content vertically, with a gray
        // background that shows the component's bounds.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight(align = Alignment.CenterVertically)
                .background(
                    color = Color.Gray,
                )
        ) {
            // The preview sets expandable to true with a long text of many lines, so the button is
            // rendered and the collapsed state shows the ellipsis.
            ExpandableDescription(
                modifier = Modifier.fillMaxWidth(),
                property = ExpandableDescriptionProperty(
                    expandable = true,
                    text = TextProperty("Non, C'est inexacte\nNous vous avions appel les demoiselles o? Vous emmenez cet homme ? Cet homme est une bte enrage, un dment, il nous a quasiment viol. \nEt d?o? vous sortez-vous que j?avais assassin Simone Allard. J?ai d?couvert qu?on ?tait dj? mari. Comment, lorsqu?on est des tres, personne ne peut m?appartenir. Toutes mes amitis? et je ne vous demande qu?une chose : ?ne revenez pas avant un an, avec un vir?ment d?un demi-million dans votre valise pour faire du baby-sitting avec ma fille.\nEh ouais, il passe.\nVoyons, vous tes consciente de tous les dangers que l?on court lorsque l?on prend l?air ? l?hiver ?\nQue me voulez vous Barry ? \nHow did the doctor know Mr. Clay would return? When he left home gin and cigars was transferred to Nottingham from Coventry. Specialising in lager nitrogenated and soft drinks and this Nottingham church found two home-delivery milk rounds. So he had a pretty good idea of what this patients medical history.\nVous entendez un grand adolescent, vous savez qu?il repassera par ici, le m?me jour, alors je vous demande si un fait n?est pas un ?v?nement, comme le retour du pr?sident Kennedy ?\nPartez, quittez ma vie, je vous en prie.\nMetteur ? prendre ? partout ou quoi ?\nCe n?est rien mon ange, laissez-nous je vous en prie, s?il vous pla?t, laissez-nous.\nC? cinquante briques pass?e au dessus. Tiens et puis je suis g?n?reux aujourd?hui, je te donne le bonjour de Robert Hossein il m?en veut pas.\nGranda would have managed she was after ended up lying on the floor.\nAnyway as the gin and cigars?\nMais n'ayant pas, de bateaux c?est un gros couillon de la merde ? dessein, mais je n?ai pas de quoi. je n?ai plus d?argent, je n?ai plus d?appartenance pour vivre. Tiens je ne reconnais pas ces vers, est-ce que c?est des vous ? je voulais les lire, ils m?auraient sans doute bien plu.\nBut I trust they're insured.\nGiven the nature of the ailment it was considered as well, by and large. Exemplary behaviour and the doctor didn't for an instant expect matters to return to normal that the real problem.\nCamel Jockey.\nSputum? What color?\nMoi ? non, non, je dirai pas que c?est vous qui m?avez tout port?, je dirai qu?elle se l?avait mis elle-m?me, la vilaine. \nJournalistes et repr?sentants des gitans \nMonsieur monsieur, il est pas cela mons ... vous pouvez pas-- on se comprend sans. Il est pas cela le plan- il est pas cela que vous dites.\nPeut - ?tre ou ?a va. \nDonnez-moi l'argent, donnez-moi l?argent, donnez-moi l?argent.\nCela ne se peut pas que j?aille ? l?hp, je me r?serve certainement autre chose pour m?occuper de l??tat moral de mes demoiselles moi.\nAnd what about the London train would leave again five minutes later thought that would be sufficient to throw off any newspapermen shadowing him.\n"),
                ),
            )
        }
    }
}
