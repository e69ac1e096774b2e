/*
 * Shows one chosen image cut into a grid of equal pieces in a swipeable banner, and saves those
 * pieces to the app album. When the view model's image list arrives, the first image is decoded
 * and split by the grid chosen through partitionIndex, and the pieces go into bitmapPieces. A
 * second observer on bitmapPieces updates the save button count and rebuilds the banner. The save
 * button runs the piece-saving extension on the IO dispatcher, then shows a success or failure
 * toast back on the lifecycle scope. Login and VIP result observers are added to the fragment
 * lifecycle when the activity is created.
 */
package com.garnetor.photocountscantreasure.module.home_page.partition

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.garnetor.photocountscantreasure.BR
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.databinding.FragmentPartitionPreviewBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import com.youth.banner.transformer.ScaleInTransformer
import indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class PartitionPreviewFragment :
    MYBaseFragment<FragmentPartitionPreviewBinding, PartitionPreviewViewModel>() {

    override val viewModel: PartitionPreviewViewModel by viewModel()

    override fun isSwipeBackEnabled() = false

    /**
     * Created on first access, which happens when it is added as a lifecycle observer in
     * onActivityCreated, so requireActivity() has an attached activity by then.
     */
    val loginObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(
            this@PartitionPreviewFragment.requireActivity()
                .activityResultRegistry
        )
    }
    val vipObserver by lazy {
        AhzyVipFragment.VipResultLauncherLifecycleObserver(
            this@PartitionPreviewFragment.requireActivity()
                .activityResultRegistry
        )
    }


    // 将传递的整页图片分割
    private fun splitBitmap(
        original: Bitmap,
        rows: Int,
        columns: Int,
    ): List<Bitmap> {
        // Integer division drops any remainder: a 1001 px wide image split into 2 columns gives
        // 500 px pieces, and the last pixel column is never used.
        val width = original.width / columns
        val height = original.height / rows
        // Pieces are laid out row by row; for 2 rows by 2 columns, index 3 gives column 3 % 2 = 1
        // and row 3 / 2 = 1, so x = width and y = height, the bottom-right piece.
        val bitmaps = Array(rows * columns) { index ->
            val x = index % columns * width
            val y = index / columns * height
            Bitmap.createBitmap(
                original, x, y, width, height
            )
        }
        return bitmaps.toMutableList()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this

        topBar?.setTitle("")
        StatusBarUtil.setTranslucentStatus(this@PartitionPreviewFragment.activity)
        StatusBarUtil.setStatusBarLightMode(this@PartitionPreviewFragment.activity)
        lifecycle.addObserver(loginObserver)
        lifecycle.addObserver(vipObserver)
        // 初始页数据添加
        viewModel.imageBeans.observe(viewLifecycleOwner) {
            // 按照选择的分割方式将bitmap进行分割
            when (viewModel.partitionIndex.value) {
                // Only the first image is split, and the grid comes from partitionIndex as it is
                // when the images arrive: 0 gives 1 row by 2 columns, 1 gives 2 by 1, 2 gives 2 by
                // 2, 3 gives 3 by 3, and any other value, null included, falls back to 1 by 2.
                INITIAL_FLAG -> viewModel.bitmapPieces.value =
                    splitBitmap(
                        BitmapFactory.decodeFile(viewModel.imageBeans.value!![0].path),
                        1, 2
                    )

                1 -> viewModel.bitmapPieces.value =
                    splitBitmap(BitmapFactory.decodeFile(viewModel.imageBeans.value!![0].path), 2, 1)

                2 -> viewModel.bitmapPieces.value =
                    splitBitmap(BitmapFactory.decodeFile(viewModel.imageBeans.value!![0].path), 2, 2)

                3 -> viewModel.bitmapPieces.value =
                    splitBitmap(BitmapFactory.decodeFile(viewModel.imageBeans.value!![0].path), 3, 3)

                else -> viewModel.bitmapPieces.value =
                    splitBitmap(BitmapFactory.decodeFile(viewModel.imageBeans.value!![0].path), 1, 2)
            }
            AppLog.d("分割图片长度===${viewModel.bitmapPieces.value!!.size}")
        }

        // 保存按钮数据更新观察
        viewModel.bitmapPieces.observe(viewLifecycleOwner) {
            // Shows the number of pieces a save would write.
            binding.saveBtn.text = "保存(${it.size})"

            // 分割后图片数据添加
            val adapter = object : CommonAdapter<Bitmap>(
                BR.viewModel,
                diffCallback = ListHelper.getSimpleItemCallback(),
                listener = null
            ) {
                override fun getLayoutId(): Int = R.layout.banner_item
            }
            // A new adapter and a fresh copy of the piece list are built on every emission and
            // handed to the banner, so each new split replaces what the banner showed before.
            val bitmapList = mutableListOf<Bitmap>().apply {
                viewModel.bitmapPieces.value!!.forEach {
                    this.add(it)
                }
            }
            adapter.submitList(bitmapList)
            // banner使用
            val indicator = CircleIndicator(requireContext())
            indicator.setOrientation(0)
            indicator.setGravity(Gravity.NO_GRAVITY)
            indicator.setMargins(2f)
            // 设置指示器背景颜色
            indicator.setBackgroundColor(requireActivity().getColor(R.color.black_black1E))
            binding.banner.viewPager2.apply {
                setPageTransformer(ScaleInTransformer())
            }
            binding.banner.run {
                // Auto play is off, so pieces change only when the user swipes.
                setAutoPlay(false)
                this.setIndicator(indicator)
                setAdapter(adapter)
            }
        }
    }

    /** The save button: each piece into the album (off the main thread), then a toast of how it went. */
    fun onClickSave() {
        lifecycleScope.launch {
            try {
                // Saving runs on the IO dispatcher; an exception from any piece lands in the
                // catch, and pieces saved before it are not removed.
                withContext(Dispatchers.IO) { saveBitmapsCoroutine() }
                saveSuccessCoroutine()
            } catch (e: Exception) {
                AppLog.e("分割图片保存失败: $e")
                saveFailureCoroutine()
            }
        }
    }

    companion object {
        /**
         * Same value as partitionIndex's default in the view model, so an index that was never
         * changed picks the 1 by 2 split.
         */
        const val INITIAL_FLAG = 0
    }
}
