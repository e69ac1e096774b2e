/*
 * Copies a picked file into the app sandbox and reports the copy's path keyed by the source path,
 * so the picker can attach the copy to the matching item.
 */
package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

class SandboxPathResolver: UriToFileTransformEngine {

    override fun onUriToFileAsyncTransform(context: Context, srcPath: String, mineType: String, call: OnKeyValueResultCallbackListener) {
        // The copy runs synchronously on whichever thread calls this method.
        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}
