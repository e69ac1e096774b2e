/*
 * Runs the watermark editing screen. It binds WatermarkViewModel, built from the fragment's
 * arguments, to the layout and copies the model's rotation onto the fl view. It also opens the
 * colour picker and saves the result. showColorDialog resets the selection flags on the colour
 * lists and passes them to EditColorDialogInitializer, together with a Ref holding the current
 * colour. The handler set on s writes that colour back and stores it as used. onClickSave draws
 * imgFrame into a bitmap and records it as an album item.
 */
package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.Gravity
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.adapter.AlbumHelper
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintColor
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintDataProvider
import com.garnetor.photocountscantreasure.databinding.FragmentWatermarkBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import com.garnetor.photocountscantreasure.util.BitmapFileUtil
import com.rainy.dialog.bindDialog
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.c.ItemLayoutAdapter
import java.util.Date
import kotlin.jvm.internal.Ref
import listener.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import toast.ToastUtil

class WatermarkFragment : MYBaseFragment<FragmentWatermarkBinding, WatermarkViewModel>() {

    /**
     * The arguments are passed to the view model, whose init needs the image list in them. The
     * fragment must therefore be created with that bundle.
     */
    override val viewModel: WatermarkViewModel by viewModel { parametersOf(arguments) }


    override fun isLazyLoad(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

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

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each Int
        // rotation becomes a float in degrees.
        viewModel.rotation.observe(viewLifecycleOwner) {
            binding.fl.rotation = it.toFloat()
        }
    }

    /**
     * 选择水印颜色的弹窗
     */
    fun showColorDialog() {
        val selectColor = Ref.ObjectRef<String>()
        // The !! throws if selectedColor holds null.
        selectColor.element = viewModel.selectedColor.value!!
        val basePaintColorList = DrawPaintDataProvider.basePaintColorList
        // Clears a selection flag left on a base colour, so that only the used colour set below
        // starts selected.
        basePaintColorList.find { it.select.get() }?.select?.set(false)
        // reversed() puts the stored list's last entry first, and that entry starts selected.
        // first() throws on an empty list.
        val usedColorList = DrawPaintDataProvider.getUsedColorList(requireContext()).reversed()
        usedColorList.first().select.set(true)

        bindDialog {
            E = R.layout.dialog_edit_color_layout
            m(Gravity.BOTTOM)
            o(1f)
            s = {
                viewModel.selectedColor.value = selectColor.element
                DrawPaintDataProvider.addUsedColor(this@WatermarkFragment.requireContext(), selectColor.element)
            }

            D = EditColorDialogInitializer(this@WatermarkFragment, this, basePaintColorList, usedColorList, selectColor)
        }.show(this)
    }

    /** An adapter of colour items that reports taps to listener. */
    fun genAdapter(listener: OnItemClickListener<DrawPaintColor>): CommonAdapter<DrawPaintColor> =
        ItemLayoutAdapter(listener, R.layout.item_color_select_color)

    /** Saves the image as shown, with its watermark, into the app's album. */
    fun onClickSave() {
        val frame = binding.imgFrame
        // The bitmap takes imgFrame's current size. If the frame has not been laid out, the width
        // or height is 0 and createBitmap throws.
        val bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
        frame.draw(Canvas(bitmap))
        val path = BitmapFileUtil.saveBitmap(requireContext(), bitmap)
        // The first argument is the current time in milliseconds.
        PhotoAlbumItem(Date().time, AlbumHelper.currentAlbumId(), path, 2, 0).save()
        ToastUtil.show(this, "图片数据已保存到当前app相册中")
    }
}
