package callbacks

import toast.ToastUtil

/** Tells the user, on the main thread, that the photo was saved to the gallery. */
class ScanResultRunnable : Runnable {
    override fun run() {
        ToastUtil.show("照片文件已保存至相册")
    }
}
