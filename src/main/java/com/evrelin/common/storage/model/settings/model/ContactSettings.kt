/*
 * Holds a contact's name and phone plus an SOS flag; equals and hashCode use name and phone only,
 * so toggling sos leaves identity unchanged.
 */
package com.evrelin.common.storage.model.settings.model

data class ContactSettings(val name: String, val phone: String) {
    //SOS开关
    var sos = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactSettings) return false
        return this.name == other.name && this.phone == other.phone
    }

    override fun hashCode(): Int {
        return name.hashCode() * 31 + phone.hashCode()
    }
}
