// Stand-in for the measurement management screen of an outside tools module that no registry
// serves: a plain empty screen over the caller's activity, left with back.
package com.tools.module.measurement_management

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class MeasurementManagementFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            setBackgroundColor(Color.WHITE)
            isClickable = true
        }

    companion object {
        /** Opens the screen from fragment; type (which tools it lists) means nothing here. */
        @JvmStatic
        fun start(type: Int, fragment: Fragment) {
            fragment.requireActivity().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MeasurementManagementFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
