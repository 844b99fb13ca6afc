/*
 * Holds one reusable composable lambda that draws InfoTrafficEdit from a fixed property made of
 * two nulls, two empty strings and two empty callbacks, so nothing happens on tap. When it runs,
 * it either skips or renders between optional trace markers.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficEditProperty

/**
 * This class is the backing implementation of the composables in the file.
 */
object `ComposableSingletons$InfoTrafficEditKt` {
  /**
   * backing field for Lambda-1
   */
  @JvmField
  internal var `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = 1404784924, 
      tracked = false, 
      block = { `$composer`: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 2 && `$composer`.skipping) {
          // Jumps to the end of this lambda's group and keeps what it emitted last time instead of
          // running the body again.
          `$composer`.skipToGroupEnd()
        } else {
          // Trace calls run only while a trace is being recorded, so normal composition pays only
          // for this check.
          if (isTraceInProgress()) {
            traceEventStart(1404784924, changed, -1, "com.talviren.radio.francebleu.android.design.components.ComposableSingletons\$InfoTrafficEditKt.lambda-1.<anonymous> (InfoTrafficEdit.kt:163)")
          }
          // The final 0b0010 tells InfoTrafficEdit that modifier was not supplied, so its own
          // default is used in place of the null.
          InfoTrafficEdit(
              property = InfoTrafficEditProperty(null, "", null, "", {
                
              }, {
                
              }), 
              modifier = null, 
              `$composer`, 
              8, 
              0b0010
          )
          // Closes the section opened above under the same check, keeping start and end paired.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
  )
}
