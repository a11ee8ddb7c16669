/*
 * Assembles an UploaderManager from optional parts and fills in defaults for anything not
 * supplied. The setter methods store values and return the builder so calls can be chained. build
 * then creates any missing remote uploader, repository and uploader in dependency order, and wraps
 * the uploader in a DefaultUploaderManager with the listener attached. The network client for the
 * default remote uploader is created when the builder is constructed.
 */
package com.draledex.belvonex.uploaderManager.presentation

import com.draledex.belvonex.uploaderManager.datasource.remote.RemoteDataUploaderImpl
import com.draledex.belvonex.uploaderManager.datasource.remote.UploadFileApi
import com.draledex.module_network.createNetworkClient
import belvonex.loaderManager.LoaderManager
import belvonex.uploaderManager.data.UploaderRepositoryImpl
import belvonex.uploaderManager.data.datasource.RemoteDataUploader
import belvonex.uploaderManager.domain.manager.DefaultUploaderManager
import belvonex.uploaderManager.domain.manager.UploaderManager
import belvonex.uploaderManager.domain.repository.UploaderRepository
import belvonex.uploaderManager.domain.uploader.DefaultUploader
import belvonex.uploaderManager.domain.uploader.Uploader

/**
 * [UploaderManagerBuilder]: champs Property
 * @property apiClient: client API de type UploadFileApi
 * @property repository: Repository de l'UploaderManager
 * @property remoteDataUploader: DataUploader distant (API)
 * @property uploader: Worker de type Uploader
 * @property listener: Listener de l'UploaderManager
 * @property slotSize: quantité d'Uploader (Worker) qui seront exécutés par slot de traitement
 *
 * [UploaderManagerBuilder]: objet Compagnon
 * @constant DEFAULT_UPLOADER_SLOT_SIZE: quantité par défaut d'Uploader (Worker) qui seront exécutés par slot de traitement
 */
class UploaderManagerBuilder {

    private var listener : UploaderManager.Listener? = null
    private var remoteDataUploader : RemoteDataUploader? = null
    private var uploader: Uploader? = null
    private var repository: UploaderRepository? = null
    private var slotSize: Int = DEFAULT_UPLOADER_SLOT_SIZE

    /**
     * Built once per builder instance, even when a custom remoteDataUploader is supplied later and
     * this client is never used.
     */
    private val apiClient = createNetworkClient(
        "https://wwww.uploads.example",
        false
    ).create(UploadFileApi::class.java)

    companion object {
        private const val DEFAULT_UPLOADER_SLOT_SIZE : Int = 10
        private const val TAG = "UploaderManagerBuilder"
    }

    fun listener(listener: UploaderManager.Listener?): UploaderManagerBuilder {
        this.listener = listener
        return this
    }

    fun remoteDataUploader(remoteDataUploader: RemoteDataUploader) : UploaderManagerBuilder {
        this.remoteDataUploader = remoteDataUploader
        return this
    }

    fun uploader(uploader: Uploader) : UploaderManagerBuilder {
        this.uploader = uploader
        return this
    }

    fun repository(repository: UploaderRepository) : UploaderManagerBuilder {
        this.repository = repository
        return this
    }

    /**
     * Zero or a negative value throws ArithmeticException and keeps the previous slot size, which
     * is 10 by default.
     */
    fun slotSize(slotSize: Int) : UploaderManagerBuilder {
        if (slotSize <= 0) {
            throw ArithmeticException("UploaderManagerBuilder - ERROR! SlotSize MUST be > 0")
        } else {
            this.slotSize = slotSize
        }
        return this
    }

    fun build() : UploaderManager {

        // When the default DefaultUploader is built, it and the manager share this same logger
        // instance.
        val logger = LoggerImpl()

        // Defaults are created in dependency order, each one feeding the next, and are stored back
        // into the builder's fields, so a second build call reuses the same instances.
        if (this.remoteDataUploader == null) {
            this.remoteDataUploader = RemoteDataUploaderImpl(this.apiClient)
        }

        if (this.repository == null) {
            this.repository = UploaderRepositoryImpl(this.remoteDataUploader!!)
        }

        // If an uploader was supplied, the repository and slot size are not passed to it, so they
        // have no effect on the manager that is returned.
        if (this.uploader == null) {
            this.uploader =
                DefaultUploader(
                    mUploaderRepository = this.repository!!,
                    mSlotsSize = slotSize,
                    mLogger = logger
                )
        }

        return DefaultUploaderManager(
            mUploader = this.uploader!!,
            mLogger = logger
        ).apply {
            setListener(this@UploaderManagerBuilder.listener as LoaderManager.Listener?)
        }
    }
}
