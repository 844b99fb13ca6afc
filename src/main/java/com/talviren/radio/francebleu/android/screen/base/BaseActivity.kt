package com.talviren.radio.francebleu.android.screen.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the live video, standby, sudoku and debug activities. They host Compose content or
 * view bindings and use the AppCompat theme and toolbar support; Koin injection goes through the
 * android extensions, so nothing more is set up here.
 */
abstract class BaseActivity : AppCompatActivity()
