/*
 * Holds the montage screen state as LiveData. This covers the image list from the bundle, a
 * loading flag that starts true, the current puzzle, and its width and height in dp. Width and
 * height start at DEFAULT_VALUE (0) until MontagePuzzleRunnable copies in a puzzle's size.
 * defaultPuzzle stacks two rectangles spanning x from 5 to 340. The first runs y from 5 to 237.5
 * and the second from 241.5 to 475, leaving a 4-unit gap between them.
 */
package com.garnetor.photocountscantreasure.module.home_page.montage

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.garnetor.photocountscantreasure.data.bean.ImageBean
import com.garnetor.photocountscantreasure.data.bean.montage.Coordinates
import com.garnetor.photocountscantreasure.data.bean.montage.ImageItem
import com.garnetor.photocountscantreasure.data.bean.montage.PuzzleBean
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel

class MontageViewModel(
    app: Application,
    bundle: Bundle
) : MYBaseViewModel(app) {
    /**
     * 图片列表
     */
    val images = MutableLiveData<List<ImageBean>>()

    /**
     * 加载状态
     */
    val loading = MutableLiveData(true)

    /**
     * 拼图信息
     */
    val puzzle = MutableLiveData<PuzzleBean>()

    /**
     * 拼图实际宽度
     */
    val puzzleWidth = MutableLiveData(MontageFragment.DEFAULT_VALUE)

    /**
     * 拼图实际高度
     */
    val puzzleHeight = MutableLiveData(MontageFragment.DEFAULT_VALUE)

    /**
     * 默认拼图布局
     */
    val defaultPuzzle: PuzzleBean = PuzzleBean(0, 345, 480, arrayListOf(
        ImageItem(arrayListOf(Coordinates(5F, 5F), Coordinates(340F, 5F), Coordinates(340F, 237.5F), Coordinates(5F, 237.5F))),
        ImageItem(arrayListOf(Coordinates(5F, 241.5F), Coordinates(340F, 241.5F), Coordinates(340F, 475F), Coordinates(5F, 475F)))
    ), 2)

    init {
        // The list is read under the INTENT_PUZZLE_IMAGEBEAN_LIST key. If the key is missing, the
        // cast of null to the non-null List type throws.
        images.value = bundle.getParcelableArrayList<ImageBean>("INTENT_PUZZLE_IMAGEBEAN_LIST") as List<ImageBean>
    }
}
