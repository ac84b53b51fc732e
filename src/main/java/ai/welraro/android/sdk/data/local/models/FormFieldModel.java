/*
 * Holds one form field's definition, filled by Gson from JSON through the @SerializedName keys and
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel read
 * and write the same seventeen values in the same order, and CREATOR sends parcel restoration to
 * that constructor. getInputType combines the type and keyboardType strings into an
 * android.text.InputType flag set, but only for text fields. The remaining getters and the single
 * setter only read or replace fields.
 */
package ai.welraro.android.sdk.data.local.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class FormFieldModel implements Parcelable {
    /**
     * These are the values the type field is compared against; here only TYPE_TEXTBOX is checked,
     * in getInputType.
     */
    public static final String TYPE_TEXTBOX = "text";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_TIME = "time";
    public static final String TYPE_START_DATE = "startdate";
    public static final String TYPE_END_DATE = "enddate";
    public static final String TYPE_PICKER = "picker";
    public static final String TYPE_SELECT_PICKER = "multiselectpicker";
    public static final String TYPE_CONTACT_PICKER = "contactpicker";
    public static final String TYPE_SEARCH = "search";
    public static final String TYPE_SEARCH_EDITABLE = "searcheditable";
    public static final String TYPE_MULTIDAY_PICKER = "multidaypicker";
    public static final String TYPE_SAVED_ADDRESS = "savedaddress";
    public static final String TYPE_DOB = "dob";

    /**
     * These are the keyboardType values getInputType recognizes. Any other value, including
     * "normal", gets the default text input with sentence capitalization.
     */
    public static final String KEYBOARD_TYPE_MULTILINE = "multiline";
    public static final String KEYBOARD_TYPE_EMAIL = "email";
    public static final String KEYBOARD_TYPE_NAME = "name";
    public static final String KEYBOARD_TYPE_PHONE = "phone";
    public static final String KEYBOARD_TYPE_NUMBER = "number";
    public static final String KEYBOARD_TYPE_NORMAL = "normal";

    public static final String PICKER_FIRST_OPTION = "first_option";

    /**
     * Read as a date pattern, this means full month name, day without zero padding, a comma, and a
     * four-digit year.
     */
    public static final String DATE_FORMAT = "MMMM d, yyyy";

    /**
     * Read as a time pattern, this means a 12-hour hour without padding, two-digit minutes, and an
     * AM/PM marker.
     */
    public static final String TIME_FORMAT = "h:mm a";

    @SerializedName("form_id")
    public int formId;
    public int id;
    @SerializedName("keyboard_type")
    public String keyboardType;
    public int order;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("modified_at")
    public String modifiedAt;
    public String hint;
    public String type;
    public String icon;
    @SerializedName("auto_fill")
    public String autoFill;
    @SerializedName("auto_fill_source")
    public String autoFillSource;
    @SerializedName("search_source")
    public String searchSource;
    @SerializedName("search_placeholder")
    public String searchPlaceholder;
    public List<String> options;
    @SerializedName("options_short_hand")
    public String optionsShorthand;
    /**
     * The JSON key "group_mapping" does not match the Java name. Renaming the field leaves parsing
     * intact, but the annotation string must stay as it is.
     */
    @SerializedName("group_mapping")
    public String allOptionsSelectedValue;
    public String key;
    public boolean active;

    /**
     * Reads values in exactly the order writeToParcel writes them, with id before formId even
     * though the declarations list formId first. A field added to only one side, or in a different
     * position, shifts every later read onto the wrong value.
     */
    public FormFieldModel(Parcel in) {
        id = in.readInt();
        formId = in.readInt();
        keyboardType = in.readString();
        order = in.readInt();
        createdAt = in.readString();
        modifiedAt = in.readString();
        hint = in.readString();
        type = in.readString();
        icon = in.readString();
        autoFill = in.readString();
        autoFillSource = in.readString();
        searchSource = in.readString();
        searchPlaceholder = in.readString();
        // Pairs with writeStringList, so a null options list comes back as null rather than empty.
        options = in.createStringArrayList();
        optionsShorthand = in.readString();
        allOptionsSelectedValue = in.readString();
        key = in.readString();
        // active travels as one byte written as 1 or 0, and any nonzero byte reads back as true.
        active = in.readByte() != 0;
    }

    /**
     * Parcelable classes expose a static field with this exact name, which is how a Parcel
     * rebuilds instances. newArray only allocates the typed array.
     */
    public static final Creator<FormFieldModel> CREATOR = new Creator<FormFieldModel>() {
        @Override
        public FormFieldModel createFromParcel(Parcel in) {
            return new FormFieldModel(in);
        }

        @Override
        public FormFieldModel[] newArray(int size) {
            return new FormFieldModel[size];
        }
    };

    public String getAllOptionsSelectedValue() {
        return allOptionsSelectedValue;
    }

    public String getAutoFill() {
        return autoFill;
    }

    public void setAutoFill(String autoFill) {
        this.autoFill = autoFill;
    }

    public String getAutoFillSource() {
        return autoFillSource;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getFormId() {
        return formId;
    }

    public String getHint() {
        return hint;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns -1 for any type other than "text". If type is null, the equals call throws a
     * NullPointerException. If type is "text" and keyboardType is null, the string switch throws
     * one as well.
     */
    public int getInputType() {
        boolean isTextBox = type.equals(TYPE_TEXTBOX);
        // -1 stays here when keyboardType matches none of the six cases. It then falls to the same
        // default branch as "normal" (index 5), because the second switch has no case 5.
        int inputType = -1;
        if (isTextBox) {
            switch (keyboardType) {
                case KEYBOARD_TYPE_MULTILINE:
                    inputType = 0;
                    break;
                case KEYBOARD_TYPE_EMAIL:
                    inputType = 1;
                    break;
                case KEYBOARD_TYPE_NAME:
                    inputType = 2;
                    break;
                case KEYBOARD_TYPE_NUMBER:
                    inputType = 3;
                    break;
                case KEYBOARD_TYPE_PHONE:
                    inputType = 4;
                    break;
                case KEYBOARD_TYPE_NORMAL:
                    inputType = 5;
                    break;
            }

            // For example, "email" maps to 1, which returns TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_EMAIL_ADDRESS. "number" and "phone" return a bare class with no
            // text flags.
            switch (inputType) {
                case 0:
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                case 1:
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                case 2:
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                case 3:
                    return InputType.TYPE_CLASS_NUMBER;
                case 4:
                    return InputType.TYPE_CLASS_PHONE;
                default:
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            }
        }
        // Non-text fields get -1 instead of a combination of InputType flags.
        return -1;
    }

    public String getKey() {
        return key;
    }

    public String getKeyboardType() {
        return keyboardType;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getOptionsShorthand() {
        return optionsShorthand;
    }

    public int getOrder() {
        return order;
    }

    public String getSearchPlaceholder() {
        return searchPlaceholder;
    }

    public String getSearchSource() {
        return searchSource;
    }

    public String getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(formId);
        dest.writeString(keyboardType);
        dest.writeInt(order);
        dest.writeString(createdAt);
        dest.writeString(modifiedAt);
        dest.writeString(hint);
        dest.writeString(type);
        dest.writeString(icon);
        dest.writeString(autoFill);
        dest.writeString(autoFillSource);
        dest.writeString(searchSource);
        dest.writeString(searchPlaceholder);
        dest.writeStringList(options);
        dest.writeString(optionsShorthand);
        dest.writeString(allOptionsSelectedValue);
        dest.writeString(key);
        dest.writeByte((byte) (active ? 1 : 0));
    }
}
