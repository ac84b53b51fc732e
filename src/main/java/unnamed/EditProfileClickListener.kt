/*
 * Routes edit-profile clicks by action code: 1 shows the fragment's dialog if it has one, and any
 * code other than 0 or 1 navigates back.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.profile.EditProfileFragment

class EditProfileClickListener(val fragment: EditProfileFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action){
            0 -> {
                val profileData = fragment.editProfileData
                // With no saved data the validator is cleared; otherwise the form is refilled from
                // it.
                if (profileData == null) fragment.formValidator?.clear() else fragment.setProfileData(profileData)
            }
            1 -> fragment.dialog?.show()
            else -> fragment.hostActivity!!.onBackPressed()
        }

    }
}
