package com.evrelin.feature.device.appmarket

/**
 * Reads the watch's answers about installed apps (AppMarketOrder.getInstallApp): the watch lists its
 * apps as "packageName:version" entries, e.g. "com.watch.calc:1.0.2", and the market compares the
 * installed version with the catalogue's through [analyzerVersion].
 */
object AppMarketUtils {

    /**
     * Splits one entry into its package name and installed version number. The package name is
     * trimmed; an entry without a version (no ':') gives version 0, so any catalogue version counts
     * as newer.
     */
    fun analyzerPkg(pkg: String): Pair<String, Int> {
        val index = pkg.lastIndexOf(':')
        if (index < 0) {
            return Pair(pkg.trim(), 0)
        }
        return Pair(pkg.substring(0, index).trim(), analyzerVersion(pkg.substring(index + 1)))
    }

    /**
     * A dotted version as one comparable number, two decimal digits per part after the first:
     * "1.0.2" gives 10002 and "2.13" gives 21300 (parts beyond the third are ignored). Non-digits in
     * a part are skipped, and an empty or unreadable version gives 0.
     */
    fun analyzerVersion(version: String?): Int {
        if (version.isNullOrBlank()) return 0
        val parts = version.trim().split('.').take(3)
        var result = 0
        for (i in 0 until 3) {
            val digits = parts.getOrNull(i)?.filter { it.isDigit() }.orEmpty()
            val value = if (digits.isEmpty()) 0 else digits.take(4).toInt()
            result = if (i == 0) value else result * 100 + value.coerceAtMost(99)
        }
        return result
    }
}
