/*
 * Hosts the crop page. It binds its view model and itself to the layout, and it keeps the text
 * view and selection controller that the OCR and long-press handlers read and fill in.
 * CropImageNavigator opens the page in a container and passes the image path as an argument.
 */
package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.util.PageStarter
import com.garnetor.photocountscantreasure.databinding.FragmentCropImageBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import logging.AppLog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.textselect.TextSelectionController

/**
 * 裁剪图片
 */
class CropImageFragment : MYBaseFragment<FragmentCropImageBinding, CropImageViewModel>() {

    /**
     * Stays null until a successful OCR result creates it. Until then, the long-press handler
     * consumes the press and does nothing.
     */
    var selectionHelper: TextSelectionController? = null

    /**
     * Set from the binding in onActivityCreated; OcrResultCallback writes the recognized text into
     * it and attaches its listeners.
     */
    var selectTextView: TextView? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this

        topBar?.setTitle("")

        AppLog.e("图片==" + viewModel.imagePath)


        // Captured after the binding is set up, so handlers created later can reach the page's
        // text view through this fragment.
        selectTextView = binding.tvSelect
    }

    override val viewModel by viewModel<CropImageViewModel>()

    override fun usesCustomTopBar() = false

    object CropImageNavigator {
        /**
         * The path goes under "IMAGE_PATH", the same key CropImageViewModel.loadArguments reads,
         * so both must change together.
         */
        fun start(fragment: ExtractionFragment, path: String) {
            val starter = PageStarter(fragment)
            starter.put("IMAGE_PATH", path)
            PageStarter.startInContainer(starter, CropImageFragment::class.java)
        }
    }
}
