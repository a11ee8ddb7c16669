/*
 * Turns an audio request into a playable result: fetchResource asks the shared use case for the
 * resource by id, and getResourceResult takes the first audio source's URL. Audio results do not
 * use a poster from the resource; they get a fixed one drawn from an app drawable. The nested
 * helper writes that drawable as a PNG under the app's external files directory when the file is
 * missing, and otherwise reuses the existing file, returning its path as a file URL.
 */
package com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.requester

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.draledex.belvonex.R
import com.draledex.belvonex.jwPlayerDataProvider.domain.JwpResource
import com.draledex.belvonex.jwPlayerDataProvider.domain.usecase.FetchJwPlayerResourceUseCase
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerAudioResourceRequest
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerAudioResourceResult
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.jwpResource.entities.JwPlayerResourceResult

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream

class JwPlayerAudioResourceRequester(
    override val resourceRequest: JwPlayerAudioResourceRequest,
    private val fetchJwPlayerResourceUseCase: FetchJwPlayerResourceUseCase,
    private val context: Context
): JwPlayerResourceRequester<JwPlayerAudioResourceRequest> {

    override fun fetchResource(): Single<JwpResource> {
        return fetchJwPlayerResourceUseCase.fetch(resourceRequest.resourceId)
    }

    override fun getResourceResult(jwpResource: JwpResource): JwPlayerResourceResult? {
        // A resource without an audio source yields null, which the provider reports as not found.
        val audioSource = jwpResource.audioSources.firstOrNull() ?: return null
        // A new helper is built on every call and holds no cached state, so the file system check
        // alone decides whether the poster must be written.
        val audioPosterUrl = AudioPosterHelper(context).audioPosterUrl
        return JwPlayerAudioResourceResult(
            resourceId = resourceRequest.resourceId,
            resourceUrl = audioSource.url,
            posterUrl = audioPosterUrl
        )
    }

    private class AudioPosterHelper(private val context: Context) {
        private val audioPosterDirectory = "${context.getExternalFilesDir(null)}/temp/"
        private val audiPosterFileName = "jwplayer_audio_poster.png"
        private val audioPosterDrawableId: Int = R.drawable.jwplayer_audio_poster

        /**
         * Returns a file URL for the poster, writing the PNG first only when no file exists at the
         * expected path; for example the first call writes it and later calls just build the URL.
         */
        val audioPosterUrl: String
            get() {
                var audioPosterFile = File(audioPosterDirectory, audiPosterFileName)

                if (!audioPosterFile.exists()) {
                    audioPosterFile = convertAudioDrawableToFile()
                }

                return "file:///${audioPosterFile.path}"
            }

        /**
         * Creates the temp directory if needed, then decodes the drawable into a bitmap and saves
         * it as PNG; PNG is lossless, so the quality value 100 does not change the output.
         */
        private fun convertAudioDrawableToFile(): File {
            val directoryFile = File(audioPosterDirectory)
            if (!directoryFile.exists()) {
                directoryFile.mkdirs()
            }

            val destinationFile = File(audioPosterDirectory, audiPosterFileName)
            val fileOutputStream = FileOutputStream(destinationFile)
            BitmapFactory.decodeResource(context.resources, audioPosterDrawableId)
                .compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)

            fileOutputStream.flush()
            fileOutputStream.close()

            return destinationFile
        }
    }
}
