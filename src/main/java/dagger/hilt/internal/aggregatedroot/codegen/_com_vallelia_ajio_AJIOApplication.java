package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/** Marks AJIOApplication as the Hilt root, for AJIOApplication_ComponentTreeDeps. */
@AggregatedRoot(
    root = "com.vallelia.ajio.AJIOApplication",
    rootPackage = "com.vallelia.ajio",
    rootSimpleNames = "AJIOApplication",
    originatingRoot = "com.vallelia.ajio.AJIOApplication",
    originatingRootPackage = "com.vallelia.ajio",
    originatingRootSimpleNames = "AJIOApplication",
    rootAnnotation = HiltAndroidApp.class
)
public class _com_vallelia_ajio_AJIOApplication {
}
