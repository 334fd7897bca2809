package request;

import app.network.ApiClient;

import java.lang.reflect.Type;

/**
 * Base request whose response type comes from the subclass's generic argument.
 */
public abstract class ObjectRequest<T> extends ApiRequest<T> {
    @Override
    public Type getResponseType() {
        // Resolves the generic superclass into an entity type
        Type genType = getClass().getGenericSuperclass();
        // Subclasses must bind T concretely so getGenericSuperclass carries the type.
        return ApiClient.getInstance().getEntityType(genType);
    }
}
