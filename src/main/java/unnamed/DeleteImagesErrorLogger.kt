package unnamed

import timber.log.Timber

object DeleteImagesErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Logs a fixed debug message; the throwable is not passed to Timber.
        Timber.d("Error while deleting images list")
    }
}
