/*
 * Carries a list of ACL entries as a FileAttribute that NIO file-creation calls can take; value()
 * returns the stored list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.nio.file.attribute.FileAttribute;

public final class AclFileAttribute implements FileAttribute {
    public final ImmutableList acls;

    public AclFileAttribute(ImmutableList acls) {
        this.acls = acls;
    }

    @Override // java.nio.file.attribute.FileAttribute
    public final String name() {
        // The view name and the attribute name, joined by a colon.
        return "acl:acl";
    }

    @Override // java.nio.file.attribute.FileAttribute
    public final Object value() {
        return this.acls;
    }
}
