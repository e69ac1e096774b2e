package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.os.Bundle
import android.view.Gravity
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintDataProvider
import com.garnetor.photocountscantreasure.databinding.FragmentWatermarkBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import com.rainy.dialog.bindDialog
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil

class WatermarkFragment : MYBaseFragment<FragmentWatermarkBinding, WatermarkViewModel>() {

    override val viewModel: WatermarkViewModel by viewModel { parametersOf(arguments) }


    override fun isLazyLoad(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel::class.java

        binding.let {

            it.viewModel = viewModel
            it.page = this@WatermarkFragment
            // ViewMode 绑定 生命周期
            it.lifecycleOwner = this@WatermarkFragment
        }

        // title 栏
        topBar?.setTitle("")

        // 状态栏
        StatusBarUtil.setTranslucentStatus(activity)
        StatusBarUtil.setStatusBarLightMode(activity)

        // This observes the view lifecycle, so the rotation in degrees stops updating once the
        // view is destroyed.
        viewModel.rotation.observe(viewLifecycleOwner) {
            binding.fl.rotation = it.toFloat()
        }
    }

    /**
     * 选择水印颜色的弹窗
     */
    fun showColorDialog() {
        // This mutable holder is shared with the dialog initializers. A colour picked in any of
        // them is what the confirm callback below saves.
        val selectColor = Ref.ObjectRef<String>()
        // The `!!` throws if selectedColor is null. It starts from the stored current colour, so
        // it normally holds a value.
        selectColor.element = viewModel.selectedColor.value!!
        val basePaintColorList = DrawPaintDataProvider.basePaintColorList
        // find stops at the first match, so this clears only one selected base colour. The base
        // list is shared, so its selection state carries over between dialogs.
        basePaintColorList.find { it.select.get() }?.select?.set(false)
        val usedColorList = DrawPaintDataProvider.getUsedColorList(requireContext()).reversed()
        // first() throws NoSuchElementException when no used colour is stored.
        usedColorList.first().select.set(true)

        bindDialog {
            E = R.layout.dialog_edit_color
            m(Gravity.BOTTOM)
            o(1f)
            s = {
                viewModel.selectedColor.value = selectColor.element
                DrawPaintDataProvider.addUsedColor(this@WatermarkFragment.requireContext(), selectColor.element)
            }

            D = EditColorDialogInitializer(this@WatermarkFragment, this, basePaintColorList, usedColorList, selectColor)
        }.show(this)
    }
}
