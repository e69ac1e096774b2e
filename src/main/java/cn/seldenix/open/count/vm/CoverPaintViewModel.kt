/*
 * Holds paint step lists: currSteps starts as a copy of PtMainBodyActivity.stepList, and
 * revokeSteps starts empty.
 */
package cn.seldenix.open.count.vm

import androidx.lifecycle.ViewModel
import cn.seldenix.open.count.activity.PtMainBodyActivity
import cn.seldenix.open.count.model.PtCoverPaintStep

class CoverPaintViewModel : ViewModel() {

    val currSteps: ArrayList<PtCoverPaintStep> = ArrayList(PtMainBodyActivity.stepList)
    val revokeSteps: ArrayList<PtCoverPaintStep> = ArrayList()

}
