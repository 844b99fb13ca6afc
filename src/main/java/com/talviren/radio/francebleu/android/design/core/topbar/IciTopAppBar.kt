/*
 * Renders an app top bar by switching on the kind of IciTopAppBarProperty and passing its fields
 * to the matching bar layout. The Title, Chips and Pager variants share IciTopAppBarTitle and
 * differ only in the start icon, the content slot under the title and the action buttons they
 * pass. Default and Search go to their own composables. No state is held here: the selected tab
 * and chip data come from the property, and clicks are passed back through callbacks it carries.
 */
package com.talviren.radio.francebleu.android.design.core.topbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.components.ChipsList
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The bar holds no state of its own, so a page change shows only once the caller passes a new
 * property.
 */
@Composable
fun IciTopAppBar(
    property: IciTopAppBarProperty,
) {
    // In the Title and Pager branches, the actions lambda draws one IciTopAppBarButton per entry,
    // and a null list draws no buttons. The Chips branch passes no actions.
    when (property) {
        is IciTopAppBarProperty.Default -> IciTopAppBarDefault(iciTopAppBarProperty = property)
        is IciTopAppBarProperty.Title -> {
            // Only this branch passes a start icon, and it leaves the content slot below the title
            // empty.
            IciTopAppBarTitle(
                title = property.title,
                backActionProperty = property.backAction,
                startIcon = property.icon,
                actions = { property.actions?.forEach { IciTopAppBarButton(it) } },
            )
        }

        is IciTopAppBarProperty.Chips -> {
            // The chips row is inset by the grid's horizontal margin on both sides and by the
            // one-and-a-half unit dimension at the bottom.
            IciTopAppBarTitle(
                title = property.title,
                backActionProperty = property.backAction,
                content = {
                    ChipsList(
                        property = property.chips,
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.horizontal_margin_grid),
                            end = dimensionResource(R.dimen.horizontal_margin_grid),
                            bottom = dimensionResource(R.dimen.one_unit_and_half),
                        ),
                    )
                },
            )
        }

        is IciTopAppBarProperty.Pager -> IciTopAppBarTitle(
            title = property.title,
            backActionProperty = property.backAction,
            content = {
                TabRow(
                    selectedTabIndex = property.pagers.currentPageIndex,
                    containerColor = Color.Transparent,
                    indicator = { tabPositions ->
                        // Only draw the indicator when the current page has a measured tab
                        if (property.pagers.currentPageIndex < tabPositions.size) {
                            // With three tabs, tabPositions has indices 0 to 2, so a
                            // currentPageIndex of 3 would throw. The guard skips the indicator
                            // instead.
                            TabRowDefaults.SecondaryIndicator(
                                modifier = Modifier.tabIndicatorOffset(
                                    currentTabPosition = tabPositions[property.pagers.currentPageIndex],
                                ),
                                color = colorResource(id = R.color.token_bg_brand_primary),
                            )
                        }
                    },
                    divider = {},
                    tabs = {
                        property.pagers.items.forEachIndexed { index, section ->
                            val selected = property.pagers.currentPageIndex == index

                            // A tab is selected when its index equals currentPageIndex. The click
                            // only calls section.onClick, so the selection moves when the caller
                            // updates the pager index.
                            Tab(
                                selected = selected,
                                onClick = section.onClick,
                                text = {
                                    Text(
                                        text = section.label.text,
                                        color = if (selected) {
                                            // The selected tab's label uses the brand text colour.
                                            colorResource(id = R.color.token_text_brand)
                                        } else {
                                            // Unselected tabs use the current text colour, so only
                                            // the active page stands out.
                                            colorResource(id = R.color.token_text_current)
                                        },
                                        style = MaterialTheme.iciTypography.baseMedium,
                                    )
                                },
                            )
                        }
                    },
                )
            },
            actions = { property.actions?.forEach { IciTopAppBarButton(it) } },
        )

        is IciTopAppBarProperty.Search -> IciTopAppBarSearch(
            property = property.searchField,
            backAction = property.backAction,

        )
    }
}
