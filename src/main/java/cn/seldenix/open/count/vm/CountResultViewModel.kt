/*
 * Turns an image into a list of rectangles through the repository and publishes them in results.
 * distinguish shows a shared loading dialog on the main thread. When no link is given, it then
 * uploads the file on the IO dispatcher: it gets a voucher and tries COS before OSS. With a link
 * in hand it calls repository.distinguish and maps each returned IRect to a RectF, and every exit
 * path ends in dismissDialog.
 */
package cn.seldenix.open.count.vm

import android.app.Activity
import android.graphics.RectF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seldenix.open.count.activity.LoadingDialog
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Res
import cn.seldenix.open.count.net.DataRepository
import cn.seldenix.open.count.toRectF
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountResultViewModel : ViewModel() {

    /**
     * Starts as an empty list, never null, and is reset to an empty list when the request fails.
     */
    val results: MutableLiveData<ArrayList<RectF>> = MutableLiveData<ArrayList<RectF>>(arrayListOf())

    var points: ArrayList<RectF>? = null
    var removedPoints: ArrayList<RectF>? = null
    var handledPoints: ArrayList<RectF>? = null

    private val repository = DataRepository()

    private var loadingDialog: LoadingDialog? = null

    fun dismissDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing)
            loadingDialog?.dismiss()

        // Cleared so the next distinguish call builds a fresh dialog for the activity it is given.
        loadingDialog = null
    }

    fun distinguish(
        activity: Activity,
        filePath: String,
        fileLink: String,
        modeType: Int,
        mainBody: IRect,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            if (loadingDialog == null)
                loadingDialog = LoadingDialog(activity)
            loadingDialog?.show()

            var fileUrl = fileLink
            // Without a link, upload the file first: try COS, fall back to OSS
            withContext(Dispatchers.IO) {
                if (fileUrl.isEmpty()) {
                    // The MD5 and byte size go with the voucher request, and the MD5 is passed
                    // again to the upload calls.
                    val md5 = repository.calculateMD5(File(filePath))
                    val fileSize = File(filePath).length()

                    val uploadRes = repository.uploadVoucher(activity, modeType, md5, fileSize)
                    if (uploadRes is Res.succ) {

                        val cos = uploadRes.data.cos
                        if (repository.uploadToCOS(cos, filePath, md5)) {
                            fileUrl = cos!!.file_link
                        } else {
                            // Reached only when the COS upload returns false; if OSS also fails,
                            // fileUrl becomes empty.
                            val oss = uploadRes.data.oss
                            fileUrl = if (repository.uploadToOSS(oss, filePath, md5))
                                oss!!.file_link
                            else
                                ""
                        }
                    }
                }
            }
            // Empty here means the voucher request or both uploads failed, so results keeps its
            // previous value.
            if (fileUrl.isEmpty()) {
                dismissDialog()
                return@launch
            }

            val result = repository.distinguish(activity, fileUrl, modeType, mainBody)
            if (result is Res.succ) {
                val data = ArrayList<RectF>()
                result.data.forEach {
                    data.add(it.toRectF())
                }
                results.value = data
            } else if (result is Res.fail) {
                results.value = arrayListOf()
            }

            dismissDialog()
        }
    }

}
