/*
 * Functional contract that builds a ColorPair from three float components.
 */
package unnamed;

public interface ThreeFloatMapper {
    ColorPair createFromFloats(float f, float f2, float f3);
}
