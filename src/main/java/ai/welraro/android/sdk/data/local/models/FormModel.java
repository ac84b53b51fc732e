/*
 * Describes a form: its id, title, subtitle, timestamps, active and auto-open flags, and its
 * ordered list of FormFieldModel fields. Gson fills it through @SerializedName and Parcel carries
 * it. Its parcel format contains the fields' own format, because writeTypedList has each field
 * write itself and createTypedArrayList rebuilds each one through FormFieldModel.CREATOR.
 */
package ai.welraro.android.sdk.data.local.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class FormModel implements Parcelable {
    public List<FormFieldModel> fields;
    public int id;
    public String title;
    public String subtitle;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("modified_at")
    public String modifiedAt;
    public boolean active;
    @SerializedName("auto_open")
    public boolean autoOpen;


    /**
     * The read order is id, title, subtitle, createdAt, modifiedAt, active, autoOpen, then fields.
     * It must match writeToParcel exactly, with the field list last on both sides.
     */
    public FormModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        createdAt = in.readString();
        modifiedAt = in.readString();
        // Both booleans travel as single bytes written as 1 or 0, and any nonzero byte reads back
        // as true.
        active = in.readByte() != 0;
        autoOpen = in.readByte() != 0;
        // Each element is rebuilt with FormFieldModel.CREATOR. A list written as null comes back
        // as null.
        fields = in.createTypedArrayList(FormFieldModel.CREATOR);

    }

    public static final Creator<FormModel> CREATOR = new Creator<FormModel>() {
        @Override
        public FormModel createFromParcel(Parcel in) {
            return new FormModel(in);
        }

        @Override
        public FormModel[] newArray(int size) {
            return new FormModel[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public List<FormFieldModel> getFields() {
        return fields;
    }

    public int getId() {
        return id;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAutoOpen() {
        return autoOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(createdAt);
        dest.writeString(modifiedAt);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (autoOpen ? 1 : 0));
        // Calls writeToParcel on each FormFieldModel in turn, so any change to that class's parcel
        // order changes this format too.
        dest.writeTypedList(fields);
    }
}
