package unnamed

/** One phone-book entry as getDeviceContacts hands it to JavaScript. */
data class DeviceContact(val id: String, val name: String, val phone: String)
