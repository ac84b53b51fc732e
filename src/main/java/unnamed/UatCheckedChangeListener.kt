package unnamed

import android.widget.CompoundButton
import com.vallelia.ajio.devsettings.CMSPreviewInfo

/** The CMS preview dialog's UAT box: notes at once whether the preview runs against UAT. */
class UatCheckedChangeListener(private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        CMSPreviewInfo.isUAT = isChecked
    }
}
