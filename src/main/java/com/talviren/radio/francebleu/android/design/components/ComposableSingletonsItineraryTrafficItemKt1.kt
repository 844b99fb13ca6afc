/*
 * Holds one composable lambda, internal to the module, that takes an AnimatedVisibilityScope it
 * never reads, which lets it be passed where an AnimatedVisibility content block is expected. It
 * draws a Spacer that is half_unit wide and fills the available height, colored with
 * token_bg_brand_primary, which gives a vertical bar. This lambda has no skip check, so its body
 * runs every time it is invoked.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R

/**
 * This class is the backing implementation of the composables in the file.
 */
internal object `ComposableSingletons$ItineraryTrafficItemKt` {
  /**
   * backing field for Lambda-1
   */
  @JvmField
  internal var `lambda-1`: Function3<AnimatedVisibilityScope, Composer, Int, Any?> = composableLambdaInstance(
      key = 329921053, 
      tracked = false, 
      block = { _: AnimatedVisibilityScope, `$composer`: Composer, changed: Int ->
        if (isTraceInProgress()) {
          // Opens a trace section only while tracing is active. The label it records names this
          // lambda.
          traceEventStart(329921053, changed, -1, "com.talviren.radio.francebleu.android.design.components.ComposableSingletons\$ItineraryTrafficItemKt.lambda-1.<anonymous> (ItineraryTrafficItem.kt:84)")
        }
        Spacer(modifier = Modifier.width(width = dimensionResource(R.dimen.half_unit, `$composer`, 0)).fillMaxHeight().background(color = colorResource(R.color.token_bg_brand_primary, `$composer`, 0)), `$composer`, 0)
        if (isTraceInProgress()) {
          // Ends the section opened before the Spacer is drawn.
          traceEventEnd()
        }
      }
  )
}
