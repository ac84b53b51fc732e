/*
 * getLayerKey ignores its argument and returns 0, so getLayerKeyFor yields 0 for every layer.
 */
package unnamed;

import androidx.compose.ui.layout.GraphicLayerInfo;

public abstract class GraphicLayerUtils {

    public static long getLayerKey(GraphicLayerInfo layerInfo) {
        return 0L;
    }

    public static long getLayerKeyFor(GraphicLayerInfo graphicLayerInfo) {
        long layerKey = getLayerKey(graphicLayerInfo);
        return layerKey;
    }
}
