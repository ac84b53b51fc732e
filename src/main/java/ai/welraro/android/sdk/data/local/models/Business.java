/*
 * Holds one business's display, branding, language and config data. An instance is built either
 * from the current row of a database cursor or from a Parcel written by writeToParcel. The Gson
 * names map JSON keys, and several differ from the cursor column names (sponsored vs
 * is_sponsored_business, use_offline_responses vs use_offline_model, order vs sort_order). equals
 * and hashCode cover every field except useOfflineBotFirst and config.
 */
package ai.welraro.android.sdk.data.local.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

@Keep
public class Business implements Parcelable {

    public int id;
    @SerializedName("via_name")
    public String viaName;
    /**
     * Read from the sort_order column, but the JSON key is "order".
     */
    public int order;
    public String name;
    @SerializedName("preview_text")
    public String previewText;
    @SerializedName("task_box_header")
    public String taskboxHeader;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("modified_at")
    public String modifiedAt;
    @SerializedName("image_url")
    public String imageUrl;
    public boolean active;
    @SerializedName("sponsored")
    public boolean isSponsored;
    @SerializedName("hide_branding")
    public boolean hideBranding;
    @SerializedName("branding_url")
    public String brandingUrl;
    @SerializedName("use_offline_responses")
    public boolean useOfflineBotFirst;
    /**
     * A cursor-built instance always gets an object here, which is empty when the column is
     * missing. A parcel-built instance holds null when null was written.
     */
    @SerializedName("config")
    public JsonObject config;
    @SerializedName("language_code")
    public String languageCode;
    @SerializedName("language_name")
    public String languageName;
    @SerializedName("language_native_name")
    public String languageNativeName;

    /**
     * Reads the cursor's current row, so the caller must position the cursor on a row first. The
     * columns read up to branding_url are taken without a presence check. The rest are checked
     * against -1, the index getColumnIndex returns for an absent column, so tables without them
     * still load. In that case those fields keep their defaults of false or null.
     */
    public Business(Cursor businessCursor) {
        id = businessCursor.getInt(businessCursor.getColumnIndex("id"));
        name = businessCursor.getString(businessCursor.getColumnIndex("name"));
        viaName = businessCursor.getString(businessCursor.getColumnIndex("via_name"));
        previewText = businessCursor.getString(businessCursor.getColumnIndex("preview_text"));
        // Any positive value counts as active, while the two flags below are true only for exactly
        // 1. For example, a stored 2 gives active true but hideBranding false.
        active = businessCursor.getInt(businessCursor.getColumnIndex("active")) > 0;
        createdAt = businessCursor.getString(businessCursor.getColumnIndex("created_at"));
        modifiedAt = businessCursor.getString(businessCursor.getColumnIndex("modified_at"));
        isSponsored = businessCursor.getInt(businessCursor.getColumnIndex("is_sponsored_business")) == 1;
        order = businessCursor.getInt(businessCursor.getColumnIndex("sort_order"));
        hideBranding = businessCursor.getInt(businessCursor.getColumnIndex("hide_branding")) == 1;
        brandingUrl = businessCursor.getString(businessCursor.getColumnIndex("branding_url"));
        // If the column is absent, useOfflineBotFirst stays false.
        if (businessCursor.getColumnIndex("use_offline_model") != -1) {
            useOfflineBotFirst = businessCursor.getInt(businessCursor.getColumnIndex("use_offline_model")) == 1;
        }
        int index;
        // The name columns are read only when language_code exists, so the three language columns
        // are expected to be present together.
        if ((index = businessCursor.getColumnIndex("language_code")) != -1) {
            languageCode = businessCursor.getString(index);
            languageName = businessCursor.getString(businessCursor.getColumnIndex("language_name"));
            languageNativeName = businessCursor.getString(businessCursor.getColumnIndex("language_native_name"));
        }
        if ((index = businessCursor.getColumnIndex("task_box_header")) != -1) {
            taskboxHeader = businessCursor.getString(index);
        }
        if ((index = businessCursor.getColumnIndex("image_url")) != -1) {
            imageUrl = businessCursor.getString(index);
        }
        if ((index = businessCursor.getColumnIndex("config")) != -1) {
            // Throws if the stored text does not parse as a JSON object.
            config = JsonParser.parseString(businessCursor.getString(index)).getAsJsonObject();
        } else {
            config = JsonParser.parseString("{}").getAsJsonObject();
        }
    }

    public int getId() {
        return id;
    }

    public String getViaName() {
        return viaName;
    }

    public String getName() {
        return name;
    }

    public String getPreviewText() {
        return previewText;
    }

    public String getTaskboxHeader() {
        return taskboxHeader;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getOrder() {
        return order;
    }

    public boolean isSponsored() {
        return isSponsored;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Returns the hide_branding flag under a different name.
     */
    public boolean isBrandingDisabled() {
        return hideBranding;
    }

    public String getBrandingUrl() {
        return brandingUrl;
    }

    public boolean useOfflineBotFirst() {
        return useOfflineBotFirst;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageNativeName() {
        return languageNativeName;
    }

    public JsonObject getConfig() {
        return config;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags value is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly.
        // Reordering, adding or removing a field on only one side shifts every later read.
        // Booleans are written as a byte of 1 or 0.
        dest.writeInt(this.id);
        dest.writeInt(this.order);
        dest.writeString(this.viaName);
        dest.writeString(this.name);
        dest.writeString(this.previewText);
        dest.writeString(this.taskboxHeader);
        dest.writeString(this.createdAt);
        dest.writeString(this.modifiedAt);
        dest.writeString(this.imageUrl);
        dest.writeByte((byte) (this.hideBranding ? 1 : 0));
        dest.writeString(this.brandingUrl);
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeByte((byte) (this.isSponsored ? 1 : 0));
        dest.writeString(this.languageCode);
        dest.writeString(this.languageName);
        dest.writeString(this.languageNativeName);
        dest.writeByte((byte) (this.useOfflineBotFirst ? 1 : 0));
        // The config travels as its JSON text, and null is written when config is null so the
        // reading side can restore null.
        dest.writeString(this.config != null ? this.config.toString() : null);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. A nonzero byte reads back as true.
     */
    public Business(Parcel in) {
        this.id = in.readInt();
        this.order = in.readInt();
        this.viaName = in.readString();
        this.name = in.readString();
        this.previewText = in.readString();
        this.taskboxHeader = in.readString();
        this.createdAt = in.readString();
        this.modifiedAt = in.readString();
        this.imageUrl = in.readString();
        this.hideBranding = in.readByte() != 0;
        this.brandingUrl = in.readString();
        this.active = in.readByte() != 0;
        this.isSponsored = in.readByte() != 0;
        this.languageCode = in.readString();
        this.languageName = in.readString();
        this.languageNativeName = in.readString();
        this.useOfflineBotFirst = in.readByte() != 0;
        String configJson = in.readString();
        // A null string leaves config null instead of parsing, mirroring the null check on the
        // writing side.
        this.config = configJson != null ? JsonParser.parseString(configJson).getAsJsonObject() : null;
    }

    /**
     * Android uses this creator to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<Business> CREATOR = new Parcelable.Creator<Business>() {
        @Override
        public Business createFromParcel(Parcel source) {
            return new Business(source);
        }

        @Override
        public Business[] newArray(int size) {
            return new Business[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Business)) return false;

        Business business = (Business) o;

        // Primitives are compared first, then each string with null equal only to null.
        // useOfflineBotFirst and config are not compared.
        if (id != business.id) return false;
        if (order != business.order) return false;
        if (hideBranding != business.hideBranding) return false;
        if (active != business.active) return false;
        if (isSponsored != business.isSponsored) return false;
        if (viaName != null ? !viaName.equals(business.viaName) : business.viaName != null)
            return false;
        if (name != null ? !name.equals(business.name) : business.name != null) return false;
        if (previewText != null ? !previewText.equals(business.previewText) : business.previewText != null)
            return false;
        if (taskboxHeader != null ? !taskboxHeader.equals(business.taskboxHeader) : business.taskboxHeader != null)
            return false;
        if (createdAt != null ? !createdAt.equals(business.createdAt) : business.createdAt != null)
            return false;
        if (modifiedAt != null ? !modifiedAt.equals(business.modifiedAt) : business.modifiedAt != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(business.imageUrl) : business.imageUrl != null)
            return false;
        if (brandingUrl != null ? !brandingUrl.equals(business.brandingUrl) : business.brandingUrl != null)
            return false;
        if (languageCode != null ? !languageCode.equals(business.languageCode) : business.languageCode != null)
            return false;
        if (languageName != null ? !languageName.equals(business.languageName) : business.languageName != null)
            return false;
        return languageNativeName != null ? languageNativeName.equals(business.languageNativeName) : business.languageNativeName == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields equals compares, so equal objects always hash equal. Each step
        // multiplies by 31 and adds the next field's hash, with 0 for null and 1 or 0 for
        // booleans. For example, id 5 and order 2 give 31 * 5 + 2 = 157 before the strings are
        // mixed in.
        int result = id;
        result = 31 * result + order;
        result = 31 * result + (viaName != null ? viaName.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (previewText != null ? previewText.hashCode() : 0);
        result = 31 * result + (taskboxHeader != null ? taskboxHeader.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (modifiedAt != null ? modifiedAt.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (hideBranding ? 1 : 0);
        result = 31 * result + (brandingUrl != null ? brandingUrl.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (isSponsored ? 1 : 0);
        result = 31 * result + (languageCode != null ? languageCode.hashCode() : 0);
        result = 31 * result + (languageName != null ? languageName.hashCode() : 0);
        result = 31 * result + (languageNativeName != null ? languageNativeName.hashCode() : 0);
        return result;
    }
}
