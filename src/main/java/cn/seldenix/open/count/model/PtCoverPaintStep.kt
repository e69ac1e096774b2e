/*
 * Records one painting step as a Path, a width that defaults to 0f, and a PtCoverPaintAction.
 */
package cn.seldenix.open.count.model

import android.graphics.Path
import java.io.Serializable

data class PtCoverPaintStep(
    val path: Path = Path(),
    val width: Float = 0f,
    val action: PtCoverPaintAction
): Serializable
