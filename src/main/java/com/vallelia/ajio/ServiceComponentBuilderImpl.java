/*
 * Collects a Service and then builds a ServiceComponentImpl. The application component passed to
 * the constructor is not stored, and build creates the component with no arguments.
 */
package com.vallelia.ajio;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * {@link ServiceComponentBuilder} implementation.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {

    public Service service;

    public ServiceComponentBuilderImpl(SingletonComponentImpl applicationComponent) {
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        // Throws NullPointerException on null and returns this for chaining.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Throws IllegalStateException if service was never called. A set service is checked but
        // not passed to the new component.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl();
    }
}
