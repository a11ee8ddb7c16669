package com.draledex.module_presentation_base.livedata

data class Error(val message: String?)
