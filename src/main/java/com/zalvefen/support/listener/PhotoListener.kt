package com.zalvefen.support.listener

/**
 * Told by AddPhotoRecyclerAdapter when a photo slot has been deleted.
 */
interface PhotoListener {
    /**
     * Carries no position or photo, so the receiver learns only that some slot was removed.
     */
    fun onDeleted()
}
