package com.garnetor.photocountscantreasure.module.home_page

import android.os.Bundle
import android.view.View
import com.garnetor.photocountscantreasure.databinding.FragmentHomePageBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel
import com.garnetor.photocountscantreasure.util.AdSuccessAction
import com.welsalia.common.topon.TopOnLoadCallback
import com.welsalia.common.topon.TopOnShowCallback
import com.welsalia.common.util.AhzyUtil
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import event.ChangeTabEvent
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tab 0: one entry per job. Photo count, text extraction and the cumulative result pass the gate
 * first.
 */
class HomePageFragment : MYBaseFragment<FragmentHomePageBinding, MYBaseViewModel>() {

    override val viewModel: MYBaseViewModel by viewModel()

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        binding.entryPhotoCount.setOnClickListener { gate(NavigateToPhotoCountSearch(this)) }
        binding.entryExtraction.setOnClickListener { gate(NavigateToExtractionOnConfirm(this)) }
        binding.entryMontage.setOnClickListener { RequestStoragePermissionForMontage(this).invoke() }
        binding.entryPartition.setOnClickListener { RequestStoragePermissionForPartition(this).invoke() }
        binding.entryWatermark.setOnClickListener { RequestStoragePermissionForWatermark(this).invoke() }
        binding.entryMeasurement.setOnClickListener { OpenMeasurementAction(this).invoke() }
        binding.entryCumulativeResult.setOnClickListener { gate(HomePageConfirmHandler(this)) }
    }

    /**
     * The gate before a job: as on a tab change, the interstitial ad when ads are on, then yes.
     */
    fun gate(callback: (Boolean) -> Unit) {
        val successAction = AdSuccessAction("all_inter") { callback(true) }
        if (AhzyUtil.isAdEnabled("all_inter")) {
            InterstitialAdHelper.show(
                requireActivity(),
                "your_topon_placement_id",
                5000L,
                TopOnLoadCallback(null, null, successAction),
                TopOnShowCallback(null, successAction)
            )
        } else {
            successAction.invoke()
        }
    }

    /** The results are kept in the album: shows the album tab. */
    fun displayCumulativeResult() {
        EventBus.getDefault().post(ChangeTabEvent(1))
    }
}
