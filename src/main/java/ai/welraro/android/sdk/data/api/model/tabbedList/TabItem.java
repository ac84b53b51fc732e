/*
 * Holds one tab of a tabbed list, filled by Gson from JSON: caption, title, message and meta text,
 * an emoji with an optional information emoji and URL, and an optional price.
 */
package ai.welraro.android.sdk.data.api.model.tabbedList;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TabItem {
    public String caption;
    public String emoji;
    @SerializedName("information_emoji")
    public String informationEmoji;
    @SerializedName("information_url")
    public String informationUrl;
    public String message;
    public String meta;
    /**
     * Boxed Integer, so a missing price stays null instead of turning into 0.
     */
    public Integer price;
    public String title;


    public TabItem() {
    }


    public String getCaption() {
        return caption;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getInformationEmoji() {
        return informationEmoji;
    }

    public String getInformationUrl() {
        return informationUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getMeta() {
        return meta;
    }

    public Integer getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

}
