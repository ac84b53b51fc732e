/*
 * Suspending block that returns true at once, without ever suspending.
 */
package unnamed

class ReturnTrueLambda {
    suspend operator fun invoke(): Boolean {
        return true
    }
}
