package unnamed;

/** Rounds a float to the nearest whole number (halves up), e.g. a discount percentage 24.6 to 25. */
public final class FloatRounder {

    private FloatRounder() {
    }

    public static int toRoundedInt(float value) {
        return Math.round(value);
    }
}
