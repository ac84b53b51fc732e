/*
 * Represents one task row. It is built either by Gson from JSON through the @SerializedName keys
 * or from a database Cursor already positioned on a row. The Cursor constructor looks up each
 * column by name, so the query must return every column it reads. Integer columns 1 and 0 become
 * booleans there. Everything else is plain getters, and the class is not Parcelable.
 */
package ai.welraro.android.sdk.data.local.models;

import android.database.Cursor;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TaskModel {

	public int id;

	@SerializedName("business_id")
	public int businessId;

	@SerializedName("business_name")
	public String businessName;

	@SerializedName("business_via_name")
	public String businessViaName;

	@SerializedName("form_id")
	public int formId;

	@SerializedName("tasklist_priority")
	public int taskListPriority;

	public int relevance;

	@SerializedName("created_at")
	public String createdAt;

	@SerializedName("modified_at")
	public String modifiedAt;

	/**
	 * The JSON key here is "android_icon_url", but the Cursor constructor reads the column
	 * "icon_url". The two names have to be kept in step separately.
	 */
	@SerializedName("android_icon_url")
	public String iconUrl;

	@SerializedName("short_hand")
	public String shortHand;

	public String message;

	public String question;

	public boolean active;

	@SerializedName("location_required")
	public boolean locationRequired;

	@SerializedName("is_taskbox_supported")
	public boolean isTaskboxSupported;

	@SerializedName("is_tasklist_supported")
	public boolean isTasklistSupported;

	/**
	 * The cursor must already be moved to a row. getColumnIndex returns -1 for a column missing
	 * from the result, so the query has to select every column named here under exactly these
	 * names. The column names repeat the JSON keys, except for icon_url.
	 */
	public TaskModel(final Cursor cursor) {
		this.id = cursor.getInt(cursor.getColumnIndex("id"));
		this.businessId = cursor.getInt(cursor.getColumnIndex("business_id"));
		this.businessName = cursor.getString(cursor.getColumnIndex("business_name"));
		this.businessViaName = cursor.getString(cursor.getColumnIndex("business_via_name"));
		this.formId = cursor.getInt(cursor.getColumnIndex("form_id"));
		this.taskListPriority = cursor.getInt(cursor.getColumnIndex("tasklist_priority"));
		this.relevance = cursor.getInt(cursor.getColumnIndex("relevance"));
		this.createdAt = cursor.getString(cursor.getColumnIndex("created_at"));
		this.modifiedAt = cursor.getString(cursor.getColumnIndex("modified_at"));
		this.iconUrl = cursor.getString(cursor.getColumnIndex("icon_url"));
		this.shortHand = cursor.getString(cursor.getColumnIndex("short_hand"));
		this.message = cursor.getString(cursor.getColumnIndex("message"));
		this.question = cursor.getString(cursor.getColumnIndex("question"));
		// Only a stored value of exactly 1 counts as true, so 0, 2 or -1 all read as false. The
		// three flags below follow the same rule.
		this.active = cursor.getInt(cursor.getColumnIndex("active")) == 1;
		this.locationRequired = cursor.getInt(cursor.getColumnIndex("location_required")) == 1;
		this.isTaskboxSupported = cursor.getInt(cursor.getColumnIndex("is_taskbox_supported")) == 1;
		this.isTasklistSupported = cursor.getInt(cursor.getColumnIndex("is_tasklist_supported")) == 1;
	}

	public int getBusinessId() {
		return businessId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public String getBusinessViaName() {
		return businessViaName;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public int getFormId() {
		return formId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public int getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}

	public String getModifiedAt() {
		return modifiedAt;
	}

	public String getQuestion() {
		return question;
	}

	public int getRelevance() {
		return relevance;
	}

	public String getShortHand() {
		return shortHand;
	}

	public int getTaskListPriority() {
		return taskListPriority;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isLocationRequired() {
		return locationRequired;
	}

	public boolean isTaskboxSupported() {
		return isTaskboxSupported;
	}

	public boolean isTasklistSupported() {
		return isTasklistSupported;
	}
}
