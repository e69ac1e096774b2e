/*
 * Shows the first image passed to the cropping screen inside the crop view, with a fixed 300 by
 * 300 frame. The binding fields are set first. The drawable is then loaded from the image's file
 * path, the crop view is flagged to set its starting position, and the view is redrawn.
 */
package com.garnetor.photocountscantreasure.module.home_page.partition

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.garnetor.photocountscantreasure.databinding.FragmentCroppingBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class CroppingFragment : MYBaseFragment<FragmentCroppingBinding, CroppingViewModel>() {

    override val shouldRetainState: Boolean
        get() = false
    override val viewModel: CroppingViewModel by viewModel()

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        topBar?.setTitle("")
        StatusBarUtil.setTranslucentStatus(activity)
        StatusBarUtil.setStatusBarLightMode(activity)

        // 图片
        val images = viewModel.images.value!!
        val drawable = Drawable.createFromPath(images[0].path)
        val cropimage = binding.cropimage
        cropimage.cropDrawable = drawable
        // 设置裁剪框宽高
        cropimage.frameWidth = 300
        cropimage.frameHeight = 300
        // 设置初始位置
        cropimage.needInitPosition = true
        cropimage.invalidate() // 绘制
    }

}
