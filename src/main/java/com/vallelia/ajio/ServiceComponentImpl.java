package com.vallelia.ajio;

/**
 * {@link ServiceComponent} implementation.
 */
public final class ServiceComponentImpl extends AJIOApplication_HiltComponents.ServiceC {

}
