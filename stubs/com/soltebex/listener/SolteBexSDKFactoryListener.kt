// Stand-in for the SolteBex ad SDK's initialization callback interface (members the app implements).
package com.soltebex.listener

interface SolteBexSDKFactoryListener {
    fun onSolteBexSDKFactoryDidFinishInitializing()
    fun onSolteBexSDKFactoryDidFailInitialization(exception: Exception?)
    fun onSolteBexSDKFactoryDidResetConfig()
}
