/*
 * Holds two reusable composable lambdas that draw InfoTrafficInfo with the same origin,
 * destination and "42 min" duration. They differ only in isFavorite, false in the first and true
 * in the second, so together they show both favorite states. All their callbacks are empty. Each
 * lambda takes the same path: skip if allowed, else open a trace section, render, and close it.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficInfoProperty

/**
 * This class is the backing implementation of the composables in the file.
 */
object `ComposableSingletons$InfoTrafficInfoKt` {
  /**
   * backing field for Lambda-1
   */
  @JvmField
  internal var `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = 1770224796, 
      tracked = false, 
      block = { `$composer`: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 2 && `$composer`.skipping) {
          // Keeps the previously emitted UI for this group when the skip test above passes.
          `$composer`.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            // The key passed here is the same one given to composableLambdaInstance, so the trace
            // section lines up with this lambda.
            traceEventStart(1770224796, changed, -1, "com.talviren.radio.francebleu.android.design.components.ComposableSingletons\$InfoTrafficInfoKt.lambda-1.<anonymous> (InfoTrafficInfo.kt:201)")
          }
          // Builds the not-favorite card. Its modifier is null, and the 0b0010 flag makes
          // InfoTrafficInfo use its default modifier.
          InfoTrafficInfo(
              property = InfoTrafficInfoProperty(
                  origin = TextProperty(text = "Origin"), 
                  destination = TextProperty(text = "Destination"), 
                  duration = TextProperty(text = "42 min"), 
                  isFavorite = false, 
                  onClickAction = {
                    
                  }, 
                  onToggleFavorite = {
                    
                  }, 
                  modifier = null, 
                  description = ""
              ), 
              modifier = null, 
              `$composer`, 
              8, 
              0b0010
          )
          // Ends the trace section started at the top of this branch.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
  )
  
  /**
   * backing field for Lambda-2
   */
  @JvmField
  internal var `lambda-2`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = 2079897051, 
      tracked = false, 
      block = { `$composer`: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 2 && `$composer`.skipping) {
          // Same skip path as the first lambda: nothing is recomposed when the inputs are
          // unchanged.
          `$composer`.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            // Uses this lambda's own key, which differs from the first lambda's key, so the two
            // show up as separate trace sections.
            traceEventStart(2079897051, changed, -1, "com.talviren.radio.francebleu.android.design.components.ComposableSingletons\$InfoTrafficInfoKt.lambda-2.<anonymous> (InfoTrafficInfo.kt:220)")
          }
          // Same as the first card except that isFavorite is true.
          InfoTrafficInfo(
              property = InfoTrafficInfoProperty(
                  origin = TextProperty(text = "Origin"), 
                  destination = TextProperty(text = "Destination"), 
                  duration = TextProperty(text = "42 min"), 
                  isFavorite = true, 
                  onClickAction = {
                    
                  }, 
                  onToggleFavorite = {
                    
                  }, 
                  modifier = null, 
                  description = ""
              ), 
              modifier = null, 
              `$composer`, 
              8, 
              0b0010
          )
          // Closes the section opened for the second lambda.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
  )
}
