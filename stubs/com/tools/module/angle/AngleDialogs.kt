// Stand-in for the angle dialog of an outside tools module that no registry serves: a plain dialog
// with an empty row, built with com.rainy.dialog.bindDialog(dialogConfig).
package com.tools.module.angle

import androidx.databinding.ViewDataBinding
import com.rainy.dialog.CommonBindDialog

object AngleDialogs {
    val dialogConfig: CommonBindDialog<ViewDataBinding>.() -> Unit = {
        E = android.R.layout.simple_list_item_1
    }
}
