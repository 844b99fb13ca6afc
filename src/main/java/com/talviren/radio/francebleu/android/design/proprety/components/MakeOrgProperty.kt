package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Property composition for a Make.org block shown in a web view.
 */
data class MakeOrgProperty(
  val title: TextProperty?,
  val description: TextProperty?,
  val webview: WebViewProperty,
) : Property
