// Stand-in for the Batch SDK activity lifecycle helper (not served here): does nothing per activity.
package com.batch.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Every callback is empty here; Batch's helper forwards them to Batch.
 */
class BatchActivityLifecycleHelper : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
