/*
 * Upload states of a review image; callers store them as name strings.
 */
package com.vallelia.ajio.ratings.constants

enum class ReviewImageUploadStatus {
    START,
    IN_PROGRESS,
    ERROR,
    COMPLETED
}
