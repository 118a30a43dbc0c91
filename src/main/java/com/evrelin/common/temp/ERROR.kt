package com.evrelin.common.temp

/**
 * Error kinds that [ExceptionHandle] maps failures to: [key] becomes the ResponseThrowable's code
 * and [value] the start of its message.
 */
enum class ERROR(val key: Int, val value: String) {
    /** Any other failure. */
    UNKNOWN(1000, "Unknown error"),

    /** The response could not be parsed. */
    PARSE_ERROR(1001, "Parse error"),

    /** The server could not be reached. */
    NETWORD_ERROR(1002, "Network error"),

    /** The server answered with an HTTP error status. */
    HTTP_ERROR(1003, "HTTP error"),

    /** The secure connection failed (certificate). */
    SSL_ERROR(1005, "Certificate error"),

    /** The connection timed out or the host was not found. */
    TIMEOUT_ERROR(1006, "Connection timed out");
}
