/*
 * ChatModel holds one chat message and builds it from four sources: factory methods for business
 * or user messages, a server JSON object, a database Cursor row, and a Parcel. The factories fill
 * in business identity, direction and read state, then call setInfoBasedOnType to set the HSL flag
 * from the type. User messages get their sort id from ChatDao, while business messages take it
 * from the caller. getChatModel parses server JSON, tries each known date format in turn and saves
 * the result through ChatHelper. writeToParcel and the Parcel constructor must write and read
 * fields in exactly the same order.
 */
package ai.welraro.android.sdk.data.local.models;

import ai.welraro.android.sdk.LogUtils;
import ai.welraro.android.sdk.internal.AnalyticUtils;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatDao;
import unnamed.ChatHelper;
import unnamed.TimeUtils;

@Keep
public class ChatModel implements Parcelable {
	/**
	 * Message id taken from the JSON "id" key or the "id" column, separate from rowId, which comes
	 * from the SQLite "rowid" column.
	 */
	public long id;
	public long rowId;
	/**
	 * Epoch milliseconds; the no-argument constructor stamps the current time and getChatModel
	 * overwrites it with the parsed "created_at".
	 */
	public long createdAt;
	public String body;
	public String businessName;
	public String businessViaName;
	public int businessId;
	public int formId;
	/**
	 * Only loaded from the "gogo_message_type" column, copied and parceled; neither JSON parsing
	 * nor the factories set it.
	 */
	public int gogoMessageType;
	/**
	 * Ordering key within a business conversation; when none is supplied, ChatDao.getNextSortId
	 * for the business id provides it.
	 */
	public int sortId;
	/**
	 * True means the user sent the message; fromUser returns this flag.
	 */
	public boolean direction;
	public boolean showNotification;
	public boolean hasRead;
	public boolean active;
	/**
	 * Set by setInfoBasedOnType for the HSL_* types listed there and for FORM.
	 */
	public boolean isHsl;
	public boolean isFeedbackEnabled;
	public String agentName;
	public ChatType type;
	/**
	 * Kept as the raw string from storage, unlike createdAt, which is a number.
	 */
	public String modifiedAt;
	/**
	 * May be null: business messages never set it, and the Parcel format encodes null as -1.
	 */
	public MessageStatus messageStatus;
	/**
	 * The negative and positive flags can only be switched on through their setters; the comment
	 * flag can also be cleared.
	 */
	public boolean isNegativeFeedbackSubmitted;
	public boolean isPositiveFeedbackSubmitted;
	public boolean isFeedbackCommentSubmitted;

	/**
	 * Only this constructor stamps createdAt and sets active; the Cursor and Parcel constructors
	 * take both from the stored data instead.
	 */
	public ChatModel() {
		createdAt = System.currentTimeMillis();
		active = true;
	}

	/**
	 * business must be non-null; the caller supplies the sort id, unlike createForUserMsg, which
	 * asks ChatDao for one.
	 */
	public static ChatModel createForBusinessMsg(String message, ChatType type, Business business, int nextSortId) {
		return createForBusinessMsg(message, type, business.getName(), business.getViaName(), business.getId(), nextSortId);
	}

	public static ChatModel createForUserMsg(String message, ChatType type, Business business) {
		return createForUserMsg(message, type, business.getName(), business.getViaName(), business.getId());
	}

	/*****************************************************************************************************************
	 *Chat Message
	 *****************************************************************************************************************/
	public static void setInfoBasedOnType(ChatModel chatModel) {
		// The type must already be set, because a switch on a null enum throws
		// NullPointerException.
		switch (chatModel.getType()) {
			case HSL_TAB_LIST: {
				chatModel.setHsl(true);
				break;
			}

			// This case has no break and falls through into the group below, so a carousel also
			// gets isHsl. For example, a business carousel ends with hasRead true and isHsl true,
			// while a user carousel only gains isHsl.
			case HSL_CAROUSEL: {
				if (!chatModel.fromUser()) {
					chatModel.setHasRead(true);
				}
			}

			case HSL_RECEIPT:
			case HSL_SILENT:
			case HSL_TEXT:
			case HSL_TEXT_QR:
			case HSL_SMART_ACTION_BUTTON: {
				chatModel.setHsl(true);
			}
			// Types not listed, such as TEXT or IMAGE, leave both flags unchanged.
			break;

			// FORM is the one non-HSL-named type that is marked as HSL.
			case FORM:
				chatModel.setHsl(true);
				break;
		}
	}

	/*****************************************************************************************************************
	 * Getters
	 *****************************************************************************************************************/
	public long getId() {
		return id;
	}

	public long getRowId() {
		return rowId;
	}

	public int getFormId() {
		return formId;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public String getBody() {
		return body;
	}

	public String getBusinessName() {
		return businessName;
	}

	public String getBusinessViaName() {
		return businessViaName;
	}

	public int getBusinessId() {
		return businessId;
	}

	public int getSortId() {
		return sortId;
	}

	public boolean fromUser() {
		return direction;
	}

	public boolean isShowNotification() {
		return showNotification;
	}

	public String getAgentName() {
		return agentName;
	}

	public boolean isActive() {
		return active;
	}

	public boolean hasRead() {
		return hasRead;
	}

	public String getModifiedAt() {
		return modifiedAt;
	}

	public MessageStatus getMessageStatus() {
		return messageStatus;
	}

	public ChatType getType() {
		return type;
	}

	public int getGogoMessageType() {
		return gogoMessageType;
	}

	public boolean isHsl() {
		return isHsl;
	}

	public boolean isFeedbackEnabled() {
		return isFeedbackEnabled;
	}

	public boolean isNegativeFeedbackSubmitted() {
		return isNegativeFeedbackSubmitted;
	}

	public boolean isPositiveFeedbackSubmitted() {
		return isPositiveFeedbackSubmitted;
	}

	public boolean isFeedbackCommentSubmitted() {
		return isFeedbackCommentSubmitted;
	}

	/*****************************************************************************************************************
	 *Setters
	 *****************************************************************************************************************/
	public void setId(long id) {
		this.id = id;
	}

	public void setRowId(long rowId) {
		this.rowId = rowId;
	}

	public void setFormId(int formId) {
		this.formId = formId;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public void setBusinessViaName(String businessViaName) {
		this.businessViaName = businessViaName;
	}

	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}

	public void setDirection(boolean direction) {
		this.direction = direction;
	}

	public void setShowNotification(boolean showNotification) {
		this.showNotification = showNotification;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setHasRead(boolean hasRead) {
		this.hasRead = hasRead;
	}

	public void setModifiedAt(String modifiedAt) {
		this.modifiedAt = modifiedAt;
	}

	public void setMessageStatus(MessageStatus messageStatus) {
		this.messageStatus = messageStatus;
	}

	public void setType(ChatType type) {
		this.type = type;
	}

	public void setGogoMessageType(int gogoMessageType) {
		this.gogoMessageType = gogoMessageType;
	}

	public void setHsl(boolean hsl) {
		isHsl = hsl;
	}

	/**
	 * One-way switch; nothing in this class turns feedback off again.
	 */
	public void enableFeedback() {
		isFeedbackEnabled = true;
	}

	public void setNegativeFeedbackSubmitted() {
		isNegativeFeedbackSubmitted = true;
	}

	public void setPositiveFeedbackSubmitted() {
		isPositiveFeedbackSubmitted = true;
	}

	/**
	 * Unlike the other two feedback setters, this one takes a value, so the flag can be cleared.
	 */
	public void setFeedbackCommentSubmitted(boolean feedbackCommentSubmitted) {
		isFeedbackCommentSubmitted = feedbackCommentSubmitted;
	}

	/*****************************************************************************************************************
	 *Parcelable Methods
	 *****************************************************************************************************************/

	public ChatModel(ChatModel model) {
		// Field-by-field copy of all 23 fields, including the feedback flags; the strings and
		// enums are shared, not duplicated.
		active = model.active;
		businessName = model.businessName;
		body = model.body;
		createdAt = model.createdAt;
		agentName = model.agentName;
		isHsl = model.isHsl;
		businessId = model.businessId;
		businessViaName = model.businessViaName;
		direction = model.direction;
		formId = model.formId;
		hasRead = model.hasRead;
		id = model.id;
		messageStatus = model.messageStatus;
		modifiedAt = model.modifiedAt;
		type = model.type;
		gogoMessageType = model.gogoMessageType;
        showNotification = model.showNotification;
        sortId = model.sortId;
		rowId = model.rowId;
		isFeedbackEnabled = model.isFeedbackEnabled;
		isNegativeFeedbackSubmitted = model.isNegativeFeedbackSubmitted;
		isPositiveFeedbackSubmitted = model.isPositiveFeedbackSubmitted;
		isFeedbackCommentSubmitted = model.isFeedbackCommentSubmitted;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so there are no special contents to report.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the wire format; any field added or moved must change in the
		// same position in ChatModel(Parcel) too. Booleans go out as a byte, 1 or 0.
		dest.writeLong(this.id);
		dest.writeLong(this.rowId);
		dest.writeInt(this.formId);
		dest.writeString(this.businessViaName);
		dest.writeString(this.businessName);
		dest.writeByte(this.active ? (byte) 1 : (byte) 0);
		dest.writeString(this.agentName);
		dest.writeInt(this.businessId);
		dest.writeLong(this.createdAt);
		dest.writeString(this.modifiedAt);
		dest.writeByte(this.direction ? (byte) 1 : (byte) 0);
		dest.writeInt(this.gogoMessageType);
		dest.writeInt(this.sortId);
		// Enums are written by ordinal, with -1 for null, so reordering the constants of ChatType
		// or MessageStatus changes what a stored ordinal means.
		dest.writeInt(this.type == null ? -1 : this.type.ordinal());
		dest.writeByte(this.hasRead ? (byte) 1 : (byte) 0);
		dest.writeInt(this.messageStatus != null ? this.messageStatus.ordinal() : -1);
		dest.writeByte(this.showNotification ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isHsl ? (byte) 1 : (byte) 0);
		dest.writeString(this.body);
	}

	/**
	 * Reads fields in the exact order writeToParcel wrote them; any other byte is read back as
	 * true.
	 */
	public ChatModel(Parcel in) {
		this.id = in.readLong();
		this.rowId = in.readLong();
		this.formId = in.readInt();
		this.businessViaName = in.readString();
		this.businessName = in.readString();
		this.active = in.readByte() != 0;
		this.agentName = in.readString();
		this.businessId = in.readInt();
		this.createdAt = in.readLong();
		this.modifiedAt = in.readString();
		this.direction = in.readByte() != 0;
		this.gogoMessageType = in.readInt();
		this.sortId = in.readInt();
		int tmpType = in.readInt();
		// -1 restores null, and any other value indexes values() by ordinal.
		this.type = tmpType == -1 ? null : ChatType.values()[tmpType];
		this.hasRead = in.readByte() != 0;
		int tmpMessageStatus = in.readInt();
		this.messageStatus = tmpMessageStatus == -1 ? null : MessageStatus.values()[tmpMessageStatus];
		this.showNotification = in.readByte() != 0;
		this.isHsl = in.readByte() != 0;
		this.body = in.readString();
	}

	/**
	 * Android uses this factory to rebuild ChatModel instances and arrays from a Parcel.
	 */
	public static final Creator<ChatModel> CREATOR = new Creator<ChatModel>() {
		@Override
		public ChatModel createFromParcel(Parcel source) {return new ChatModel(source);}

		@Override
		public ChatModel[] newArray(int size) {return new ChatModel[size];}
	};


	/**
	 * Missing keys leave the defaults from the no-argument constructor. A JSONException stops the
	 * remaining steps, including the save, and returns the partly filled model.
	 */
	public static ChatModel getChatModel(JSONObject object) {
		ChatModel chatModel = new ChatModel();
		try {
			if (object.has("body")) {
				// Only the body is trimmed; the other string fields are stored as received.
				chatModel.setBody(object.getString("body").trim());
			}

			if (object.has("agent_name")) {
				chatModel.setAgentName(object.getString("agent_name"));
			}

			if (object.has("created_at")) {
				String createdAt = object.getString("created_at");
				// Fallback used when no format in TimeUtils.formats can parse the value.
				long timestamp = System.currentTimeMillis();
				for (SimpleDateFormat dateFormat : TimeUtils.formats) {
					try {
						// The loop stops at the first format that parses. For example, if the
						// second format matches, one failure is logged and reported, then the
						// timestamp comes from the second.
						timestamp = dateFormat.parse(createdAt).getTime();
						break;
					} catch (ParseException pe) {
						LogUtils.logD("Chat", "Error while parsing 'created_at' in the chat object");
						AnalyticUtils.logException(pe, "Error while parsing 'created_at' in the chat object");
					}
				}
				chatModel.setCreatedAt(timestamp);
			}

			if (object.has("business_via_name")) {
				chatModel.setBusinessViaName(object.getString("business_via_name"));
			}

			if (object.has("business_id")) {
				chatModel.setBusinessId(object.getInt("business_id"));
			}

			if (object.has("business_name")) {
				chatModel.setBusinessName(object.getString("business_name"));
			}

			if (object.has("id")) {
				chatModel.setId(object.getLong("id"));
			}

			if (object.has("direction")) {
				chatModel.setDirection(object.getBoolean("direction"));
			} else {
				// A message without "direction" is treated as coming from the business.
				chatModel.setDirection(false);
			}

			// A user message arriving from the server is marked SENT; business messages keep a
			// null status.
			if (chatModel.fromUser()) {
				chatModel.setMessageStatus(ChatModel.MessageStatus.SENT);
			}

			if (object.has("sort_id")) {
				chatModel.setSortId(object.getInt("sort_id"));
			} else {
				// Depends on business_id having been read above, since the next sort id is looked
				// up per business.
				chatModel.setSortId(ChatDao.getInstance().getNextSortId(chatModel.businessId));
			}

			// The type is always TEXT whatever the JSON holds, and setInfoBasedOnType is not
			// called, so isHsl stays false.
			chatModel.setType(ChatType.TEXT);
			// Persists the model before it is returned; this is skipped when an earlier JSON read
			// throws.
			ChatHelper.save(chatModel);
		} catch (JSONException e) {
			LogUtils.logD("ChatModel", e.getMessage());
			AnalyticUtils.logException(e);
		}
		return chatModel;
	}

	/*****************************************************************************************************************
	 *Message Status
	 *****************************************************************************************************************/
	@Keep
	public enum MessageStatus {
		/**
		 * The status numbers are what the "message_status" column holds; toMessageStatus maps them
		 * back.
		 */
		SENDING(1),
		FAILED(2),
		SENT(3),
		UNKNOWN(4);

		public int status;

		MessageStatus(int status) {
			this.status = status;
		}

		/**
		 * Any value other than 1, 2 or 3 maps to UNKNOWN, so both 4 and 0 give UNKNOWN.
		 */
		public static MessageStatus toMessageStatus(int value) {
			if (value == SENDING.getStatus()) {
				return SENDING;
			} else if (value == FAILED.getStatus()) {
				return FAILED;
			} else if (value == SENT.getStatus()) {
				return SENT;
			}
			return UNKNOWN;
		}

		public int getStatus() {
			return status;
		}
	}

	/*****************************************************************************************************************
	 * Type Enum
	 *****************************************************************************************************************/
	@Keep
	public enum ChatType {
		/**
		 * Number 0; getChatTypeEnum returns this constant for any value it does not recognise.
		 */
		UNKOWN(0),
		TEXT(1),
		EMPTY(2),
		EMOTICON(3),
		FEEDBACK_GIVEN(4),
        FORM(5),
        IMAGE(6),
        CARD(7),
		TYPING_INDICATOR(8),
		HSL_CAROUSEL(9),
		HSL_RECEIPT(10),
		HSL_SMART_ACTION_BUTTON(11),
		HSL_SILENT(12),
		HSL_TAB_LIST(13),
		HSL_TEXT(14),
		HSL_TEXT_QR(15),
		SMART_ACTION(16),
		SMART_ACTION_PAYMENT(17),
		TASKBOX(18),
		HSL_SYSTEM_MESSAGE(19),
		SPEECH_SESSION(20),
		HSL_NATIVE_ACTION(21),
		SPEED_TEST(22);

		/**
		 * The number stored in the "type" column. Each constant's number currently equals its
		 * declaration position, so it also equals the ordinal that writeToParcel uses.
		 */
		public int type;

		ChatType(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}

		/**
		 * Compares the value against each constant in turn; for example, 13 returns HSL_TAB_LIST,
		 * while 0 or 99 returns UNKOWN.
		 */
		public static ChatType getChatTypeEnum(int value) {
			if (value == TEXT.getType()) {
				return TEXT;
			} else if (value == EMPTY.getType()) {
				return EMPTY;
			} else if (value == EMOTICON.getType()) {
				return EMOTICON;
			} else if (value == FEEDBACK_GIVEN.getType()) {
				return FEEDBACK_GIVEN;
			} else if (value == FORM.getType()) {
				return FORM;
			} else if (value == IMAGE.getType()) {
				return IMAGE;
			} else if (value == CARD.getType()) {
				return CARD;
			} else if (value == TYPING_INDICATOR.getType()) {
				return TYPING_INDICATOR;
			} else if (value == HSL_CAROUSEL.getType()) {
				return HSL_CAROUSEL;
			} else if (value == HSL_RECEIPT.getType()) {
				return HSL_RECEIPT;
			} else if (value == HSL_SMART_ACTION_BUTTON.getType()) {
                return HSL_SMART_ACTION_BUTTON;
            } else if (value == HSL_SILENT.getType()) {
                return HSL_SILENT;
            } else if (value == HSL_TAB_LIST.getType()) {
                return HSL_TAB_LIST;
            } else if (value == HSL_TEXT.getType()) {
                return HSL_TEXT;
            } else if (value == HSL_TEXT_QR.getType()) {
                return HSL_TEXT_QR;
            } else if (value == SMART_ACTION.getType()) {
				return SMART_ACTION;
			} else if (value == SMART_ACTION_PAYMENT.getType()) {
				return SMART_ACTION_PAYMENT;
			} else if (value == HSL_SYSTEM_MESSAGE.getType()) {
				return HSL_SYSTEM_MESSAGE;
			} else if (value == TASKBOX.getType()) {
				return TASKBOX;
			} else if (value == SPEECH_SESSION.getType()) {
				return SPEECH_SESSION;
			} else if (value == HSL_NATIVE_ACTION.getType()) {
				return HSL_NATIVE_ACTION;
			} else if (value == SPEED_TEST.getType()) {
				return SPEED_TEST;
			}
			return UNKOWN;
		}
	}

	/**********************************************************************************************************************
	 * Static Methods
	 *******************************************************************************************************************/
	public static ChatModel createForBusinessMsg(String body, ChatType type, String businessName,
												 String businessViaName, int id, int nextSortId) {
		// Business messages keep the defaults direction false, hasRead false and a null
		// messageStatus.
		ChatModel chatModel = new ChatModel();

		chatModel.setBody(body);
		chatModel.setType(type);
		chatModel.setBusinessName(businessName);
		chatModel.setBusinessViaName(businessViaName);
		chatModel.setBusinessId(id);
		chatModel.setCreatedAt(System.currentTimeMillis());
		chatModel.setSortId(nextSortId);
		// Must run after setType, because it switches on the type.
		setInfoBasedOnType(chatModel);
		return chatModel;
	}

	/**
	 * Takes the business name, display name and id from an existing message in the same
	 * conversation.
	 */
	public static ChatModel createForUserMsg(String body, ChatType type, ChatModel chatModel) {
		String businessName = chatModel.getBusinessName();
		String businessViaName = chatModel.getBusinessViaName();
		int businessId = chatModel.getBusinessId();
		return createForUserMsg(body, type, businessName, businessViaName, businessId);
	}

	public static ChatModel createForUserMsg(String body, ChatType type, String businessName,
											 String businessViaName, int id) {
		final ChatModel chatModel = new ChatModel();
		chatModel.setBody(body);
		chatModel.setType(type);
		chatModel.setBusinessName(businessName);
		chatModel.setBusinessViaName(businessViaName);
		chatModel.setBusinessId(id);
		// Direction and the read flag are set before setInfoBasedOnType, so its HSL_CAROUSEL
		// branch sees a user message and leaves hasRead as it is.
		chatModel.setDirection(true);
		chatModel.setHasRead(true);
		chatModel.setCreatedAt(System.currentTimeMillis());
		setInfoBasedOnType(chatModel);
		// The sort id comes from ChatDao for this business id, placing the message after the
		// existing ones.
		chatModel.setSortId(ChatDao.getInstance().getNextSortId(id));
		return chatModel;
	}

	/**
	 * The query must select every column named here, including "rowid". Stored flags count as true
	 * only when they equal 1.
	 */
	public ChatModel(Cursor cursor) {
		this.id = cursor.getLong(cursor.getColumnIndex("id"));
		this.body = cursor.getString(cursor.getColumnIndex("body"));
		this.active = cursor.getInt(cursor.getColumnIndex("active")) == 1;
		this.createdAt = cursor.getLong(cursor.getColumnIndex("created_at"));
		this.businessId = cursor.getInt(cursor.getColumnIndex("business_id"));
		this.businessViaName = cursor.getString(cursor.getColumnIndex("business_via_name"));
		this.direction = cursor.getInt(cursor.getColumnIndex("direction")) == 1;
		this.businessName = cursor.getString(cursor.getColumnIndex("business_name"));
		this.modifiedAt = cursor.getString(cursor.getColumnIndex("modified_at"));
		this.sortId = cursor.getInt(cursor.getColumnIndex("sort_id"));
		this.gogoMessageType = cursor.getInt(cursor.getColumnIndex("gogo_message_type"));
		// Unknown status numbers become UNKNOWN rather than null, unlike the Parcel path.
		this.messageStatus = MessageStatus
				.toMessageStatus(cursor.getInt(cursor.getColumnIndex("message_status")));
		this.showNotification = cursor.getInt(cursor.getColumnIndex("show_notification")) == 1;
		this.hasRead = cursor.getInt(cursor.getColumnIndex("has_read")) == 1;
		this.isHsl = cursor.getInt(cursor.getColumnIndex("is_hsl")) == 1;
		this.agentName = cursor.getString(cursor.getColumnIndex("agent_name"));
		this.type = ChatType.getChatTypeEnum(cursor.getInt(cursor.getColumnIndex("type")));
		this.formId = cursor.getInt(cursor.getColumnIndex("form_id"));
		// Read with getInt and widened to long for the rowId field.
		this.rowId = cursor.getInt(cursor.getColumnIndex("rowid"));
	}
}
