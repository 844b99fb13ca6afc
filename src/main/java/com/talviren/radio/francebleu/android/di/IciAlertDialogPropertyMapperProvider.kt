/*
 * Builds an IciAlertDialogPropertyMapper for Koin by resolving six string resource groups from the
 * scope: common, home live, direct, favorites, settings and news.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IciAlertDialogPropertyMapperProvider :
    (Scope, ParametersHolder) -> IciAlertDialogPropertyMapper {
    /**
     * Only the scope is read and the parameters holder is ignored; a missing binding for any of
     * the six groups makes resolution fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        IciAlertDialogPropertyMapper(
            scope.get<StringResources.CommonStrings>(),
            scope.get<StringResources.HomeLiveStrings>(),
            scope.get<StringResources.DirectStrings>(),
            scope.get<StringResources.FavoritesStrings>(),
            scope.get<StringResources.SettingsStrings>(),
            scope.get<StringResources.NewsStrings>(),
        )
}
