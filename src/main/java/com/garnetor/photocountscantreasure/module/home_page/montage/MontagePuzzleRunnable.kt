/*
 * Rebuilds the montage template for one PuzzleBean inside the fragment's editPuzzleCont container.
 * It copies the bean's width and height into the view model, clears the old template and inflates
 * a new container into puzzleContainerView. Then it sizes the PuzzleView and the flPuzzle frame by
 * converting those dp values to pixels, and attaches the container. The path coordinates are
 * applied last, once the view is in the hierarchy.
 */
package com.garnetor.photocountscantreasure.module.home_page.montage

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.bean.ImageBean
import com.garnetor.photocountscantreasure.data.bean.montage.PuzzleBean
import com.garnetor.photocountscantreasure.view.PuzzleView
import util.DensityUtils

/**
 * 拼图布局任务
 */
class MontagePuzzleRunnable(
    /**
     * 视图
     */
    val fragment: MontageFragment,
    /**
     * 拼图信息
     */
    val puzzleBean: PuzzleBean
) : Runnable {
    /**
     * The bean's width, height and coordinates must be non-null, or the !! operators throw.
     */
    override fun run() {
        //重设尺寸
        fragment.viewModel.puzzleWidth.value = puzzleBean.width!!
        fragment.viewModel.puzzleHeight.value = puzzleBean.height!!

        //移除原模板
        fragment.binding.editPuzzleCont.removeAllViews()
        //重设模板
        fragment.puzzleContainerView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.view_puzzle_container, null)
        // The PuzzleView keeps its own ArrayList copy of the view model's images, so later changes
        // to that list do not reach it. A null image list leaves the copy empty and imageCount at
        // 0.
        fragment.puzzleContainerView?.findViewById<PuzzleView>(R.id.vCutOutPuzzle)?.run {
            val imageBeans = fragment.viewModel.images.value
            val puzzleWidth = fragment.viewModel.puzzleWidth.value!!
            val puzzleHeight = fragment.viewModel.puzzleHeight.value!!
            viewWidth = dp2px(puzzleWidth.toFloat())
            viewHeight = dp2px(puzzleHeight.toFloat())
            val list = ArrayList<ImageBean>()
            imageList = list
            if (imageBeans != null) {
                list.addAll(imageBeans)
            }
            imageCount = imageList.size
        }
        //设置尺寸
        fragment.puzzleContainerView?.findViewById<FrameLayout>(R.id.flPuzzle)?.layoutParams = RelativeLayout.LayoutParams(
            DensityUtils.dp2px(
                fragment.requireContext(),
                fragment.viewModel.puzzleWidth.value!!
            ), DensityUtils.dp2px(
                fragment.requireContext(),
                fragment.viewModel.puzzleHeight.value!!
            )
        )
        // The container is attached only after the PuzzleView and its frame have both been sized.
        fragment.binding.editPuzzleCont.addView(fragment.puzzleContainerView)
        //设置布局
        fragment.puzzleContainerView?.findViewById<PuzzleView>(R.id.vCutOutPuzzle)?.run {
            // For the default template this passes two rectangles, one for each image slot.
            setPathCoordinate(puzzleBean.coordinates!!)
        }
    }

}
