/*
 * Builds the tab's single version row by inflating a mine_item binding into mineList and filling
 * it from the package manager.
 */
package com.garnetor.photocountscantreasure.module.mine

import android.os.Bundle
import android.view.View
import com.garnetor.photocountscantreasure.databinding.FragmentMineBinding
import com.garnetor.photocountscantreasure.databinding.MineItemBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Tab 2: the app's own page, with a row for its version. */
class MineFragment : MYBaseFragment<FragmentMineBinding, MYBaseViewModel>() {

    override val viewModel: MYBaseViewModel by viewModel()

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // Passing true as attachToParent adds the row to mineList at once, and run gives its
        // binding as the receiver.
        MineItemBinding.inflate(layoutInflater, binding.mineList, true).run {
            title = "版本"
            // Flags 0 asks for no extra package details; versionName comes from the app's own
            // installed package.
            detail = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
            // Applies title and detail to the row now rather than on the next frame.
            executePendingBindings()
        }
    }
}
