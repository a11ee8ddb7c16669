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
         * Empty until set; with an empty flavor the URL builders fall to their else branches and
         * produce hosts with an empty brand label.
         */
        var flavor: String = ""
        var environment: String = ENVIRONMENT_PROD

        val availableEnvironments: ArrayList<String>
            get() {
            return arrayListOf(
                ENVIRONMENT_PROD,
            )
        }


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
         * Only "academee" keeps brand-one, any other value, empty included, gives brand-two.
         */
        fun getPrefixLMSUnified(fromFlavor : String = flavor) : String {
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
         * Only prod exists, so this always delegates to the prod table whatever environment holds.
         */
        private fun getPrefixLMSURL(fromFlavor : String = flavor) : String {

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
         * Must stay in step with getPrefixLMSURLProd: it is the same host without scheme and
         * "/ws/" path, but always reads the current flavor.
         */
        fun getBaseHost() : String {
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
