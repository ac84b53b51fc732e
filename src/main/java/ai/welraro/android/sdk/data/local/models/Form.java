package ai.welraro.android.sdk.data.local.models;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** A form as the chat shows it: its model, and a field (with the value entered) for each of its field models. */
@Keep
public class Form {

    public final FormModel model;
    public final List<FormField> fields = new ArrayList<>();

    public Form(FormModel model) {
        this.model = model;
        if (model.getFields() != null) {
            for (FormFieldModel fieldModel : model.getFields()) {
                fields.add(new FormField(fieldModel));
            }
        }
    }

    public FormModel getModel() {
        return model;
    }

    public List<FormField> getFields() {
        return fields;
    }
}
