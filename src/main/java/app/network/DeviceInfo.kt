/*
 * Only getAccessToken and getLanguage may return null; the other getters always return a String.
 */
package app.network

/** Who is calling: what the REST client sends with each request. */
interface DeviceInfo {
    fun getBuildType(): String
    fun getAccessToken(): String?
    fun getUserAgent(): String
    fun getDeviceId(): String
    fun getLanguage(): String?
}
