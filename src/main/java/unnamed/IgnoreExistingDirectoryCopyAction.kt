/*
 * Copy action that leaves an existing target directory alone when the source is also a directory,
 * copies everything else with copyTo, and always lets the copy continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.LinkFollowing
import kotlin.io.path.copyTo
import kotlin.io.path.isDirectory

public object IgnoreExistingDirectoryCopyAction : CopyActionContext {
    public override fun Path.copyToIgnoringExistingDirectory(target: Path, followLinks: Boolean): CopyActionResult {
        val source: Path = this;
        val linkOptions: Array<LinkOption> = LinkFollowing.toLinkOptions(followLinks);
        // The target is checked without following links, so a link to a directory does not count
        // as an existing directory and goes to copyTo instead.
        if (source.isDirectory(*linkOptions) && target.isDirectory(LinkOption.NOFOLLOW_LINKS)) {
            // An already existing target directory is left as it is.
        } else {
            source.copyTo(target, *linkOptions.copyOf());
        }
        return CopyActionResult.CONTINUE;
    }

}
