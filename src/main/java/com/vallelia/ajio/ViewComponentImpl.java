/*
 * This view-level component adds no members of its own to its base class.
 */
package com.vallelia.ajio;

public final class ViewComponentImpl extends AJIOApplication_HiltComponents.ViewC {
}
