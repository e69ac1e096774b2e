/*
 * Sets up a bottom-anchored dialog that lets the user pick a colour from basePaintColorList. A tap
 * moves the selection flag onto the tapped item and stores its colour in selectColor, a reference
 * the caller also holds. Close reopens the fragment's colour dialog without saving anything.
 * Confirm writes the colour to the view model, records it as a used colour and then reopens that
 * dialog.
 */
package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.view.Gravity
import android.view.View
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.garnetor.photocountscantreasure.BR
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintColor
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintDataProvider
import com.garnetor.photocountscantreasure.databinding.DialogAddColorBinding
import com.rainy.dialog.CommonBindDialog
import listener.OnItemClickListener
import kotlin.jvm.internal.Ref
import util.DensityUtils

class AddColorDialogInitializer(
    val fragment: WatermarkFragment,
    val basePaintColorList: List<DrawPaintColor>,
    val usedColorList: List<DrawPaintColor>,
    private val selectColor: Ref.ObjectRef<String>
) : (CommonBindDialog<DialogAddColorBinding>) -> Unit {


    override fun invoke(dialog: CommonBindDialog<DialogAddColorBinding>) {
        dialog.apply {
            E = R.layout.dialog_add_color
            m(Gravity.BOTTOM)
            o(1f)
            j(false)
            k(false)
            // The setup lambda gets the inflated binding and d, which may be null, so each dismiss
            // call uses a safe call.
            D = { binding, d ->
                binding.baseColorRecyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        8,
                        DensityUtils.dp2px(requireContext(), 20)
                    )
                )
                binding.baseColorRecyclerView.adapter =
                    object : CommonAdapter<DrawPaintColor>(
                        BR.viewModel,
                        ListHelper.getSimpleItemCallback(),
                        object : OnItemClickListener<DrawPaintColor> {
                            // Flags are cleared in both lists, the ones the fragment passed in,
                            // before one is set. This leaves a single colour marked across the
                            // base and used lists.
                            override fun onItemClick(itemView: View, view: View, item: DrawPaintColor, position: Int) {
                                basePaintColorList.forEach {
                                    it.select.set(false)
                                }
                                usedColorList.forEach {
                                    it.select.set(false)
                                }
                                item.select.set(true)
                                selectColor.element = item.color
                            }
                        }
                    ) {
                        override fun getLayoutId(): Int = R.layout.item_color_select_color
                    }.apply {
                        submitList(basePaintColorList)
                    }

                binding.dialogClose.setOnClickListener {
                    // showColorDialog builds a new selection from viewModel.selectedColor, so the
                    // colour tapped here is dropped.
                    fragment.showColorDialog()
                    d?.dismiss()
                }

                binding.dialogNotarize.setOnClickListener {
                    // These steps come before showColorDialog so that the reopened dialog starts
                    // from the new colour. The used colour is stored first, so the used list read
                    // there should already include it.
                    fragment.viewModel.selectedColor.value = selectColor.element
                    DrawPaintDataProvider.addUsedColor(fragment.requireContext(), selectColor.element)
                    fragment.showColorDialog()
                    d?.dismiss()
                }
            }
        }
    }
}
