package nu

import android.os.Bundle

/** The privacy policy and terms addresses the host app gives; null ones fall back to the bundled ones. */
class LegalUrls(val privacyPolicyUrl: String?, val termsUrl: String?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?) = LegalUrls(bundle?.getString("privacy_policy_url"), bundle?.getString("terms_url"))
    }
}
