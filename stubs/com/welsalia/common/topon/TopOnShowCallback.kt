// Stand-in for the TopOn ad show callback (an ad service, not rebuilt): holds what runs after the ad.
package com.welsalia.common.topon

class TopOnShowCallback(val ad: Any?, val onDone: () -> Unit)
