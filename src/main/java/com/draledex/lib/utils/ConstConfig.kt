package com.draledex.lib.utils

import java.util.ArrayList

/**
 * Holds the app-wide brand flavor and environment and builds every base URL and host from them.
 */
class ConstConfig {

    companion object {

        // Flavors
        const val FLAVOR_ACADEMEE = "academee"
        const val FLAVOR_COMNICIA = "comnicia"
        const val FLAVOR_COMPTALIA = "comptalia"
        const val FLAVOR_ECOLEMS = "ecolems"
        const val FLAVOR_EVA_SANTE = "evasante"
        const val FLAVOR_FORMALIA = "formalia"
        const val FLAVOR_ISM = "ism"
        const val FLAVOR_STUDI = "studi"

        //Environments
        val ENVIRONMENT_PROD = "prod"
        /**
         * A backend on this machine (the stand-in in stubs/server), whose base address, e.g.
         * "http://127.0.0.1:8080/", is the system property LOCAL_BACKEND_PROPERTY. Every base URL
         * and outside host below points at it while this environment is selected; it is offered
         * and selected at start only when that property is set.
         */
        val ENVIRONMENT_LOCAL = "local"
        const val LOCAL_BACKEND_PROPERTY = "brineto.backend.url"
        /**
         * Empty until set; with an empty flavor the URL builders fall to their else branches and
         * produce hosts with an empty brand label.
         */
        var flavor: String = ""
        var environment: String = if (System.getProperty(LOCAL_BACKEND_PROPERTY) != null) ENVIRONMENT_LOCAL else ENVIRONMENT_PROD

        val availableEnvironments: ArrayList<String>
            get() {
            return arrayListOf(
                ENVIRONMENT_PROD,
            ).apply { if (System.getProperty(LOCAL_BACKEND_PROPERTY) != null) add(ENVIRONMENT_LOCAL) }
        }

        /** The local backend's base address, ending with "/", while ENVIRONMENT_LOCAL is selected. */
        private val localBackend: String?
            get() = System.getProperty(LOCAL_BACKEND_PROPERTY)?.takeIf { environment == ENVIRONMENT_LOCAL }?.let { it.removeSuffix("/") + "/" }

        /** The clock the device time is checked against. */
        val worldTimeApiUrl: String
            get() = (localBackend?.plus("worldtimeapi/") ?: "http://worldtimeapi.org/") + "api/timezone/Europe/Paris"

        /** A page of the school's site (a full address, e.g. the demo request's), on the local backend's "site/" while it is selected. */
        fun siteUrl(url: String): String = localBackend?.let { url.replaceFirst(Regex("^https?://[^/]+/"), it + "site/") } ?: url

        /** Base of the Doorbell support API. */
        val doorbellApiUrl: String
            get() = localBackend?.plus("doorbell/api/") ?: "https://doorbell.io/api/"


        val defaultUsername: String
            get() {
            return ""

        }

        val defaultPassword: String
            get() {
            return ""
        }

        /** The unified API prefix for the current flavor. */
        val prefixLMSUnified: String
            get() = getPrefixLMSUnified(flavor)

        /**
         * The local backend while it is selected; otherwise only "academee" keeps brand-one, any
         * other value, empty included, gives brand-two.
         */
        fun getPrefixLMSUnified(fromFlavor : String = flavor) : String {
            localBackend?.let { return it + "unified/" }
            var domain = "example"
            var marque = "brand-one"
            if (fromFlavor != "academee") {
                marque = "brand-two"
                domain = "example"
            }

            return "https://api.$marque.$domain/"
        }

        val prefixLMSURL: String
            get() {
            return getPrefixLMSURL(flavor)
        }


        /**
         * The local backend while it is selected, else the prod table.
         */
        private fun getPrefixLMSURL(fromFlavor : String = flavor) : String {
            localBackend?.let { return it + "ws/" }
            return getPrefixLMSURLProd(fromFlavor)

        }

        private fun getPrefixLMSURLProd(fromFlavor : String) : String{
            return when (fromFlavor) {
                FLAVOR_ISM -> "https://www.${fromFlavor}-online.sn/ws/"
                FLAVOR_STUDI -> "https://app.${fromFlavor}.fr/ws/"
                FLAVOR_EVA_SANTE -> "https://app.brand-three.example/ws/"
                FLAVOR_FORMALIA -> "https://app.${fromFlavor}.fr/ws/"
                else -> "https://app.${fromFlavor}.com/ws/"
            }
        }


        /**
         * Must stay in step with getPrefixLMSURL: it is the same host without scheme and
         * "/ws/" path, but always reads the current flavor.
         */
        fun getBaseHost() : String {
            localBackend?.let { return it.substringAfter("://").substringBefore("/") }
            return when (flavor) {
                FLAVOR_ISM -> "www.${flavor}-online.sn"
                FLAVOR_STUDI -> "app.${flavor}.fr"
                FLAVOR_EVA_SANTE -> "app.brand-three.example"
                FLAVOR_FORMALIA -> "app.${flavor}.fr"
                else -> "app.${flavor}.com"
            }
        }

        fun getPrefixUploaderManager() : String {
            return getPrefixUploaderManager(flavor)
        }

        private fun getPrefixUploaderManager(fromFlavor : String = flavor) : String {
            localBackend?.let { return it + "net" }
            return getPrefixUploaderManagerProd(fromFlavor)
        }

        private fun getPrefixUploaderManagerProd(fromFlavor : String) : String{
            // Like getPrefixLMSUnified, only academee is singled out; every other flavor shares
            // the brand-two resources host.
            val domain = if(fromFlavor == FLAVOR_ACADEMEE)
                "https://ressources.brand-one.example/net"
            else
                "https://ressources.brand-two.example/net"

            return domain
        }
    }
}
