package com.bravalia.qualetec.database.entities

import java.io.Serializable

/**
 * An attachment of an event, stored as JSON in the event's `file` column.
 */
data class FileItem(
    var fileType: String? = null,
    var id: String? = null,
    var url: String? = null
) : Serializable
