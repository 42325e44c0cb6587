package com.bravalia.qualetec.network.response.events

import java.io.Serializable

/**
 * One uploaded file as the server answers it: where it is served from, its type (file extension)
 * and its id.
 */
class FilesItem : Serializable {
    var url: String? = null
    var fileType: String? = null
    var _id: String? = null
}
