// Stand-in for the distance result dialog of an outside tools module that no registry serves: a
// plain dialog with an empty row, built with com.rainy.dialog.bindDialog(dialogConfig).
package com.tools.module.measurement_management.distance.result

import androidx.databinding.ViewDataBinding
import com.rainy.dialog.CommonBindDialog

object DistanceResultDialogs {
    val dialogConfig: CommonBindDialog<ViewDataBinding>.() -> Unit = {
        E = android.R.layout.simple_list_item_1
    }
}
