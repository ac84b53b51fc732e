/*
 * Completes a Jackson any-property assignment that had to wait for an object id. Once the
 * referenced object is resolved, SettableAnyProperty sets its value on the saved instance under
 * the saved property name.
 */
package unnamed;

import com.fasterxml.jackson.databind.deser.SettableAnyProperty;
import com.fasterxml.jackson.databind.deser.UnresolvedForwardReference;
import com.fasterxml.jackson.databind.deser.impl.ReadableObjectId;

import java.io.IOException;

public final class ForwardReferenceResolver extends ReadableObjectId.Referring
{
    public final SettableAnyProperty anyProperty;

    public final Object instance;

    public final String propertyName;

    public ForwardReferenceResolver(SettableAnyProperty anyProperty, UnresolvedForwardReference unresolvedForwardReference, Class<?> concreteType, Object instance, String propertyName)
    {
        super(unresolvedForwardReference, concreteType);
        this.anyProperty = anyProperty;
        this.instance = instance;
        this.propertyName = propertyName;
    }

    @Override
    public final void handleResolvedForwardReference(Object id, Object value)
            throws IOException
    {
        // An id this reference was not registered for is rejected with IllegalArgumentException
        // before anything is set.
        if (!hasId(id)) {
          throw new IllegalArgumentException("Trying to resolve a forward reference with id [" + id.toString() + "] that wasn't previously registered.");
        }

        Object instance = this.instance;
        String propertyName = this.propertyName;
        anyProperty.set(instance, propertyName, value);
    }
}
