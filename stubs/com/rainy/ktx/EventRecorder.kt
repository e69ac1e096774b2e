// Stand-in for the analytics call of an outside library that no registry serves: the event goes to
// the app's own log only, nothing is recorded outside the app.
@file:JvmName("EventRecorder")

package com.rainy.ktx

import android.util.Log

fun logEvent(event: String) {
    Log.d("EventRecorder", event)
}
