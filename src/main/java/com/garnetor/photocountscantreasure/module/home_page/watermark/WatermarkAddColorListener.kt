/*
 * Opens the add-color dialog from the edit dialog. It seeds a fresh selection holder with the
 * current color, clears the base list's selection and marks one used color as selected. It then
 * hands these to AddColorDialogInitializer and closes the edit dialog.
 */
package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.app.Dialog
import android.view.View
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintDataProvider
import com.rainy.dialog.bindDialog
import kotlin.jvm.internal.Ref

class WatermarkAddColorListener(private val fragment: WatermarkFragment, private val dialog: Dialog?) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val selectColor = Ref.ObjectRef<String>()
        selectColor.element = fragment.viewModel.selectedColor.value!!
        val basePaintColorList = DrawPaintDataProvider.basePaintColorList
        basePaintColorList.find { it.select.get() }?.select?.set(false)
        val usedColorList = DrawPaintDataProvider.getUsedColorList(fragment.requireContext()).reversed()
        // After reversing, first() is the last stored used color; it throws when none are stored.
        usedColorList.first().select.set(true)

        bindDialog(AddColorDialogInitializer(fragment, basePaintColorList, usedColorList, selectColor))
            .show(fragment)

        dialog?.dismiss()
    }
}
