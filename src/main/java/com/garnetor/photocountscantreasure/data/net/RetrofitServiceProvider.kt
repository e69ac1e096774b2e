/*
 * Every read of myApi calls genRetrofitClient and create again, returning a new MyApi proxy.
 */
package com.garnetor.photocountscantreasure.data.net

import net.BaseRetrofitServiceProvider

class RetrofitServiceProvider : BaseRetrofitServiceProvider() {
    val myApi: MyApi
        get() = genRetrofitClient().create(MyApi::class.java)
}
