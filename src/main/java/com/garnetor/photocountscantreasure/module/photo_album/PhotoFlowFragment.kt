package com.garnetor.photocountscantreasure.module.photo_album

import android.os.Bundle
import androidx.room.s_2
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.databinding.FragmentPhotoFlowBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhotoFlowFragment : MYBaseFragment<FragmentPhotoFlowBinding, PhotoFlowViewModel>() {

    override val viewModel by viewModel<PhotoFlowViewModel> { parametersOf(arguments) }

    override fun isLazyLoad() = false

    /**
     * The view model is built from this fragment's arguments, so the pager's items and start
     * position come from the launching intent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mDatabind.viewModel = viewModel
        mDatabind.page = this
        mDatabind.lifecycleOwner = viewLifecycleOwner

        mTopBar?.o("")

        mDatabind.viewPager2.adapter =
            (object :
                CommonAdapter<PhotoAlbumItem>(
                    BR_model = 22,
                    BR_click = 16,
                    diffCallback = ListHelper.getSimpleItemCallback(),
                    adapterCallback = s_2()
                ) {
                override fun getLayoutId() = R.layout.i_photo_flow
            }).apply {
                // The items are submitted once and come from the list the view model fills in its
                // init.
                submitList(viewModel.items)
            }

        mDatabind.viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Opens straight on the tapped item without a scroll animation. position is null only when
        // there is no arguments bundle.
        viewModel.position?.run {
            mDatabind.viewPager2.setCurrentItem(this, false)
        }
    }
}
