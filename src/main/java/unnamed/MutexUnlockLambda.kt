package unnamed

/** Marks the owner as stopped and releases its mutex. */
internal class MutexUnlockLambda(private val owner: StateMachine) {

	@Suppress("STATEMENT_NEVER_USED_WARNING")
	suspend operator fun invoke() {
		// Set before unlocking so the next mutex holder already sees the stopped flag.
		owner.isStopped = true
		owner.mutex.unlock()
	}
}
