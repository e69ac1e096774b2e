package com.garnetor.photocountscantreasure

import android.os.Bundle
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageViewModel
import com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionViewModel
import com.garnetor.photocountscantreasure.module.home_page.montage.MontageViewModel
import com.garnetor.photocountscantreasure.module.home_page.partition.CroppingViewModel
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewViewModel
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionViewModel
import com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkViewModel
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabViewModel
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumTabViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every view model that a page asks Koin for. A view model that takes the page's arguments is
 * declared as viewModel { (bundle: Bundle) -> X(androidApplication(), bundle) }.
 */
val appModule = module {
    viewModel { HomeTabViewModel(androidApplication()) }
    // The home and mine pages, which need nothing beyond the base view model.
    viewModel { MYBaseViewModel(androidApplication()) }
    viewModel { ExtractionViewModel(androidApplication()) }
    viewModel { CropImageViewModel(androidApplication()) }
    viewModel { PhotoAlbumTabViewModel(androidApplication()) }
    viewModel { (bundle: Bundle) -> MontageViewModel(androidApplication(), bundle) }
    viewModel { (bundle: Bundle) -> PartitionViewModel(androidApplication(), bundle) }
    viewModel { PartitionPreviewViewModel(androidApplication()) }
    viewModel { CroppingViewModel(androidApplication()) }
    viewModel { (bundle: Bundle) -> WatermarkViewModel(androidApplication(), bundle) }
}
