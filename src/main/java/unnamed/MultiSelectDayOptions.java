package unnamed;

/** The week days a multi-day picker offers: their names, short names, and the preset options with the days each stands for. */
public class MultiSelectDayOptions {

    public final String[] days;
    public final String[] shorthands;
    public final String[] options;
    public final String[] optionsMapping;

    public MultiSelectDayOptions(String[] days, String[] shorthands, String[] options, String[] optionsMapping) {
        this.days = days;
        this.shorthands = shorthands;
        this.options = options;
        this.optionsMapping = optionsMapping;
    }
}
