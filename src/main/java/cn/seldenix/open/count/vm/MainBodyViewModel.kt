/*
 * Uploads a local file and asks the repository to find a main-body rectangle in it, publishing the
 * result through the mainBody LiveData. A call hashes the file, gets an upload voucher, tries COS
 * and then OSS, keeps the uploaded link in fileLink, and then queries the repository with that
 * link. A failed voucher, failed uploads or a failed lookup post a default IRect instead of an
 * error.
 */
package cn.seldenix.open.count.vm

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.PtCoverPaintStep
import cn.seldenix.open.count.model.Res
import cn.seldenix.open.count.net.DataRepository
import cn.seldenix.open.count.util.Logger

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainBodyViewModel : ViewModel() {

    val mainBody: MutableLiveData<IRect> = MutableLiveData()
    /**
     * Set during each call that gets a voucher: the link of the upload that worked, or empty when
     * both uploads failed.
     */
    var fileLink: String = ""

    private val repository = DataRepository()
    val stepList = ArrayList<PtCoverPaintStep>()
    var mainBox = IRect()

    fun mainBody(activity: Activity, modeType: Int, filePath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The MD5 and byte length go into the voucher request, and the MD5 is passed again to
            // whichever upload runs.
            val md5 = repository.calculateMD5(File(filePath))
            val size = File(filePath).length()
            val uploadVoucher =
                repository.uploadVoucher(activity, modeType, md5, size)
            if (uploadVoucher !is Res.succ) {
                mainBody.postValue(IRect())
                return@launch
            }
            // Try COS first, fall back to OSS
            var uploadOK = repository.uploadToCOS(uploadVoucher.data.cos, filePath, md5)
            if (uploadOK) {
                fileLink = uploadVoucher.data.cos!!.file_link
            } else {
                uploadOK = repository.uploadToOSS(uploadVoucher.data.oss, filePath, md5)
                if (uploadOK) {
                    fileLink = uploadVoucher.data.oss!!.file_link
                } else {
                    fileLink = ""
                }
            }
            // An empty link here means neither COS nor OSS accepted the file.
            if (fileLink.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    val mainBody = repository.mainBody(activity, fileLink)
                    if (mainBody is Res.succ) {
                        // The qualifier is needed because the local val mainBody shadows the
                        // LiveData property.
                        this@MainBodyViewModel.mainBody.postValue(mainBody.data)
                    } else if (mainBody is Res.fail) {
                        this@MainBodyViewModel.mainBody.postValue(
                            IRect()
                        )
                    }
                }
            } else {
                Logger.e("识别主体：文件上传失败")
                this@MainBodyViewModel.mainBody.postValue(
                    IRect()
                )
            }
        }
    }
}
