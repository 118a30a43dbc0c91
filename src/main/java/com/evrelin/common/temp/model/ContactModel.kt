/*
 * Contact whose sos flag is outside the constructor, so equals and hashCode ignore it.
 */
package com.evrelin.common.temp.model

data class ContactModel(val name: String, val phone: String) {
    var sos = false
}
