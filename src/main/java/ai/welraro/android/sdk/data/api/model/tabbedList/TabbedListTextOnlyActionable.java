/*
 * An Actionable with four extra strings for tabbed lists: an emoji, an expired text, and texts for
 * selected and unselected options. TabbedActionDeserializer fills them through the setters. Parcel
 * round trips write the parent's data first and these strings after it.
 */
package ai.welraro.android.sdk.data.api.model.tabbedList;

import ai.welraro.android.sdk.data.api.hsl.Actionable;

import android.os.Parcel;

import androidx.annotation.Keep;

@Keep
public class TabbedListTextOnlyActionable extends Actionable {

    /**
     * Field names match the JSON keys that TabbedActionDeserializer reads.
     */
    public String emoji, expired_text, option_selected_text, option_unselected_text;


    /**
     * Empty constructor the deserializer uses before filling fields.
     */
    public TabbedListTextOnlyActionable() {
    }


    public String getEmoji() {
        return emoji;
    }

    public String getExpiredText() {
        return expired_text;
    }

    public String getOptionSelectedText() {
        return option_selected_text;
    }

    public String getOptionUnselectedText() {
        return option_unselected_text;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setExpiredText(String expired_text) {
        this.expired_text = expired_text;
    }

    public void setOptionSelectedText(String option_selected_text) {
        this.option_selected_text = option_selected_text;
    }

    public void setOptionUnselectedText(String option_unselected_text) {
        this.option_unselected_text = option_unselected_text;
    }

    /**
     * Parent data goes first and the four strings after, in the order the Parcel constructor reads
     * them; changing either side alone shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(emoji);
        parcel.writeString(expired_text);
        parcel.writeString(option_selected_text);
        parcel.writeString(option_unselected_text);
    }

    public static final Creator<TabbedListTextOnlyActionable> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new TabbedListTextOnlyActionable(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new TabbedListTextOnlyActionable[size];
        }
    };


    /**
     * super(parcel) must consume the parent's part of the Parcel before these four strings are
     * read.
     */
    public TabbedListTextOnlyActionable(Parcel parcel) {
        super(parcel);
        emoji = parcel.readString();
        expired_text = parcel.readString();
        option_selected_text = parcel.readString();
        option_unselected_text = parcel.readString();
    }

}
