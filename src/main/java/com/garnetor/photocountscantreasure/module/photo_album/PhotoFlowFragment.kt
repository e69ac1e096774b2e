package com.garnetor.photocountscantreasure.module.photo_album

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.garnetor.photocountscantreasure.BR
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.databinding.FragmentPhotoFlowBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class PhotoFlowFragment : MYBaseFragment<FragmentPhotoFlowBinding, PhotoFlowViewModel>() {

    override val viewModel by viewModel<PhotoFlowViewModel> { parametersOf(arguments) }

    override fun isLazyLoad() = false

    /**
     * The view model is built from this fragment's arguments, so the pager's items and start
     * position come from the launching intent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("")

        binding.viewPager2.adapter =
            (object :
                CommonAdapter<PhotoAlbumItem>(
                    BR_model = BR.viewModel,
                    BR_click = BR.onItemClickListener,
                    diffCallback = ListHelper.getSimpleItemCallback(),
                    listener = null
                ) {
                override fun getLayoutId() = R.layout.item_photo_flow
            }).apply {
                // A copy of the list the view model fills in its init: refresh() changes that list
                // and submits it again, and the pager learns the change from the diff.
                submitList(ArrayList(viewModel.items))
            }

        binding.viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Opens straight on the tapped item without a scroll animation. position is null only when
        // there is no arguments bundle.
        viewModel.position?.run {
            binding.viewPager2.setCurrentItem(this, false)
        }
    }

    /** After a photo was deleted: the pager drops its page, and the page closes once none is left. */
    fun refresh(file: File) {
        viewModel.items.removeAll { File(it.filePath) == file }
        if (viewModel.items.isEmpty()) {
            onClickBack()
        } else {
            @Suppress("UNCHECKED_CAST")
            (binding.viewPager2.adapter as CommonAdapter<PhotoAlbumItem>).submitList(ArrayList(viewModel.items))
        }
    }
}
