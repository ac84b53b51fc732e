/*
 * An SVG tref text node that reports its type as "tref"; getStyle returns the style field, which
 * stays null until assigned.
 */
package unnamed;

public final class TextReferenceElement extends TextContainerElement implements TextChildElement {
    public TextRootElement style;
    public String value;

    @Override // unnamed.TextChildElement
    public final TextRootElement getStyle() {
        return this.style;
    }

    @Override
    public final String getElementType() {
        return "tref";
    }
}
