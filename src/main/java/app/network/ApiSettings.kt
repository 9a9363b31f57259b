/*
 * Gives the backend's base URL, with a system property taking precedence.
 */
package app.network

/**
 * The backend's base URL. The system property "api.base.url" sets it (the start command and the
 * tests point it at the stand-in backend on this machine); otherwise it is the production address.
 */
object ApiSettings {
    /**
     * Read on every access and never cached.
     */
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("api.base.url") ?: "https://api.example/1/"
}
