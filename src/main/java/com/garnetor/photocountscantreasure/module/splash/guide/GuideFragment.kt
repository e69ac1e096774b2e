/*
 * Binds the guide layout to this page and its Koin view model, with the view's lifecycle as owner.
 */
package com.garnetor.photocountscantreasure.module.splash.guide

import android.os.Bundle
import android.view.View
import com.garnetor.photocountscantreasure.databinding.FragmentGuideBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The guide page: fragment_guide's view pager, with the page and its view model bound. */
class GuideFragment : MYBaseFragment<FragmentGuideBinding, GuideViewModel>() {

    override val viewModel: GuideViewModel by viewModel()

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // Lets the layout call into the page, for example from click expressions.
        binding.page = this
        binding.viewModel = viewModel
        // Needed for LiveData in the layout to update the views, and tied to the view's lifecycle,
        // not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
