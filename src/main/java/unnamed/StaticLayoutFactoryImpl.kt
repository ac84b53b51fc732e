/*
 * Builds a StaticLayout from StaticLayoutParams. It first tries a constructor fetched through
 * StaticLayoutFactoryDefault's companion, which also takes text direction and maxLines. When that
 * constructor is missing or its call fails, it falls back to the public StaticLayout constructor,
 * which takes neither. The companion object holds the constructor field, the reflection flag and
 * the default factory's companion, all shared by every instance.
 */
package unnamed

import android.text.StaticLayout
import androidx.annotation.DoNotInline
import androidx.compose.ui.text.android.StaticLayoutFactoryDefault
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class StaticLayoutFactoryImpl : StaticLayoutFactory {
        @DoNotInline
        override fun create(params: StaticLayoutParams): StaticLayout {
            // The constructor is looked up on every call; when it is null the reflective attempt
            // is skipped and layout stays null.
            val constructor = StaticLayoutFactoryDefault.Companion.`_access$getStaticLayoutConstructor`(companion)
            var layout: StaticLayout? = null
            if (constructor != null) {
                try {
                    // Arguments must follow the constructor's parameter order exactly: text,
                    // start, end, paint, width, alignment, textDir, spacing multiplier and extra,
                    // padding, ellipsize, ellipsized width, maxLines.
                    layout = constructor.newInstance(
                        params.text,
                        params.start,
                        params.end,
                        params.paint,
                        params.width,
                        params.alignment,
                        params.textDir,
                        params.lineSpacingMultiplier,
                        params.lineSpacingExtra,
                        params.includePadding,
                        params.ellipsize,
                        params.ellipsizedWidth,
                        params.maxLines
                    ) as StaticLayout
                } catch (e: IllegalAccessException) {
                    // Each of these three failures sets the shared layoutConstructor to null and
                    // leaves layout null, so the public constructor is used; other exception types
                    // propagate to the caller.
                    layoutConstructor = null
                } catch (e: InstantiationException) {
                    layoutConstructor = null
                } catch (e: InvocationTargetException) {
                    layoutConstructor = null
                }
            }

            // Falls back to the public constructor when the hidden one is unavailable or failed
            if (layout != null) {
                return layout
            } else
                return StaticLayout(
                    params.text,
                    params.start,
                    params.end,
                    params.paint,
                    params.width,
                    params.alignment,
                    params.lineSpacingMultiplier,
                    params.lineSpacingExtra,
                    params.includePadding,
                    params.ellipsize,
                    params.ellipsizedWidth
                )
        }

        /**
         * Always returns false, whichever constructor built the layout and whatever the RTL
         * support.
         */
        override fun usesFallbackLayout(layout: StaticLayout, contextHasRtlSupport: Boolean): Boolean {
            return false
        }

        companion object {
            /**
             * Shared by all instances and set to null when the reflective call throws.
             */
            @JvmField
            var layoutConstructor: Constructor<StaticLayout>? = null
            @JvmField
            var useReflection: Boolean = false
            /**
             * Reference to StaticLayoutFactoryDefault's companion, passed to the constructor
             * accessor in create.
             */
            @JvmField
            val companion = StaticLayoutFactoryDefault.Companion
        }
    }
