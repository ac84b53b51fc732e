/*
 * Builds and runs a chat form as a vertical list of rows. setFormUI reads the form from a chat
 * model, prefills auto-fill fields, and then adds one row per field at position i + 2, after the
 * first two children and before the last one. Each row writes its value both to the FormPresenter
 * by position and to cacheFormFieldKeyValue by field key. When the form is bound again, the add
 * methods read that cache back so user entries survive. Date, time, picker and multi-select
 * dialogs call back into this view. The send button turns the fields into a user chat message,
 * marks the form chat inactive in the database and sends analytics events.
 */
package ai.welraro.android.sdk.form;

import ai.welraro.android.sdk.AnalyticsManager;
import ai.welraro.android.sdk.WelraroCache;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.data.local.models.Form;
import ai.welraro.android.sdk.data.local.models.FormField;
import ai.welraro.android.sdk.data.local.models.FormFieldModel;
import ai.welraro.android.sdk.data.local.models.FormModel;
import ai.welraro.android.sdk.image.ImageLoader;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.WelraroUtils;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.internal.StringUtils;
import ai.welraro.android.sdk.internal.UIUtils;
import ai.welraro.android.sdk.messaging.ChatService;
import ai.welraro.android.sdk.messaging.MessagingPresenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppNavigation;
import unnamed.AutoFillMapType;
import unnamed.AutoFillStore;
import unnamed.ChatListener;
import unnamed.ChatReadHelper;
import unnamed.ChatRepository;
import unnamed.ChatViewHolder;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.EmptyTextWatcher;
import unnamed.FontHelper;
import unnamed.FormContract;
import unnamed.FormPresenter;
import unnamed.FormSendListener;
import unnamed.FormView;
import unnamed.ImageRequest;
import androidx.collection.ArrayMap;
import unnamed.KeyboardHelper;
import unnamed.MultiSelectDayOptions;
import unnamed.SdkContextHolder;
import unnamed.SearchResultCache;
import unnamed.StringChecks;
import unnamed.StringHelper;

@Keep
@SuppressWarnings("WeakerAccess")
public class FormLayout extends LinearLayout implements FormView {

  /**
   * Marker cached for a picker the user cleared. addPickerField checks the cache before
   * field.getValue(), so a cleared picker stays empty after a rebuild even if prefillForm had set
   * a value.
   */
  public static final String FORM_FIELD_CLEARED = "form_field_cleared";
  /**
   * Suffix added to a field key for the free text typed after choosing an Other option. For
   * example, key "size" keeps that text under "size_other".
   */
  public static final String PICKER_OTHER_EXTRA = "_other";
  /**
   * Set by setPresenter. Every add and show method reads and writes field values through it by row
   * position.
   */
  public FormPresenter presenter;
  public TextView title;
  public TextView subtitle;
  public FormSendListener sendListener;
  public Button send;
  public Drawable arrowDownDrawable;
  /**
   * Receives focus, keyboard, contact, address and search requests. Focus changes from text rows
   * are forwarded only when it is set.
   */
  public MessagingPresenter.View messagingView;
  /**
   * Its adapter position goes along with contact, address and search launches.
   */
  public ChatViewHolder parentViewHolder;

  /**
   * Maps a field key to the text the user chose or typed. The add methods and setFieldText read it
   * back on every rebuild. setSearchResult swaps in a whole new map, and the listeners read the
   * field each time, so they use the new map.
   */
  public ArrayMap<String, String> cacheFormFieldKeyValue = new ArrayMap<>();

  public FormLayout(Context context) {
    this(context, null);
  }

  public FormLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Rows are stacked vertically, so the child index is the row order that positions refer to.
    setOrientation(VERTICAL);
  }

  /**
   * Shows a multi-choice dialog for choices and returns it already visible. The selected array is
   * the shared check state: it is flipped in place by the item and Select all handlers, so callers
   * read it when their Done handler runs. selected needs an entry for every choice, because items
   * index it by position.
   */
  private AlertDialog createAndShowMultiSelectPicker(FormField field, final boolean[] selected, final String[] choices) {
    final String clearLabel = getContext().getResources().getString(R.string.label_btn_clear);
    final String selectLabel = getContext().getResources().getString(R.string.label_btn_select_all);
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(field.getModel().getHint());

    builder.setPositiveButton(R.string.label_btn_done, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // This listener is never called because override function is defined later.
      }
    });

    builder.setNegativeButton(R.string.label_btn_cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });

    builder.setNeutralButton(R.string.label_btn_select_all, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // This listener is never called because override function is defined later.
      }
    });
    builder.setMultiChoiceItems(choices, selected, new DialogInterface.OnMultiChoiceClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
        if (isChecked) {
          // If the user checked the item, add it to the selected items
          selected[which] = true;
        } else {
          // Else, remove the item from the selected items
          selected[which] = false;
        }
        // Each single check change also refreshes the Select all label, which reads Clear only
        // when every item is checked.
        AlertDialog alertDialog = (AlertDialog) dialog;
        Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        updateSelectAllButton(neutralButton, selected, clearLabel, selectLabel);
      }
    });
    final AlertDialog dialog = builder.create();
    // The scroll refresh listener is installed only on API 23 and higher.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      makeAlertDialogWork(dialog.getListView());
    }
    dialog.show();
    // Buttons exist only after show(), so the Select all handler is attached to the button view
    // here. A View listener set on a dialog button replaces the default click handling, which
    // would otherwise close the dialog, so the dialog stays open after Select all.
    final Button selectAllButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ListView view = dialog.getListView();
        // Works as a toggle: when every item is already checked it unchecks all, otherwise it
        // checks all, updating the list view and the array together. For example, [true, false,
        // true] becomes all true, and a second press makes all false.
        boolean areAllTrue = WelraroUtils.areAllTrue(selected);
        for (int i = 0; i < selected.length; i++) {
          if (areAllTrue) {
            view.setItemChecked(i, false);
            selected[i] = false;
          } else {
            view.setItemChecked(i, true);
            selected[i] = true;
          }
        }
        updateSelectAllButton(selectAllButton, selected, clearLabel, selectLabel);
      }
    });

    // Sets the first label from the incoming selection. A fully preselected list therefore opens
    // with Clear.
    updateSelectAllButton(selectAllButton, selected, clearLabel, selectLabel);
    // Caps the height of long option lists.
    setMultiPickerListHeight(dialog.getListView());
    return dialog;
  }

  /**
   * Sends a Form_Field_Tapped event with the chat's business name, the form title and id, and the
   * field key and type. chatModel must already be set through setChatModel, and presenter through
   * setPresenter.
   */
  public void logFormFieldTapped(FormField field) {
    HashMap<String, Object> eventProperties = new HashMap<>();
    eventProperties.put("Channel_Name", chatModel.getBusinessName());
    eventProperties.put("Form_Name", presenter.form.getModel().getTitle());
    eventProperties.put("Field_Name", field.getModel().getKey());
    eventProperties.put("Form_Id", presenter.form.getModel().getId());
    eventProperties.put("Field_Type", field.getModel().getType());
    AnalyticsManager.sendEvent("Form_Field_Tapped", eventProperties);
  }

  /**
   * Builds the icon URL from a fixed asset host, the SDK app id and the field's icon name, in the
   * form <host><appId>/ic_<icon>.png.
   */
  private String getImageUrl(FormField field) {
    return StringHelper.newBuilder("https://mobileassets.assets.example/")
        .append(SdkContextHolder.getInstance().getAppId()).append("/ic_")
        .append(field.getModel().getIcon()).append(".png").toString();
  }


  /**
   * Inflates one picker row without attaching it, so the caller can insert it at its own position.
   * It puts arrowDownDrawable on the row and starts the icon download.
   */
  private LinearLayout getLayout(FormField field) {
    LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.picker_entry, this, false);
    ((ImageView) layout.findViewById(R.id.arrow_down)).setImageDrawable(arrowDownDrawable);

    ImageView imageView = (ImageView) layout.findViewById(R.id.icon);
    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
    builder.url = getImageUrl(field);

    ImageLoader.downloadInto(imageView, builder.build());
    return layout;
  }


  /**
   * Lists of more than 7 items get a fixed height of 7.5 rows, measured from the first row. For
   * example, 10 options with 48 px rows give (7 + 0.5) * 48 = 360 px. Lists of 7 or fewer items,
   * or a list with no adapter, keep their natural height.
   */
  private void setMultiPickerListHeight(ListView list) {
    final ListAdapter listAdapter = list.getAdapter();
    if (listAdapter == null) {
      return;
    }
    int maxListItems = 7;
    if (listAdapter.getCount() > maxListItems) {
      // Set list view height
      View item = listAdapter.getView(0, null, list);
      item.measure(0, 0);
      int height = (int) ((maxListItems + 0.5) * item.getMeasuredHeight());
      ViewGroup.LayoutParams params = list.getLayoutParams();
      params.height = height;
      list.setLayoutParams(params);
    }
  }

  /**
   * The row text follows setFieldText. A tap hands the field key and the holder's adapter position
   * to the messaging view to open the contact picker.
   */
  @Override
  public void addContactPicker(final int position, final FormField field) {
    final LinearLayout layout = getLayout(field);
    final TextView textView = (TextView) layout.findViewById(R.id.hint);
    setFieldText(textView, position, field);

    layout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        messagingView.launchContactPicker(field.getModel().getKey(), parentViewHolder.getAdapterPosition());
        logFormFieldTapped(field);
      }
    });
    addView(layout, position);
  }

  /**
   * The row shows the field value, a cached value or the hint, and a tap opens the date-of-birth
   * picker through DobFieldClickListener.
   */
  @Override
  public void addDOBField(final int position, final FormField field) {
    final LinearLayout layout = getLayout(field);

    final TextView textView = (TextView) layout.findViewById(R.id.hint);
    setFieldText(textView, position, field);

    layout.setOnClickListener(new DobFieldClickListener(FormLayout.this, position, field, textView));
    addView(layout, position);
  }

  /**
   * Used for both date and startdate fields. The tap listener bounds the picker with the first
   * enddate row's value.
   */
  @Override
  public void addDateField(final int position, final FormField field) {
    final LinearLayout layout = getLayout(field);

    final TextView textView = (TextView) layout.findViewById(R.id.hint);
    setFieldText(textView, position, field);

    layout.setOnClickListener(new DateFieldClickListener(FormLayout.this, position, field, textView));
    addView(layout, position);
  }

  /**
   * startPosition is -1 when no startdate field came earlier in the list. In that case the end
   * picker's lower bound is the current time.
   */
  @Override
  public void addEndDateField(final int position, final FormField field, final int startPosition) {
    final LinearLayout layout = getLayout(field);

    final TextView textView = (TextView) layout.findViewById(R.id.hint);
    setFieldText(textView, position, field);

    layout.setOnClickListener(new EndDateFieldClickListener(FormLayout.this, startPosition, position, textView, field));

    addView(layout, position);
  }

  /**
   * Restores the row in this order: the field value, then cached Other text, then a cached choice,
   * which is also pushed into the presenter, then the hint. The text box stays hidden unless Other
   * text is restored.
   */
  @Override
  public void addMultiSelectDayPickerField(final int position, final FormField field) {
    LinearLayout layout = getLayout(field);
    TextView textView = (TextView) layout.findViewById(R.id.hint);
    EditText editText = (EditText) layout.findViewById(R.id.custom_text);
    editText.setVisibility(View.GONE);
    textView.setVisibility(View.VISIBLE);

    if (field.getValue() != null) {
      textView.setText(field.getValue());
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
    } else if (cacheFormFieldKeyValue.get(field.getModel().getKey() + PICKER_OTHER_EXTRA) != null) {
      String hint = (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue);
      String otherText = cacheFormFieldKeyValue.get(field.getModel().getKey() + PICKER_OTHER_EXTRA);
      setUpPickerToAcceptText(editText, textView, field, hint, otherText, position);
    } else if (StringHelper.getCachedValue(field, cacheFormFieldKeyValue) != null) {
      textView.setText((CharSequence) StringHelper.getCachedValue(field, cacheFormFieldKeyValue));
      presenter.setFieldValue(position, (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue));
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
    } else {
      textView.setText(field.getModel().getHint());
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));
    }

    // The four arrays come from resources. The dialog shows days, while the stored value is built
    // from shorthands and optionsMapping.
    Resources res = getContext().getResources();
    final String[] days = res.getStringArray(R.array.days);
    final String[] shorthands = res.getStringArray(R.array.days_shorthands);
    final String[] options = res.getStringArray(R.array.days_options);
    final String[] optionsMapping = res.getStringArray(R.array.days_options_mapping);

    final MultiSelectDayOptions dayObject = new MultiSelectDayOptions(days, shorthands, options, optionsMapping);

    // Highlight current day
    final String currentDayTag = getContext().getString(R.string.current_day_tag);
    final Calendar calendar = Calendar.getInstance();
    // The current-day tag is added to a copy, and only when there are exactly 7 labels and the tag
    // text is non-empty.
    String[] newDays = Arrays.copyOf(dayObject.days, dayObject.days.length);
    if (newDays.length == 7 && StringChecks.notNullNonEmpty(currentDayTag) && calendar != null) {
      int dayIndex = 0;
      // Maps Calendar's Sunday-first constants onto labels treated as Monday first. For example,
      // on a Wednesday index 2 gets " " plus the tag appended.
      switch (calendar.get(Calendar.DAY_OF_WEEK)) {
        case Calendar.SUNDAY:
          dayIndex = 6;
          break;
        case Calendar.MONDAY:
          dayIndex = 0;
          break;
        case Calendar.TUESDAY:
          dayIndex = 1;
          break;
        case Calendar.WEDNESDAY:
          dayIndex = 2;
          break;
        case Calendar.THURSDAY:
          dayIndex = 3;
          break;
        case Calendar.FRIDAY:
          dayIndex = 4;
          break;
        case Calendar.SATURDAY:
          dayIndex = 5;
          break;
      }
      StringBuilder stringBuilder = new StringBuilder();
      newDays[dayIndex] = StringHelper.joinParts(stringBuilder, newDays[dayIndex], " ", currentDayTag);
    }
    dayObject.days = newDays;

    layout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        logFormFieldTapped(field);
        FormPresenter formPresenter = presenter;
        // Reads the field from the presenter on every tap, so the dialog starts from the latest
        // saved value rather than the value seen at bind time.
        FormField formField = formPresenter.getField(position);
        String value = formField.getValue();
        boolean[] selected = new boolean[dayObject.days.length];
        if (StringChecks.notNullNonEmpty(value)) {
          // A mapped option stands for a list of day shorthands
          List<String> selectedDays = dayObject.optionsMapping.containsKey(value)
              ? Arrays.asList(dayObject.optionsMapping.get(value).split(", "))
              : Arrays.asList(value.split(", "));
          String[] dayShorthands = dayObject.shorthands;
          // Checks each row whose shorthand appears in the split value. For example, "Mon, Wed"
          // over shorthands [Mon, Tue, Wed, ...] gives [true, false, true, ...]. Parts that match
          // no shorthand are ignored.
          for (int i = 0; i < dayShorthands.length; i++) {
            if (selectedDays.contains(dayShorthands[i])) {
              selected[i] = true;
            }
          }
        }
        // Goes through the presenter's view, which setPresenter points at this layout.
        formPresenter.view.showMultiSelectDayPickerDialog(position, formField, selected, dayObject);
      }
    });
    addView(layout, position);
  }

  /**
   * Restores the row the same way as the day picker: field value, then cached Other text, then a
   * cached choice pushed into the presenter, then the hint.
   */
  @Override
  public void addMultiSelectPickerField(final int position, final FormField field) {
    final LinearLayout layout = getLayout(field);
    TextView textView = (TextView) layout.findViewById(R.id.hint);
    EditText editText = (EditText) layout.findViewById(R.id.custom_text);
    editText.setVisibility(View.GONE);
    textView.setVisibility(View.VISIBLE);

    if (field.getValue() != null) {
      textView.setText(field.getValue());
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
    } else if (cacheFormFieldKeyValue.get(field.getModel().getKey() + PICKER_OTHER_EXTRA) != null) {
      String hint = (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue);
      String otherText = cacheFormFieldKeyValue.get(field.getModel().getKey() + PICKER_OTHER_EXTRA);
      setUpPickerToAcceptText(editText, textView, field, hint, otherText, position);
    } else if (StringHelper.getCachedValue(field, cacheFormFieldKeyValue) != null) {
      textView.setText((CharSequence) StringHelper.getCachedValue(field, cacheFormFieldKeyValue));
      presenter.setFieldValue(position, (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue));
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
    } else {
      textView.setText(field.getModel().getHint());
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));
    }

    layout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        logFormFieldTapped(field);
        FormPresenter formPresenter = presenter;
        FormField formField = formPresenter.getField(position);
        FormView formView = formPresenter.view;
        String value = formField.getValue();
        FormFieldModel model = formField.getModel();
        // A field without options gets an empty selection.
        boolean[] selected = new boolean[formField.getOptions() == null ? 0 : formField.getOptions().length];
        if (StringChecks.notNullNonEmpty(value)) {
          // The form's all-options value checks every row at once.
          if (value.equals(model.getAllOptionsSelectedValue())) {
            Arrays.fill(selected, true);
          } else {
            String[] values = value.split(", ");
            List<String> choices;
            // Parts are matched against shorthands when the field has them, else against the
            // option texts. For example, "A, C" over [A, B, C] gives [true, false, true]. Unknown
            // parts are skipped.
            if (formField.isShorthandsAvailable()) {
              choices = Arrays.asList(formField.getOptionsShorthand());
            } else {
              choices = Arrays.asList(formField.getOptions());
            }
            for (String choice : values) {
              if (choices.contains(choice)) {
                selected[choices.indexOf(choice)] = true;
              }
            }
          }
        }
        formView.showMultiSelectPickerDialog(position, formField, selected);
      }
    });

    addView(layout, position);
  }

  /**
   * Unlike the other rows, the cache is consulted before field.getValue(): first cached Other
   * text, then a cached choice or the cleared marker, then the field value, then the hint.
   */
  @Override
  public void addPickerField(final int position, final FormField field) {
    final LinearLayout layout = getLayout(field);
    final TextView textView = (TextView) layout.findViewById(R.id.hint);
    EditText editText = (EditText) layout.findViewById(R.id.custom_text);
    editText.setVisibility(View.GONE);
    textView.setVisibility(View.VISIBLE);

    if (cacheFormFieldKeyValue.get(field.getModel().getKey() + PICKER_OTHER_EXTRA) != null) {
      String hint = (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue);
      String otherText = cacheFormFieldKeyValue.get(field.getModel().getKey() + PICKER_OTHER_EXTRA);
      setUpPickerToAcceptText(editText, textView, field, hint, otherText, position);
    } else if (StringHelper.getCachedValue(field, cacheFormFieldKeyValue) != null) {
      String value = (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue);
      // The cleared marker wins over a prefilled field value, so the row shows the hint and the
      // presenter value is set to null.
      if (value.equalsIgnoreCase(FORM_FIELD_CLEARED)) {
        setFormFieldAsCleared(field, textView, editText, position);
      } else {
        textView.setText((CharSequence) StringHelper.getCachedValue(field, cacheFormFieldKeyValue));
        presenter.setFieldValue(position, (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
      }
    } else if (field.getValue() != null) {
      textView.setText(field.getValue());
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
    } else {
      textView.setText(field.getModel().getHint());
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));
    }

    // The same text box and label are handed to the listener, which swaps them when Other is
    // chosen.
    layout.setOnClickListener(new PickerFieldClickListener(FormLayout.this, field, position, editText, textView));
    addView(layout, position);
  }

  /**
   * Saved-address rows show the field value under a hint. A cached entry then replaces it, and the
   * click asks the messaging view to pick an address for this field key.
   */
  @Override
  public void addSavedAddress(int position, final FormField field) {
    LinearLayout layout = getLayout(field);
    TextView textView = (TextView) layout.findViewById(R.id.hint);

    textView.setHint(field.getModel().getHint());
    if (field.getValue() != null) {
      textView.setText(field.getValue());
    }

    if (StringHelper.getCachedValue(field, cacheFormFieldKeyValue) != null) {
      String value = (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue);
      // A cached entry holds a label and further text separated by a tab. Only the part before the
      // first tab is shown and stored; for example, "Home\t<details>" gives "Home". Text without a
      // tab is used whole.
      String addressLabel = value.split("\t")[0];
      presenter.setFieldValue(position, addressLabel);

      textView.setText(addressLabel);
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
    } else {
      // The hint color is set only when nothing is cached, even if the field had a value.
      textView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));
    }

    textView.setInputType(field.getModel().getInputType());

    ImageView imageView = (ImageView) layout.findViewById(R.id.icon);
    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
    builder.url = getImageUrl(field);
    ImageLoader.downloadInto(imageView, builder.build());

    addView(layout, position);

    layout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        messagingView.selectAddressForForm(field.getModel().getKey(), parentViewHolder.getAdapterPosition());
        logFormFieldTapped(field);
      }
    });
  }

  /**
   * The editable flag is passed on to the search screen, and it decides whether free text is
   * accepted there.
   */
  @Override
  public void addSearchField(final int position, final FormField field, final boolean editable) {

    LinearLayout layout = getLayout(field);
    final TextView textView = (TextView) layout.findViewById(R.id.hint);

    final String searchSource = field.getModel().getSearchSource();
    textView.setHint(field.getModel().getHint());
    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));

    // When either a value or a cached entry exists, the row shows field.getValue() in text color.
    // A cached entry is first pushed into the presenter.
    if (field.getValue() != null || StringHelper.getCachedValue(field, cacheFormFieldKeyValue) != null) {

      if (StringHelper.getCachedValue(field, cacheFormFieldKeyValue) != null) {
        presenter.setFieldValue(position, (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue));
      }
      textView.setText(field.getValue());
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
    } else {
      textView.setHint(field.getModel().getHint());
      textView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));
    }

    // Results per searchSource live in SearchResultCache. A missing entry triggers
    // WelraroUtils.getDefaultData at bind time and again on each tap.
    final LruCache searchCache = SearchResultCache.getCache();
    if (searchCache.get(searchSource) == null) {
      WelraroUtils.getDefaultData(searchSource);
    }

    addView(layout, position);

    layout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (searchCache.get(searchSource) == null) {
          WelraroUtils.getDefaultData(searchSource);
        }
        FormFieldModel formFieldModel = field.getModel();
        FormPresenter formPresenter = presenter;
        String addressLabel = cacheFormFieldKeyValue.get(formFieldModel.getKey());
        List<FormField> formFieldList = formPresenter.form.getFields();

        // The first search field other than this one supplies the filter
        FormField filterField = null;
        for (int i = 0; i < formFieldList.size(); i++) {
          FormField candidate = formFieldList.get(i);
          // Only type "search" counts, not "searcheditable". Since i + 2 is the row position of
          // list index i, the comparison skips this field's own entry.
          if (candidate.getModel().getType().equals("search") && i + 2 != position) {
            filterField = candidate;
            break;
          }
        }

        String filterString;
        String fieldToFilter;
        // A missing filter value or key becomes "", so the launch always gets non-null filter
        // strings.
        if (filterField != null) {
          filterString = filterField.getValue();
          if (filterString == null) {
            filterString = "";
          }
          FormFieldModel filterFieldModel = filterField.getModel();
          if (filterFieldModel != null) {
            fieldToFilter = filterFieldModel.getKey();
            if (fieldToFilter == null) {
              fieldToFilter = "";
            }
          } else {
            fieldToFilter = "";
          }
        } else {
          filterString = "";
          fieldToFilter = "";
        }
        // Passes the cached results for the source, which may still be null if loading has not
        // finished, along with the filter, placeholder, editable flag and form title.
        messagingView.launchSearchForResult(searchSource, formFieldModel.getKey(), 117,
            (ArrayList) searchCache.get(searchSource), parentViewHolder.getAdapterPosition(), filterString, fieldToFilter,
            formFieldModel.getSearchPlaceholder(), editable, title.getText().toString());
        logFormFieldTapped(field);
      }
    });
  }

  /**
   * The cached value wins over field.getValue() and is pushed into the presenter. Text color is
   * always the entry color, and the hint shows only when the box is empty.
   */
  @Override
  public void addTextField(final int position, final FormField field) {
    final LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.text_entry, this, false);
    EditText editText = (EditText) layout.findViewById(R.id.text_entry_field);
    editText.setHint(field.getModel().getHint());

    if (field.getValue() != null) {
      editText.setText(field.getValue());
    }

    if (StringHelper.getCachedValue(field, cacheFormFieldKeyValue) != null) {
      String prefill = (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue);
      presenter.setFieldValue(position, prefill);
      editText.setText(prefill);
    }

    editText.setInputType(field.getModel().getInputType());
    editText.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));

    ImageView imageView = (ImageView) layout.findViewById(R.id.icon);
    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
    builder.url = getImageUrl(field);
    ImageLoader.downloadInto(imageView, builder.build());

    addView(layout, position);

    // The watcher is added after the text is set, so restoring the value does not trigger it. From
    // then on, each edit updates the presenter and the cache.
    editText.addTextChangedListener(new TextFieldWatcher(position, field.getModel().getKey()));
    editText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        logFormFieldTapped(field);
      }
    });
    // A single shared listener forwards focus changes of every text row to the messaging view.
    editText.setOnFocusChangeListener(textEntryFocusChangeListener);
  }

  /**
   * A tap opens a 12-hour time picker through TimeFieldClickListener. The row text follows
   * setFieldText.
   */
  @Override
  public void addTimeField(final int position, final FormField field) {
    final LinearLayout layout = getLayout(field);

    final TextView textView = (TextView) layout.findViewById(R.id.hint);
    setFieldText(textView, position, field);

    layout.setOnClickListener(new TimeFieldClickListener(FormLayout.this, position, field, textView));
    addView(layout, position);
  }

  /**
   * Removes the field rows while keeping the first two children and the last one. For example,
   * with 9 children it removes 6, starting at index 2. removeViewsInLayout does not request a new
   * layout pass itself.
   */
  @Override
  public void clearPreviousFields() {
    removeViewsInLayout(2, getChildCount() - 3);
  }

  /**
   * Adds the given layout's children to this view and then looks up header, subheader and send.
   * The subtitle starts hidden, and setFormUI shows it afterwards.
   */
  @Override
  public void inflateView(int layoutId) {
    LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    title = (TextView) findViewById(R.id.header);
    title.setVisibility(View.VISIBLE);
    subtitle = (TextView) findViewById(R.id.subheader);
    subtitle.setVisibility(View.GONE);
    send = (Button) findViewById(R.id.send);
    send.setTypeface(FontHelper.getTypeface(getContext(), getContext().getString(R.string.welraro_font_medium)));
    send.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Hides the keyboard of whichever child has focus before any values are read.
        View focusedChildView = getFocusedChild();
        if (focusedChildView != null) {
          KeyboardHelper.hideKeyboard(focusedChildView);
        }
        Form form = presenter.form;
        // sendListener must be a ChatViewHolder.ChatSendListener. The form is recorded as
        // submitted on its view holder, and the loops below read the fields from there.
        ChatViewHolder.ChatSendListener listener = (ChatViewHolder.ChatSendListener) sendListener;
        listener.viewHolder.submittedForm = form;
        FormModel formModel = form.getModel();
        HashMap<String, Object> submitProperties = new HashMap<>();
        submitProperties.put("Channel_Name", listener.chatModel.getBusinessName());
        // The message starts with the title and CRLF, then one "key: value" line per filled field
        // with reserved characters removed. For example, title "Order" with size=M and color unset
        // gives "Order\r\nsize: M\n".
        String message = "".concat(formModel.getTitle() + "\r\n");
        StringBuilder unfilledFields = new StringBuilder();
        StringBuilder unfilledFieldTypes = new StringBuilder();
        int unfilledCount = 0;
        int filledCount = 0;
        // Counts filled fields and collects the hint and type of each unfilled one, each followed
        // by ", ", for the Form_Submitted event.
        for (int i = 0; i < listener.viewHolder.submittedForm.getFields().size(); i++) {
          FormField formField = listener.viewHolder.submittedForm.getFields().get(i);
          if (formField != null && formField.getValue() != null) {
            filledCount++;
          } else {
            FormFieldModel fieldModel = listener.viewHolder.submittedForm.getFields().get(i).getModel();
            if (fieldModel != null) {
              unfilledFields.append(fieldModel.getHint());
              unfilledFields.append(", ");
              unfilledFieldTypes.append(fieldModel.getType());
              unfilledFieldTypes.append(", ");
              unfilledCount++;
            }
          }
        }
        HashMap<String, Object> dataProperties = new HashMap<>();
        // Numbers every field from 1 for Form_Data_Entered: field_N holds the key and value_N the
        // value, or "" when unfilled. A saved address enters the message as only its part before
        // the tab, but the analytics get the full value.
        for (int i = 0; i < form.getFields().size(); i++) {
          FormField formField = form.getFields().get(i);
          FormFieldModel fieldModel = formField.getModel();
          if (formField.getValue() != null) {
            String key = fieldModel.getKey();
            String value = formField.getValue();
            if (fieldModel.getType().equals("savedaddress")) {
              value = formField.getValue().split("\t")[0];
            }
            message = message.concat(StringUtils.removeReservedChars(key) + ": "
                + StringUtils.removeReservedChars(value) + "\n");
            StringBuilder fieldName = StringHelper.newBuilder("field_");
            int fieldNumber = i + 1;
            dataProperties.put(fieldName.append(fieldNumber).toString(), fieldModel.getKey());
            dataProperties.put("value_" + fieldNumber, formField.getValue());
          } else {
            StringBuilder fieldName = StringHelper.newBuilder("field_");
            int fieldNumber = i + 1;
            dataProperties.put(fieldName.append(fieldNumber).toString(), fieldModel.getKey());
            dataProperties.put("value_" + fieldNumber, "");
          }
        }
        AnalyticUtils.logFormFieldTypes(listener.viewHolder.submittedForm, listener.chatModel.getBusinessName(), true);
        // Sending the message, the database update, the delete callbacks, the two events and the
        // cache clear all run only when the message text is not blank.
        if (!message.trim().equals("")) {
          // A trailing newline is cut at its last index, so "Order\r\nsize: M\n" is sent as
          // "Order\r\nsize: M".
          ChatModel messageModel = ChatModel.createForUserMsg(message.endsWith("\n")
              ? message.substring(0, message.lastIndexOf("\n")) : message, ChatModel.ChatType.TEXT,
              listener.chatModel.getBusinessName(), listener.chatModel.getBusinessViaName(),
              listener.chatModel.getBusinessId());
          messageModel.setGogoMessageType(17);
          ChatService.sendMessage(new Chat(messageModel));

          // Mark the form chat as inactive once it has been submitted
          ChatRepository repository = ChatRepository.getInstance();
          Chat formChat = listener.chat;
          SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
          ChatModel formChatModel = formChat.getChatModel();
          // The inactive flag and the inbox update commit together. The chats row is matched with
          // LIKE against its rowid.
          database.beginTransaction();
          SQLiteDatabase chatsDatabase = DatabaseHelper.getInstance().getWritableDatabase();
          ContentValues values = new ContentValues();
          String whereClause = String.format(Locale.ENGLISH, "%s LIKE '%s'", "rowid",
              Long.valueOf(formChatModel.getRowId()));
          values.put("active", Integer.valueOf(0));
          chatsDatabase.update("chats", values, whereClause, null);
          // The inbox is updated only when the repository asks for it. Otherwise updatedCount
          // stays 0 and no change is broadcast.
          int updatedCount = repository.shouldUpdateInbox(formChat)
              ? repository.inboxUpdater.updateAfterChatDelete(formChatModel.getRowId()) : 0;
          database.setTransactionSuccessful();
          database.endTransaction();
          if (updatedCount > 0) {
            AppNavigation.notifyChatsChanged();
          }
          // Every registered chat listener is told that the form chat was deleted, after the
          // transaction has ended.
          for (ChatListener deleteListener : ChatReadHelper.listeners) {
            deleteListener.onDelete(formChat);
          }
          submitProperties.put("Fields_Count", form.getFields().size());
          submitProperties.put("Fields_Filled_Count", filledCount);
          submitProperties.put("Fields_Unfilled_Count", unfilledCount);
          submitProperties.put("Field_Types_Unfilled", unfilledFieldTypes.toString());
          submitProperties.put("Fields_Unfilled", unfilledFields.toString());
          AnalyticsManager.sendEvent("Form_Submitted", submitProperties);
          dataProperties.put("Channel_Name", listener.chatModel.getBusinessName());
          dataProperties.put("Task_Name", formModel.getTitle());
          AnalyticsManager.sendEvent("Form_Data_Entered", dataProperties);
          // The holder's field cache is cleared only after a message was sent.
          listener.viewHolder.formFieldCache.clear();
        }
        FormPresenter formPresenter = presenter;
        // Each saved-address field with a value also sends its own message through
        // sendMessageWithoutStoring. The text is the part after the first tab when there is one,
        // else the whole value, placed between "User's Address: " and " {note}". These are sent
        // even when the main message was blank.
        if (formPresenter.hasSavedAddress) {
          int businessId = chatModel.getBusinessId();
          String businessName = chatModel.getBusinessName();
          String businessViaName = chatModel.getBusinessViaName();
          ArrayList<FormField> addressFields = new ArrayList<>();
          for (FormField formField : formPresenter.form.getFields()) {
            if (formField.getModel().getType().equals("savedaddress")) {
              addressFields.add(formField);
            }
          }
          addressFields.trimToSize();
          for (FormField formField : addressFields) {
            if (formField.getValue() != null) {
              ChatModel addressModel = ChatModel.createForUserMsg(StringHelper.join("User's Address: ",
                  formField.getValue().split("\t").length > 1 ? formField.getValue().split("\t")[1]
                      : formField.getValue(), " {note}"), ChatModel.ChatType.TEXT, businessName,
                  businessViaName, businessId);
              addressModel.setGogoMessageType(21);
              ChatService.sendMessageWithoutStoring(new Chat(addressModel));
            }
          }
        }
      }
    });
  }

  /**
   * onFinishInflate runs only when this view comes from XML. In that case the arrow used by
   * getLayout is loaded and tinted with the tertiary text color.
   */
  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    arrowDownDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down_white);
    arrowDownDrawable = UIUtils.tint(arrowDownDrawable, ContextCompat.getColor(getContext(), R.color.welraro_text_color_tertiary));
  }

  /**
   * Fills fields that name an auto-fill key, in place, and returns the same form, or null for a
   * null form. Fields without a key, and null entries in the list, are left alone.
   */
  public Form prefillForm(Form form) {
    if (form == null) return null;
    List<FormField> formFieldList = form.getFields();
    for (int i = 0; i < formFieldList.size(); i++) {
      if (formFieldList.get(i) != null) {
        String formField = formFieldList.get(i).getModel().getAutoFill();
        if (formField != null) {
          // The store is created lazily on first use and then shared through
          // AutoFillStore.instance.
          if (AutoFillStore.instance == null) {
            AutoFillStore.instance = new AutoFillStore();
          }
          AutoFillStore store = AutoFillStore.instance;
          String prefill = "";
          if (StringChecks.notNullNonEmpty(formField)) {
            // Address and location keys take the user's current address. phone and the two email
            // keys take the user's contact details, and user_name takes the first name.
            switch (formField) {
              case "full_address":
              case "current_address":
              case "current_location":
                prefill = WelraroCache.INSTANCE.getCurrentUserAddress();
                break;
              case "phone":
                prefill = WelraroCache.INSTANCE.getUser().getPhone();
                break;
              case "email":
              case "user_email":
                prefill = WelraroCache.INSTANCE.getUser().getEmail();
                break;
              case "user_name":
                prefill = WelraroCache.INSTANCE.getUser().getFirstName();
                break;
              default: {
                // Other keys come from the stored auto-fill data
                Map<String, String> storedData = store.data;
                Map map;
                // Stored data is parsed from the preferences JSON once and kept in store.data, so
                // later lookups reuse it. When there is no JSON, an empty map is used and
                // store.data stays null, so the preference is read again next time.
                if (storedData != null) {
                  map = Collections.unmodifiableMap(storedData);
                } else {
                  String formAutoFillDataJSON = PrefUtils.getFormAutoFillDataJSON(WelraroLib.getAppContext());
                  map = !StringChecks.notNullNonEmpty(formAutoFillDataJSON)
                      ? Collections.<String, String>emptyMap()
                      : Collections.unmodifiableMap(store.data = (Map) SdkContextHolder.getInstance().gson
                      .fromJson(formAutoFillDataJSON, new AutoFillMapType(store).getType()));
                }
                String storedValue = (String) map.get(formField);
                if (StringChecks.notNullNonEmpty(storedValue)) {
                  prefill = storedValue;
                }
                break;
              }
            }
          }
          // The value is set even when nothing matched, so such a field gets "" rather than null.
          // Later getValue() != null checks in the add methods then take the filled branch.
          formFieldList.get(i).setValue(prefill);
        }
      }
    }
    return form;
  }

  /**
   * Used by the date and time Cancel and Clear buttons. The presenter value becomes null, the
   * cached entry is removed and the hint returns in hint color.
   */
  public void resetFormField(int position, final TextView textView, FormField field) {
    presenter.setFieldValue(position, null);
    cacheFormFieldKeyValue.remove(field.getModel().getKey());
    textView.setText(field.getModel().getHint());
    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));
  }

  public void setChatModel(ChatModel chatModel) {
    this.chatModel = chatModel;
  }

  public ChatModel chatModel;

  /**
   * Precedence is field value, then cached value, then hint. A cached value is also pushed into
   * the presenter so that validation and submit see what the row shows.
   */
  public void setFieldText(final TextView textView, int position, final FormField field) {
    if (field.getValue() != null) {
      textView.setText(field.getValue());
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
    } else if (StringHelper.getCachedValue(field, cacheFormFieldKeyValue) != null) {
      textView.setText((CharSequence) StringHelper.getCachedValue(field, cacheFormFieldKeyValue));
      presenter.setFieldValue(position, (String) StringHelper.getCachedValue(field, cacheFormFieldKeyValue));
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
    } else {
      textView.setText(field.getModel().getHint());
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));
    }
  }

  /**
   * The cache is left untouched here; callers store FORM_FIELD_CLEARED themselves. Nulling
   * autoFill and hiding the text box return the row to its plain hint state.
   */
  public void setFormFieldAsCleared(FormField field, final TextView textView, final EditText editText, int position) {
    field.setAutoFill(null);
    presenter.setFieldValue(position, null);
    textView.setText(field.getModel().getHint());
    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));
    editText.setVisibility(View.GONE);
    textView.setVisibility(View.VISIBLE);
  }

  /**
   * Does nothing when the chat carries no form. Otherwise the calls must run in this order:
   * setPresenter links the view, prefillForm fills the same form object the presenter holds, and
   * then the rows are rebuilt.
   */
  public void setFormUI(ChatModel chatModel) {
    Form form = AppNavigation.getFormFromChat(chatModel);

    if (form != null) {
      FormPresenter formPresenter = new FormPresenter(form);
      setPresenter(formPresenter);

      form = prefillForm(form);
      // getContext() must be an Activity. When it is finishing, no rows are built.
      if (((Activity) getContext()).isFinishing()) {
        return;
      }
      formPresenter = presenter;
      FormView formView = formPresenter.view;
      // A view that already holds more than 3 children only has its old field rows removed.
      // Otherwise the form layout is inflated to create the header, subheader and send views.
      if (formView != null && formView.getChildCount() > 3) {
        formPresenter.view.clearPreviousFields();
      } else if (formPresenter.view != null) {
        formPresenter.view.inflateView(R.layout.form);
      }
      FormModel formModel = formPresenter.form.getModel();
      formPresenter.view.setTitle(formModel.getTitle());
      formPresenter.view.setSubtitle(formModel.getSubtitle());
      formPresenter.view.setSubtitleVisibility(true);
      // Validation runs before any row is added, and setSendActive reflects its result at once.
      formPresenter.validateFields();
      formPresenter.view.setSendActive(formPresenter.sendActive);
      List<FormField> fields = formPresenter.form.getFields();
      // Fields are placed after the header views, hence the offset of 2
      int startDatePosition = -1;
      for (int i = 0; i < fields.size(); i++) {
        FormField field = fields.get(i);
        switch (field.getModel().getType()) {
          case "text":
            formPresenter.view.addTextField(i + 2, field);
            break;
          case "search":
            formPresenter.view.addSearchField(i + 2, field, false);
            break;
          case "searcheditable":
            formPresenter.view.addSearchField(i + 2, field, true);
            break;
          case "picker":
            formPresenter.view.addPickerField(i + 2, field);
            break;
          case "multidaypicker":
            formPresenter.view.addMultiSelectDayPickerField(i + 2, field);
            break;
          case "multiselectpicker":
            formPresenter.view.addMultiSelectPickerField(i + 2, field);
            break;
          case "startdate":
            startDatePosition = i + 2;
            formPresenter.view.addDateField(startDatePosition, field);
            break;
          case "date":
            formPresenter.view.addDateField(i + 2, field);
            break;
          case "dob":
            formPresenter.view.addDOBField(i + 2, field);
            break;
          case "enddate":
            formPresenter.view.addEndDateField(i + 2, field, startDatePosition);
            break;
          case "time":
            formPresenter.view.addTimeField(i + 2, field);
            break;
          case "savedaddress":
            // Marks the form so that submit also sends the saved-address messages.
            formPresenter.hasSavedAddress = true;
            formPresenter.view.addSavedAddress(i + 2, field);
            break;
          case "contactpicker":
            formPresenter.view.addContactPicker(i + 2, field);
            break;
          // Any unknown type is shown as a plain text row.
          default:
            formPresenter.view.addTextField(i + 2, field);
            break;
        }
      }
    }
  }

  public void setMessagingView(MessagingPresenter.View messagingView) {
    this.messagingView = messagingView;
  }

  public void setOnSendListener(FormSendListener sendListener) {
    this.sendListener = sendListener;
  }

  public void setParentViewHolder(ChatViewHolder viewHolder) {
    this.parentViewHolder = viewHolder;
  }

  /**
   * Links both ways: this view keeps the presenter, and the presenter's view points back here.
   * setFormUI and the tap listeners reach the add and show methods through that link.
   */
  public void setPresenter(FormContract presenter) {
    if (presenter instanceof FormPresenter) {
      this.presenter = (FormPresenter) presenter;
    }
    ((FormPresenter) presenter).view = this;
  }

  /**
   * Replaces the whole cache map, so keys missing from result are lost. The next rebuild reads the
   * new map.
   */
  public void setSearchResult(ArrayMap<String, String> result) {
    this.cacheFormFieldKeyValue = result;
  }

  /**
   * An inactive button is also disabled, so taps do not reach the submit handler.
   */
  @Override
  public void setSendActive(boolean active) {
    if (active) {
      send.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_text_color_cta));
      send.setBackgroundResource(R.drawable.bg_selector_foreground_blue_bg_blue);
      send.setEnabled(true);
    } else {
      send.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_send_disabled_color));
      send.setBackgroundResource(R.drawable.bg_selector_foreground_white);
      send.setEnabled(false);
    }
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle.setText(subtitle);
  }

  @Override
  public void setSubtitleVisibility(boolean visible) {
    if (visible) {
      subtitle.setVisibility(View.VISIBLE);
    } else {
      subtitle.setVisibility(View.GONE);
    }
  }

  @Override
  public void setTitle(String title) {
    this.title.setText(title);
  }

  /**
   * Checks for null, because the messaging view may not be set yet when focus changes.
   */
  public View.OnFocusChangeListener textEntryFocusChangeListener = new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
      if (messagingView != null) {
        messagingView.onTextEntryFocusChanged(hasFocus);
      }
    }
  };

  /**
   * Swaps the row to its text box, with hint as the placeholder, and focuses it. Previously typed
   * text is restored before the watcher is added, so restoring writes nothing. Each later edit
   * goes to the presenter and to the key plus PICKER_OTHER_EXTRA in the cache.
   */
  public void setUpPickerToAcceptText(final EditText editText, TextView textView, final FormField field, final String hint, String value, final int position) {
    editText.setVisibility(View.VISIBLE);
    textView.setVisibility(View.GONE);
    editText.setHint(hint);
    editText.requestFocus();

    if (!TextUtils.isEmpty(value)) {
      editText.setText(value);
    }

    editText.addTextChangedListener(new EmptyTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        presenter.setFieldValue(position, s.toString());
        cacheFormFieldKeyValue.put(field.getModel().getKey() + PICKER_OTHER_EXTRA, s.toString());
      }
    });
  }

  /**
   * The row is found with getChildAt(position), so child indices must match field positions. The
   * Done handler is attached after createAndShowMultiSelectPicker has shown the dialog.
   */
  @Override
  public void showMultiSelectDayPickerDialog(final int position, final FormField field, final boolean[] selected, final MultiSelectDayOptions dayObject) {
    LinearLayout layout = (LinearLayout) getChildAt(position);
    final TextView textView = (TextView) layout.findViewById(R.id.hint);
    final AlertDialog dialog = createAndShowMultiSelectPicker(field, selected, dayObject.days);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        FormPresenter formPresenter = presenter;
        StringBuilder builder = new StringBuilder();
        String[] dayShorthands = dayObject.shorthands;
        for (int i = 0; i < selected.length; i++) {
          if (selected[i]) {
            builder.append(dayShorthands[i]);
            builder.append(", ");
          }
        }
        // Removes the trailing separator. For example, "Mon, Wed, " becomes "Mon, Wed", and an
        // empty selection stays "".
        if (builder.lastIndexOf(", ") != -1) {
          builder = new StringBuilder(builder.substring(0, builder.lastIndexOf(", ")));
        }
        // A selection that matches a mapped option is stored as that option
        String selectedValue = builder.toString();
        if (dayObject.optionsMapping.containsValue(builder.toString())) {
          // When several keys map to the same value, the first one in entry order is stored.
          for (Map.Entry<String, String> entry : dayObject.optionsMapping.entrySet()) {
            if (builder.toString().equals(entry.getValue())) {
              selectedValue = entry.getKey();
              break;
            }
          }
        }
        formPresenter.setFieldValue(position, selectedValue);
        // The cache gets the presenter's display value, not the stored value. That value may be
        // null, in which case the hint is shown.
        String value = presenter.getDisplayValue(position);
        cacheFormFieldKeyValue.put(field.getModel().getKey(), value);
        if (value != null) {
          textView.setText(value);
          textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
        } else {
          textView.setText(field.getModel().getHint());
          textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));
        }
      }
    });
  }

  /**
   * Finds the row by child index like the day picker, and attaches the Done handler once the
   * dialog is visible.
   */
  @Override
  public void showMultiSelectPickerDialog(final int position, final FormField field, final boolean[] selected) {
    LinearLayout linearLayout = (LinearLayout) getChildAt(position);
    final TextView textView = (TextView) linearLayout.findViewById(R.id.hint);
    final AlertDialog dialog = createAndShowMultiSelectPicker(field, selected, field.getOptions());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        FormPresenter formPresenter = presenter;
        FormField formField = formPresenter.getField(position);
        StringBuilder builder = new StringBuilder();
        String allOptionsSelectedValue = formField.getModel().getAllOptionsSelectedValue();
        // When everything is checked and the form defines a non-empty all-options value, that
        // value is stored alone. Otherwise the checked choices are joined with ", ": [true, false,
        // true] over [A, B, C] gives "A, C", and nothing checked gives "".
        if (WelraroUtils.areAllTrue(selected) && StringChecks.notNullNonEmpty(allOptionsSelectedValue)) {
          builder = new StringBuilder(allOptionsSelectedValue);
        } else {
          String[] choices = formField.isShorthandsAvailable() ? formField.getOptionsShorthand() : formField.getOptions();
          for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
              builder.append(choices[i]);
              builder.append(", ");
            }
          }
          if (builder.lastIndexOf(", ") != -1) {
            builder = new StringBuilder(builder.substring(0, builder.lastIndexOf(", ")));
          }
        }
        formPresenter.setFieldValue(position, builder.toString());
        // The cached entry is the display value, which may be null, and a null value puts the hint
        // back on the row.
        String value = presenter.getDisplayValue(position);
        cacheFormFieldKeyValue.put(field.getModel().getKey(), value);
        if (value != null) {
          textView.setText(value);
          textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_text_color));
        } else {
          textView.setText(field.getModel().getHint());
          textView.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_form_hint_color));
        }
      }
    });
  }

  /**
   * Shows the clear label in the error color only when every entry is true; otherwise it shows the
   * select-all label in the accent color.
   */
  public void updateSelectAllButton(Button button, boolean[] selected, String clearLabel, String selectAllLabel) {
    boolean areAllSelected = WelraroUtils.areAllTrue(selected);
    if (areAllSelected) {
      button.setText(clearLabel);
      button.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_color_error));
    } else {
      button.setText(selectAllLabel);
      button.setTextColor(ContextCompat.getColor(getContext(), R.color.welraro_color_accent));
    }
  }

  // Refreshes the check state of the visible items while the list scrolls
  public void makeAlertDialogWork(ListView list) {
    // Both callbacks redraw only the visible CheckedTextView children; other row types are left
    // alone.
    list.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (int i = 0, size = view.getChildCount(); i < size; i++) {
          View child = view.getChildAt(i);
          if (child instanceof CheckedTextView) {
            child.refreshDrawableState();
          }
        }
      }

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (int i = 0, size = view.getChildCount(); i < size; i++) {
          View child = view.getChildAt(i);
          if (child instanceof CheckedTextView) {
            child.refreshDrawableState();
          }
        }
      }
    });
  }

  /**
   * Each edit of a text row is written to the presenter at position and to the cache under key
   * after the change.
   */
  @SuppressWarnings("PublicInnerClass")
  public class TextFieldWatcher extends EmptyTextWatcher {

    public final int position;
    public final String key;

    public TextFieldWatcher(int position, String key) {
      this.position = position;
      this.key = key;
    }

    @Override
    public void afterTextChanged(Editable s) {
      presenter.setFieldValue(position, s.toString());
      cacheFormFieldKeyValue.put(key, s.toString());
    }
  }
}
