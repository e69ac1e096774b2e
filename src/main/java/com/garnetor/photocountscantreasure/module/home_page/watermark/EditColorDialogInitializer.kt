/*
 * Fills in the edit-color dialog's binding when the dialog is built. It ties the binding to the
 * fragment's lifecycle and view model and shows the stored used colors in a grid. It also wires
 * the add-color button, the three seek bars and the tiled button to their listeners. The same
 * selectColor holder and color lists go to the used-color click listener, so a tap there changes
 * state the caller shares.
 */
package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.app.Dialog
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintColor
import com.garnetor.photocountscantreasure.databinding.DialogEditColorLayoutBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref
import util.DensityUtils

class EditColorDialogInitializer(
    private val fragment: WatermarkFragment,
    private val bindDialog: CommonBindDialog<DialogEditColorLayoutBinding>,
    private val basePaintColorList: List<DrawPaintColor>,
    private val usedColorList: List<DrawPaintColor>,
    private val selectColor: Ref.ObjectRef<String>
) :
    (DialogEditColorLayoutBinding, Dialog?) -> Unit {

    override fun invoke(binding: DialogEditColorLayoutBinding, dialog: Dialog?) =
        binding.run {

            lifecycleOwner = fragment
            viewModel = fragment.viewModel

            // The spacing is 35 dp turned into pixels with the dialog's context, so the gap scales
            // with screen density.
            usedColorRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    5,
                    DensityUtils.dp2px(bindDialog.requireContext(), 35)
                )
            )
            usedColorRecyclerView.adapter = fragment.genAdapter(
                UsedColorClickListener(fragment, basePaintColorList, usedColorList, selectColor)
            ).apply {
                submitList(usedColorList)
            }

            addColor.setOnClickListener(WatermarkAddColorListener(fragment, dialog))

            seekTransparent.setOnSeekBarChangeListener(TransparentSeekBarListener(fragment))
            seekTextSize.setOnSeekBarChangeListener(TextSizeSeekBarListener(fragment))
            seekRotating.setOnSeekBarChangeListener(RotatingSeekBarListener(fragment))
            tiledIc.setOnClickListener(WatermarkActionListener(0, fragment, dialog))
        }
}
