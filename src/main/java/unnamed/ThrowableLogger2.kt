package unnamed

import timber.log.Timber

/**
 * Logs the given throwable through Timber.
 */
class ThrowableLogger2 : (Throwable?) -> Unit {
	override fun invoke(throwable: Throwable?) {
		Timber.e(throwable)
	}

	companion object {
		@JvmField
		val INSTANCE = ThrowableLogger2()
	}
}
