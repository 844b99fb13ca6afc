/*
 * Loading variant with no fields; as a plain class, each instance equals only itself.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

class IciContentLoadingProperty: IciContentProperty
