/*
 * Routes an activity result to the Facebook SDK handler chosen by an integer type. The target and
 * argument are held untyped and cast inside each branch. Types 0 to 4 go through
 * ShareInternalUtility with the matching gaming dialog's request code and a ResultProcessor. Every
 * other type goes to LoginManager with a login callback. The Boolean that the chosen handler
 * returns is passed back to the callback manager.
 */
package unnamed

import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.TournamentJoinDialog
import com.facebook.gamingservices.TournamentShareDialog
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.share.internal.ResultProcessor
import com.facebook.share.internal.ShareInternalUtility

class FacebookActivityResultCallback2(
    private val target: Any,
    private val argument: Any,
    private val type: Int
) : CallbackManagerImpl.Callback {
    // type selects which dialog (or the login manager) handles the activity result
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        // The casts are unchecked until they run, so a target or argument that does not match its
        // type throws ClassCastException. For example, type 3 needs a TournamentJoinDialog target
        // and a ResultProcessor argument.
        val throwingFunction = when (type) {
            0 -> ShareInternalUtility.handleActivityResult(
                (target as ContextChooseDialog).requestCode,
                resultCode,
                data,
                argument as ResultProcessor
            )

            1 -> ShareInternalUtility.handleActivityResult(
                (target as ContextCreateDialog).requestCode,
                resultCode,
                data,
                argument as ResultProcessor
            )

            2 -> ShareInternalUtility.handleActivityResult(
                (target as ContextSwitchDialog).requestCode,
                resultCode,
                data,
                argument as ResultProcessor
            )

            3 -> ShareInternalUtility.handleActivityResult(
                (target as TournamentJoinDialog).requestCode,
                resultCode,
                data,
                argument as ResultProcessor
            )

            4 -> ShareInternalUtility.handleActivityResult(
                (target as TournamentShareDialog).requestCode,
                resultCode,
                data,
                argument as ResultProcessor
            )

            else -> return (target as LoginManager).onActivityResult(
                resultCode,
                data,
                argument as FacebookCallback<LoginResult>
            )
        }
        // This holds the Boolean returned by ShareInternalUtility for the dialog branches; the
        // login branch has already returned.
        return throwingFunction
    }
}
