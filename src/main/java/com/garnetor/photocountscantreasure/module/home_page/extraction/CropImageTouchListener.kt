/*
 * Touch listener for the crop page's selectable text. Returning false passes every touch on to the
 * view's own click and long-click handling.
 */
package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class CropImageTouchListener(
    private val fragment: CropImageFragment
):
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }
}
