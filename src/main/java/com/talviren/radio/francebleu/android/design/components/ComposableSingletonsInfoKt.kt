package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoProperty

/**
 * This class is the backing implementation of the composables in the file.
 */
object `ComposableSingletons$InfoKt` {
  /**
   * backing field for Lambda-1
   */
  @JvmField
  internal var `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = -1456787317, 
      tracked = false, 
      block = `ComposableSingletons$InfoKt$1`.INSTANCE
  )
  
  /**
   * backing field for Lambda-2
   */
  @JvmField
  internal var `lambda-2`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = 803752362, 
      tracked = false, 
      block = { `$composer`: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 2 && `$composer`.skipping) {
          // Reuses what this group drew last time instead of calling Info again; this only happens
          // when the caller reports no change and the composer allows skipping.
          `$composer`.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            // The key matches the one given to composableLambdaInstance, so the trace entry maps
            // to this lambda; each start is closed by the traceEventEnd below.
            traceEventStart(803752362, changed, -1, "com.talviren.radio.francebleu.android.design.components.ComposableSingletons\$InfoKt.lambda-2.<anonymous> (Info.kt:105)")
          }
          // Bit 1 of the last argument marks modifier as defaulted, so the null passed for it is
          // not used. onClick is empty, so tapping does nothing here.
          Info(
              property = InfoProperty(icon = ImageProperty.Resource(
                  imageRes = R.drawable.ic_android_black_24dp, 
                  contentDescription = ""
              ), message = TextProperty(text = "Tirer votre \u00e9cran vers le bas pour rafra\u00eechir l\u2019actu"), onClick = {}), 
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
