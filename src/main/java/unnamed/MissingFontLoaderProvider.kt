/*
 * Default provider that throws at once, reporting that LocalFontLoader was not provided.
 */
package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

public val MissingFontLoaderProvider: () -> Nothing = {
    noLocalProvidedFor("LocalFontLoader")
}
