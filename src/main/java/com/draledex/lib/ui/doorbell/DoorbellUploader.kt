/*
 * Uploads one log file as a multipart POST and reports the outcome through a Listener. Each call
 * creates a network client and posts to baseUrl plus the application's upload path, with the API
 * key as a query parameter. The integer list in the response is passed to onSuccess.
 */
package com.draledex.lib.ui.doorbell

import android.util.Log
import com.draledex.module_network.createNetworkClient
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DoorbellUploader(id: String, private val apiKey: String) {
    private val baseUrl = com.draledex.lib.utils.ConstConfig.doorbellApiUrl
    private val endPoint = "applications/$id/upload"

    public var listener: Listener? = null

    interface Listener {
        fun onSuccess(ids: List<Int>)
        fun onError()
    }

    fun uploadFile(file: File) {
        val uploadService: UploadLogApi = createNetworkClient(baseUrl, false).create(UploadLogApi::class.java)

        // create RequestBody instance from file
        val requestFile = file.asRequestBody("text/plain".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        val call = uploadService.upload(baseUrl + endPoint, body, apiKey, "Doorbell Android SDK")

        // A null listener drops the result; non-2xx responses reach onError just as network
        // failures do.
        call.enqueue(object : Callback<List<Int>> {
            override fun onFailure(call: Call<List<Int>>, t: Throwable) {
                Log.e("DoorbellUploader", "Upload error:${t.message}")
                listener?.onError()
            }

            override fun onResponse(call: Call<List<Int>>, response: Response<List<Int>>) {
                if (response.isSuccessful) {
                    Log.v("DoorbellUploader", "Upload success")
                    listener?.onSuccess(response.body()!!)
                } else {
                    Log.v("DoorbellUploader", "Upload failed. ERROR -> ${response.raw()}")
                    listener?.onError()
                }
            }
        })
    }
}
