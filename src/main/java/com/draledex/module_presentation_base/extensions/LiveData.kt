package com.draledex.module_presentation_base.extensions

import androidx.lifecycle.MutableLiveData
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.livedata.DefaultDataStatus
import com.draledex.module_presentation_base.livedata.Error
import com.draledex.module_presentation_base.livedata.SourceData

/**
 * Post a success data from MutableLiveData of Data.
 * @param data
 * @param sourceData
 */
fun <T> MutableLiveData<Data<T>>.setSuccess(data: T, sourceData: SourceData) =
    postValue(Data(responseType = DefaultDataStatus.SUCCESS, data = data, error = null, source = sourceData))

/**
 * Post a loading state from MutableLiveData of Data, keeping the current data.
 */
fun <T> MutableLiveData<Data<T>>.setLoading() =
    postValue(Data(responseType = DefaultDataStatus.LOADING, data = value?.data))

/**
 * Post an error state from MutableLiveData of Data, keeping the current data.
 * @param error
 * @param sourceData
 */
fun <T> MutableLiveData<Data<T>>.setError(
    error: String? = null,
    sourceData: SourceData = SourceData.SD_UNKNOWN
) {
    // postValue is safe from any thread, but the value reaches observers later; value read here is
    // the last delivered one, so data from a pending post may be lost.
    postValue(
        Data(
            responseType = DefaultDataStatus.ERROR,
            error = Error(error),
            data = value?.data,
            source = sourceData
        )
    )
}


/**
 * Post an error state from MutableLiveData of Data with existing data.
 * @param error the error message
 */
fun <T> MutableLiveData<Data<T>>.setError(
    data: T,
    error: String? = null,
    sourceData: SourceData = SourceData.SD_UNKNOWN
) {
    // Unlike the overload above, the given data replaces whatever the LiveData currently holds.
    postValue(
        Data(
            responseType = DefaultDataStatus.ERROR,
            error = Error(error),
            data = data,
            source = sourceData
        )
    )
}
