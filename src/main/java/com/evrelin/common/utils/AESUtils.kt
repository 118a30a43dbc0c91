/*
 * Holds two mutable key strings, key and cKey, set on each instance.
 */
package com.evrelin.common.utils

class AESUtils {

    var key = "YOUR_AES_KEY"
    var cKey = "YOUR_AES_KEY"

}
