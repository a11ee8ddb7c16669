package com.draledex.module_presentation_base.livedata

enum class DefaultDataStatus : DataStatus {
    SUCCESS,
    LOADING,
    ERROR
}
