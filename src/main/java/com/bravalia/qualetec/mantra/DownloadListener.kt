package com.bravalia.qualetec.mantra

/**
 * The song download callbacks; the same interface DownloadTask reports through.
 */
typealias DownloadListener = DownloadTask.DownloadListener
