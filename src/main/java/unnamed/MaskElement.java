/*
 * An SVG mask element node that reports its type as "mask"; its two Boolean flags and two lengths
 * stay null until set.
 */
package unnamed;

public final class MaskElement extends ConditionalContainerElement implements NonRenderedElement {

    public Boolean enabled;

    public Boolean inverted;

    public SvgLength opacity;

    public SvgLength expansion;

    @Override
    public final String getElementType() {
        return "mask";
    }
}
