/*
 * Result type of REST calls that callers switch over exhaustively. Because Error extends
 * NetworkResponse<Nothing>, covariance lets every error stand for a response of any body type.
 */
package at.intros.api

/**
 * What a call of the REST client gives back: the parsed body, or the error the server or the
 * network gave.
 */
sealed class NetworkResponse<out T> {
    data class Success<T>(val body: T) : NetworkResponse<T>()

    sealed class Error : NetworkResponse<Nothing>() {
        abstract val message: String?

        /** The server answered with a status outside 2xx. */
        data class ApiError(val code: Int, override val message: String?) : Error()

        /** No answer: the server could not be reached or the body could not be read. */
        data class NetworkError(val cause: Throwable) : Error() {
            // Null when the cause has no message.
            override val message: String? get() = cause.message
        }
    }
}
