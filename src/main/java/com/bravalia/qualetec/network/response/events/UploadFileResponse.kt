package com.bravalia.qualetec.network.response.events

import java.io.Serializable

/**
 * Server answer to a multipart upload: one entry per uploaded part, in the order sent.
 */
class UploadFileResponse : Serializable {
    var status: Boolean? = null
    var message: String? = null
    var error: String? = null
    var files: List<FilesItem?>? = null
}
