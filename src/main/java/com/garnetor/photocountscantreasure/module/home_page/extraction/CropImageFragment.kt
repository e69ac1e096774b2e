package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.util.IntentStarter
import com.garnetor.photocountscantreasure.databinding.FragmentCropImageBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import logging.AppLog
import org.koin.android.viewmodel.ext.android.viewModel
import app.textselect.TextSelectionController

/**
 * 裁剪图片
 */
class CropImageFragment : MYBaseFragment<FragmentCropImageBinding, CropImageViewModel>() {

    /**
     * Null until OcrResultCallback builds it after a successful recognition, so a long press on
     * the text does nothing before then.
     */
    var selectionHelper: TextSelectionController? = null

    var selectTextView: TextView? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewDataBinding.viewModel = viewModel
        mViewDataBinding.page = this
        mViewDataBinding.lifecycleOwner = this

        mTopBar?.o("")

        AppLog.e("图片==" + viewModel.imagePath)


        // Kept as a field so the OCR callback and the long-press listener can reach the text view.
        selectTextView = mViewDataBinding.tvSelect
    }

    override val viewModel by viewModel<CropImageViewModel>()

    override fun usesCustomTopBar() = false

    object CropImageNavigator {
        /**
         * The path goes under "IMAGE_PATH", the same key CropImageViewModel.readArguments reads,
         * so both must change together.
         */
        fun start(any: ExtractionFragment, path: String) {
            val starter = IntentStarter(any)
            starter.putExtra("IMAGE_PATH", path)
            starter.startFragment(CropImageFragment::class.java)
        }
    }
}
