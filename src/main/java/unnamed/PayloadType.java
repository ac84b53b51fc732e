package unnamed;

import androidx.annotation.Keep;

/** The kind of payload an actionable carries, which fixes the class its JSON payload is read into. */
@Keep
public enum PayloadType {
    CAROUSEL_DETAILS,
    MESSAGE_BASED,
    URL_BASED,
    AUTO_LAUNCH,
    ID_BASED,
    LINK,
    GALLERY_PICKER,
    LAUNCH_BOT,
    LOCATION_BASED,
    LOCATIONS_BASED,
    SHARE_PAYLOAD,
    BUSINESS_BASED,
    TAB_LIST_TEXT_ONLY,
    DEFAULT,
    SHOPPING_DEFAULT,
    FILE_UPLOAD_PAYLOAD,
    SHOPPING_DETAIL
}
