package com.bravalia.qualetec.network.workmanager

/**
 * Which of the user's own items a reminder belongs to.
 */
enum class NotificationType {
    EVENT, CHECKLIST, HOLIDAY, NOTES
}
