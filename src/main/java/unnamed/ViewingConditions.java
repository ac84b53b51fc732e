/*
 * Builds one default set of colour appearance viewing conditions when the class loads, and stores
 * the derived constants in a holder with final fields. The static block turns the white point into
 * cone responses through coneMatrix, then derives the adaptation degree, per-channel discounting
 * factors, the luminance factor fl with its fourth root, and background-dependent factors. Every
 * input comes from shared static data in SignatureUtils, so DEFAULT reflects those values at class
 * initialisation.
 */
package unnamed;

public final class ViewingConditions {
    /**
     * Built once in the static block below; every field is final, but rgbDFactors is the array
     * itself and is not copied.
     */
    public static final ViewingConditions DEFAULT;
    public final float achromaticResponse;
    public final float adaptingLuminance;
    public final float backgroundRatio;
    public final float discountingFactor;
    public final float fourthRootFl;
    public final float nbb;
    public final float ncb;
    public final float[] rgbDFactors;
    public final float surroundFactor;
    public final float zFactor;

    static {
        float[] whitePoint = SignatureUtils.whitePoint;
        float luminance = (float) (SignatureUtils.midGrayLuminance() * 63.66197723675813 / 100.0);
        float[][] coneMatrix = SignatureUtils.coneMatrix;
        float whiteX = whitePoint[0];
        float[] row0 = coneMatrix[0];
        // Each cone response of the white is one row of coneMatrix dotted with the white point's
        // X, Y and Z.
        float redPart0 = row0[0] * whiteX;
        float whiteY = whitePoint[1];
        float redPart1 = row0[1] * whiteY + redPart0;
        float whiteZ = whitePoint[2];
        float redWhite = row0[2] * whiteZ + redPart1;
        float[] row1 = coneMatrix[1];
        float greenPart0 = row1[0] * whiteX;
        float greenPart1 = row1[1] * whiteY + greenPart0;
        float greenWhite = row1[2] * whiteZ + greenPart1;
        float[] row2 = coneMatrix[2];
        float bluePart0 = whiteX * row2[0];
        float bluePart1 = whiteY * row2[1] + bluePart0;
        float blueWhite = whiteZ * row2[2] + bluePart1;
        float surroundOffset;
        float surroundBase;
        if (1.0f >= 0.9) {
            surroundOffset = 0.100000046f;
            surroundBase = 0.59f;
        } else {
            surroundOffset = 0.12999998f;
            surroundBase = 0.525f;
        }
        // With the branch taken, surround is 0.100000046 + 0.59, about 0.69.
        float surround = surroundOffset + surroundBase;
        float degree = UiHelpers.scaledComplement((float) Math.exp((-luminance - 42.0f) / 92.0f), 0.2777778f, 1.0f, 1.0f);
        double degreeValue = degree;
        // Clamps the adaptation degree to 0..1 so each discounting factor below stays between 1
        // and 100 over its white response.
        if (degreeValue > 1.0) {
            degree = 1.0f;
        } else if (degreeValue < 0.0) {
            degree = 0.0f;
        }
        // Each factor blends full and no adaptation: degree 1 gives 100 divided by that channel's
        // white response, and degree 0 gives 1.
        float[] rgbD = {100.0f / redWhite * degree + 1.0f - degree, 100.0f / greenWhite * degree + 1.0f - degree, 100.0f / blueWhite * degree + 1.0f - degree};
        float k = 1.0f / (5.0f * luminance + 1.0f);
        float k4 = k * k * k * k;
        float k4Complement = 1.0f - k4;
        // fl is k⁴·L + 0.1·(1−k⁴)²·∛(5L) with k = 1/(5L+1); for L = 0, k is 1 and fl is 0.
        float fl = 0.1f * k4Complement * k4Complement * (float) Math.cbrt(luminance * 5.0) + k4 * luminance;
        // Ratio of the mid-grey luminance to the white point's Y, used for z and nbb; for a ratio
        // of 1, z is 2.48 and nbb is 0.725.
        float backgroundN = SignatureUtils.midGrayLuminance() / whitePoint[1];
        double backgroundNValue = backgroundN;
        float zValue = (float) Math.sqrt(backgroundNValue) + 1.48f;
        float nbbValue = 0.725f / (float) Math.pow(backgroundNValue, 0.2);
        float[] rgbA = new float[3];
        // Each adapted channel is (factor·fl·white/100) raised to 0.42, then squashed below by
        // 400x/(x+27.13).
        rgbA[0] = (float) Math.pow(rgbD[0] * fl * redWhite / 100.0, 0.42);
        rgbA[1] = (float) Math.pow(rgbD[1] * fl * greenWhite / 100.0, 0.42);
        float blueA = (float) Math.pow(rgbD[2] * fl * blueWhite / 100.0, 0.42);
        rgbA[2] = blueA;
        float redA = rgbA[0];
        float greenA = rgbA[1];
        // The red response is doubled and added to green; that sum, the blue response, 0.05 and
        // nbb are passed to multiplyAddScale.
        float awValue = MiscUtils.multiplyAddScale(400.0f * blueA / (blueA + 27.13f), 0.05f,
                redA * 400.0f / (redA + 27.13f) * 2.0f + greenA * 400.0f / (greenA + 27.13f), nbbValue);
        // The constructor stores its arguments in order: backgroundN, the white's achromatic
        // value, nbb twice, the surround sum, 1.0, the rgbD factors, fl, its fourth root and z.
        DEFAULT = new ViewingConditions(backgroundN, awValue, nbbValue, nbbValue, surround, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25), zValue);
    }

    public ViewingConditions(float adaptingLuminance, float achromaticResponse, float nbb, float ncb, float surroundFactor, float discountingFactor, float[] rgbDFactors, float backgroundRatio, float fourthRootFl, float zFactor) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundFactor = surroundFactor;
        this.discountingFactor = discountingFactor;
        this.rgbDFactors = rgbDFactors;
        this.backgroundRatio = backgroundRatio;
        this.fourthRootFl = fourthRootFl;
        this.zFactor = zFactor;
    }
}
