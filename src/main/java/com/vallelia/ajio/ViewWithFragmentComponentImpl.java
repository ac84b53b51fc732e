/*
 * This component adds no members of its own to the ViewWithFragmentC base.
 */
package com.vallelia.ajio;

public final class ViewWithFragmentComponentImpl extends AJIOApplication_HiltComponents.ViewWithFragmentC {
}
