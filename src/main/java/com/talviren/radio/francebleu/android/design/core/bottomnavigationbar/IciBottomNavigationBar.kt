/*
 * Draws a Material 3 bottom navigation bar from a list of item properties, with one
 * NavigationBarItem per entry in list order. Each item supplies its own selection flag, click
 * callback, label and two icon resources. The bar picks the icon by selection state and colours
 * items from design tokens, giving the brand colours and the indicator only to selected items.
 */
package com.talviren.radio.francebleu.android.design.core.bottomnavigationbar

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * One item per entry, in order; the selected one shows its selected icon in the brand colour.
 */
@Composable
fun IciBottomNavigationBar(
    iciNavigationBarProperty: IciNavigationBarProperty,
    modifier: Modifier = Modifier,
) {
    NavigationBar(
        modifier = modifier,
        containerColor = colorResource(R.color.token_bg_primary),
        tonalElevation = dimensionResource(R.dimen.bottom_navigation_bar_elevation),
    ) {
        // Selection state lives in each item and is not tracked here, so a tap changes the
        // highlight only once the caller supplies a new list with updated isSelected flags.
        iciNavigationBarProperty.navigationBarItems.forEach { item ->
            val icon = if (item.isSelected) item.selectedIcon else item.unselectedIcon
            // The painter is built from whichever icon the line above chose, so an item whose
            // selected and unselected icons are the same changes only in colour.
            NavigationBarItem(
                selected = item.isSelected,
                onClick = item.onClick,
                icon = {
                    Icon(
                        painter = painterResource(id = icon.imageRes),
                        contentDescription = icon.contentDescription,
                    )
                },
                label = {
                    Text(text = item.label.text, style = MaterialTheme.iciTypography.xsMedium)
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = colorResource(R.color.token_icon_brand),
                    selectedTextColor = colorResource(R.color.token_text_brand),
                    unselectedIconColor = colorResource(R.color.token_icon_secondary),
                    unselectedTextColor = colorResource(R.color.token_text_secondary),
                    indicatorColor = colorResource(R.color.token_bg_brand_secondary),
                ),
            )
        }
    }
}
