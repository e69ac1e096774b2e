/*
 * Handles a tap on a used color. It makes that color the only selected one across both lists,
 * stores it in the shared holder and the view model, and passes it to
 * DrawPaintDataProvider.addUsedColor.
 */
package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.view.View
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintColor
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintDataProvider
import kotlin.jvm.internal.Ref
import listener.OnItemClickListener

class UsedColorClickListener(
    private val fragment: WatermarkFragment,
    private val basePaintColors: List<DrawPaintColor>,
    private val usedColors: List<DrawPaintColor>,
    private val selectColor: Ref.ObjectRef<String>
) :
    OnItemClickListener<DrawPaintColor> {
    override fun onItemClick(itemView: View, view: View, item: DrawPaintColor, position: Int) {
        // Both lists are cleared first, so only the tapped item stays selected.
        basePaintColors.forEach { it.select.set(false) }
        usedColors.forEach { it.select.set(false) }

        item.select.set(true)
        selectColor.element = item.color
        fragment.viewModel.selectedColor.value = selectColor.element
        DrawPaintDataProvider.addUsedColor(fragment.requireContext(), selectColor.element)
    }
}
