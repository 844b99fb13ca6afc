/*
 * Picks which content layout to draw by testing the runtime type of an IciContentProperty and
 * handing it to the matching composable, so callers pass one property object and a modifier.
 * Control flows one way: the property selects at most one branch, and that branch's composable
 * receives the property, an inner field of it, or only the modifier. Nothing is stored here, and
 * each recomposition re-runs the type test.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentColumnProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentConceptDetailsShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentFtvReplayDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentFtvReplayDetailsShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridValidateProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentMapsProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchAddressProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentStandbyProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentUpdateProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentWelcomeBoardingProperty

/**
 * The modifier is passed through untouched to whichever composable is chosen, so sizing and
 * padding are decided by the caller and the target layout.
 */
@Composable
fun IciContent(
    modifier: Modifier = Modifier,
    property: IciContentProperty,
) {
    // Branches are tested top to bottom and the first matching type wins, so if one property class
    // ever extends another listed here, it must sit above its parent or its own layout is never
    // drawn.
    when (property) {
        is IciContentPullToRefreshListProperty -> {
            // Argument order differs between branches: modifier comes first here and for the
            // shimmer, and property comes first elsewhere. The calls are positional, so each must
            // follow its callee's parameter order.
            IciContentRefreshableList(modifier, property)
        }
        is IciContentLazyVerticalGridValidateProperty -> {
            IciContentLazyVerticalGridValidate(property, modifier)
        }
        is IciContentLazyVerticalGridProperty -> {
            IciContentLazyVerticalGrid(property, modifier)
        }
        is IciContentMapsProperty -> {
            IciContentMaps(property, modifier)
        }
        is IciContentSearchProperty -> {
            IciContentSearchList(property, modifier)
        }
        is IciContentShimmerProperty -> {
            IciContentShimmer(modifier, property)
        }
        is IciContentErrorProperty -> {
            // The error branch passes the wrapper's nested property field, not the wrapper itself.
            IciContentError(property.property, modifier)
        }

        is IciContentLoadingProperty -> {
            // This branch and the two details-shimmer branches below ignore the property's
            // contents, because only its type selects the placeholder.
            IciContentLoading(modifier)
        }

        is IciContentSearchAddressProperty -> {
            IciContentSearchAddress(property, modifier)
        }

        is IciContentFtvReplayDetailsProperty -> {
            IciContentFtvReplayDetails(property, modifier)
        }

        is IciContentFtvReplayDetailsShimmerProperty -> {
            IciContentFtvReplayDetailsShimmer(modifier)
        }

        is IciContentConceptDetailsShimmerProperty -> {
            IciContentConceptDetailsShimmer(modifier)
        }

        is IciContentColumnProperty -> {
            IciContentColumn(property, modifier)
        }

        is IciContentWelcomeBoardingProperty -> {
            IciContentWelcomeBoarding(property, modifier)
        }

        is IciContentUpdateProperty -> {
            IciContentUpdate(property, modifier)
        }

        is IciContentStandbyProperty -> {
            IciContentStandby(property, modifier)
        }
    }
}
