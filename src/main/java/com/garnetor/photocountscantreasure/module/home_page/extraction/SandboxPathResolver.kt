package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.content.Context
import engine.PathTransformEngine
import picker.PathResultCallback
import sandbox.SandboxFileUtil

class SandboxPathResolver: PathTransformEngine {

    override fun resolvePath(context: Context, srcPath: String, mineType: String, call: PathResultCallback) {
        // Reports the original path together with the sandbox copy made for it.
        call.onResult(srcPath, SandboxFileUtil.copyToSandbox(context, srcPath, mineType))
    }
}
