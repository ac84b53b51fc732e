package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The week days a multi-day picker offers: their names, short names, and the preset options with the days each stands for. */
public class MultiSelectDayOptions {

    public String[] days;
    public final String[] shorthands;
    public final String[] options;
    /** Each preset option (days_options) to the day shorthands it stands for (days_options_mapping, same index). */
    public final Map<String, String> optionsMapping = new LinkedHashMap<>();

    public MultiSelectDayOptions(String[] days, String[] shorthands, String[] options, String[] optionsMapping) {
        this.days = days;
        this.shorthands = shorthands;
        this.options = options;
        for (int i = 0; i < options.length && i < optionsMapping.length; i++) {
            this.optionsMapping.put(options[i], optionsMapping[i]);
        }
    }
}
