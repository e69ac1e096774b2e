// Stand-in for the TopOn ad load callback (an ad service, not rebuilt): holds what runs after the ad.
package com.welsalia.common.topon

class TopOnLoadCallback(val ad: Any?, val extra: Any?, val onDone: () -> Unit)
