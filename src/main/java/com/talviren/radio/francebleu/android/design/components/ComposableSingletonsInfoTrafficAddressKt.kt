package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficAddressProperty

/**
 * This class is the backing implementation of the composables in the file.
 */
object `ComposableSingletons$InfoTrafficAddressKt` {
  /**
   * backing field for Lambda-1
   */
  @JvmField
  internal var `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = 350065020, 
      tracked = false, 
      block = { `$composer`: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 2 && `$composer`.skipping) {
          // Keeps the content drawn last time when nothing changed, so InfoTrafficAddress is not
          // rebuilt.
          `$composer`.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            // Uses the same key as composableLambdaInstance, and the label records the source
            // location shown in traces.
            traceEventStart(350065020, changed, -1, "com.talviren.radio.francebleu.android.design.components.ComposableSingletons\$InfoTrafficAddressKt.lambda-1.<anonymous> (InfoTrafficAddress.kt:125)")
          }
          // Both click handlers are empty, so tapping invert or the card does nothing. The final
          // 0b0010 marks the outer modifier as defaulted, so its null is not used.
          InfoTrafficAddress(
              property = InfoTrafficAddressProperty(
                  origin = TextProperty(text = "Origin"), 
                  destination = TextProperty(text = "Destination"), 
                  onInvertClick = {
                    
                  }, 
                  onCardClick = {
                    
                  }, 
                  invertButtonContentDescription = null, 
                  cardContentDescription = ""
              ), 
              modifier = null, 
              `$composer`, 
              8, 
              0b0010
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
  )
}
