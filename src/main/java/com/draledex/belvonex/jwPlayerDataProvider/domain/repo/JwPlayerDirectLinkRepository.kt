/*
 * Resolves a resource id into audio, stream or width-sized video URLs, each as an RxJava Single.
 */
package com.draledex.belvonex.jwPlayerDataProvider.domain.repo

import io.reactivex.Single

interface JwPlayerDirectLinkRepository {
    fun getAudioUrl(resourceId: String): Single<String>
    fun getStreamUrl(resourceId: String): Single<String>
    fun getVideoUrl(resourceId: String, width:Int): Single<String>
}
