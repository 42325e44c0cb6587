/*
 * Formats milliseconds as mm:ss, adding a leading hours field only when at least one hour: 65000
 * gives 01:05, 3725000 gives 01:02:05; hours are not wrapped.
 */
package com.cymelin.core

class TimeFormatter {
    companion object{
        fun formatDuration(durationMillis: Long): String {
            val minutes = durationMillis / (1000 * 60) % 60
            val remainingSeconds = (durationMillis % (1000 * 60)) / 1000
            val hours = durationMillis / (1000 * 60 * 60)
            val hoursString = if (hours > 0) String.format("%02d", hours.toInt()) + ":" else ""
            return "$hoursString${String.format("%02d", minutes.toInt())}:${String.format("%02d", remainingSeconds.toInt())}"
        }
    }
}
