package com.lanmevo.mantra.data.entity

/**
 * Body of a music list request: one god's songs of one category in one language.
 */
class MusicApiRequest {
    var category: String = ""
    var god: String = ""
    var language: String = ""
}
