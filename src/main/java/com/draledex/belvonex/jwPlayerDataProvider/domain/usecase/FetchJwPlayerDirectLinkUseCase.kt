/*
 * Forwards audio, stream and video URL requests straight to the injected direct-link repository
 * without adding logic, so errors and scheduling come from the repository's Singles.
 */
package com.draledex.belvonex.jwPlayerDataProvider.domain.usecase

import com.draledex.belvonex.jwPlayerDataProvider.domain.repo.JwPlayerDirectLinkRepository
import io.reactivex.Single

class FetchJwPlayerDirectLinkUseCase(private val repository: JwPlayerDirectLinkRepository) {

    fun fetchJwpAudioUrl(resourceId: String): Single<String>{
        return repository.getAudioUrl(resourceId)
    }

    fun fetchJwpStreamUrl(resourceId: String): Single<String>{
        return repository.getStreamUrl(resourceId)
    }

    /**
     * The height argument is handed on as the repository's width parameter.
     */
    fun fetchJwpVideoUrl(resourceId: String, height: Int): Single<String>{
        return repository.getVideoUrl(resourceId,height)
    }

}
