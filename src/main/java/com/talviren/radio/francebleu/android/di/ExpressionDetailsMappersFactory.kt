/*
 * Bundles two mappers into one ExpressionDetailsViewModel.Mappers holder, the expression details
 * screen mapper and the snack bar property mapper. The holder is then registered as a single Koin
 * definition, so one lookup hands over both.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.IciSnackBarPropertyMapper
import com.talviren.radio.francebleu.android.present.screen.expressiondetails.ExpressionDetailsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.expressiondetails.ExpressionDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExpressionDetailsMappersFactory : (Scope, ParametersHolder) -> ExpressionDetailsViewModel.Mappers {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ExpressionDetailsViewModel.Mappers(
            scope.get<ExpressionDetailsScreenMapper>(),
            scope.get<IciSnackBarPropertyMapper>()
        )
}
