package payment.ril.com.network.converter;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import payment.ril.com.network.converter.exception.DataConverterException;
import payment.ril.com.services.utils.JsonUtils;

/**
 * Reads replies as JSON with the SDK's shared Gson; the list type and the error body are left to
 * the subclass (ContentServiceHelperBuilder hands both to JsonUtils).
 */
public abstract class JsonDataConverter implements DataConverter {

    @Override
    public <T> T convert(String data, Class<T> clazz) throws DataConverterException {
        try {
            return JsonUtils.getGson().fromJson(data, clazz);
        } catch (JsonParseException e) {
            throw new DataConverterException("Cannot read " + clazz.getSimpleName(), e);
        }
    }

    /**
     * Uses the subclass's list type for clazz when it has one, else a plain List of clazz.
     */
    @Override
    public <T> List<T> convertList(String data, Class<T> clazz) throws DataConverterException {
        Type type = getAssociatedTypeFromClass(clazz);
        if (type == null) {
            type = TypeToken.getParameterized(List.class, clazz).getType();
        }
        try {
            return JsonUtils.getGson().fromJson(data, type);
        } catch (JsonParseException e) {
            throw new DataConverterException("Cannot read a list of " + clazz.getSimpleName(), e);
        }
    }
}
