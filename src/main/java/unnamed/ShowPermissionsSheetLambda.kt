/*
 * If an activity is present, opens the permissions bottom sheet on the fleek fragment the view
 * model returns for it; a null activity does nothing.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

public class ShowPermissionsSheetLambda(private val activity: Activity?, private val viewModel: FleekViewModel) {
    suspend operator fun invoke(): Unit {
        activity?.let {
            viewModel.getFleekFragment(activity).initPermissionsBottomsheetPopUp()
        }
    }
}
