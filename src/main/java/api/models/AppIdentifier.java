/*
 * Identifies the app by a fixed number and lets Gson read and write it through the shared
 * EnumWithIdUtils helpers, which receive the class or the constant.
 */
package api.models;

import api.datacontractserialization.DataContractSerialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum AppIdentifier implements DataContractSerialization.EnumWithIdUtils.EnumWithId, JsonSerializer<AppIdentifier>, JsonDeserializer<AppIdentifier>
{
    /**
     * The only constant; its number 1 comes from the constructor, not from its ordinal 0.
     */
    pesvres(1);

    private final int _id;

    AppIdentifier(final int identifier)
    {
        _id = identifier;
    }

    @Override
    public AppIdentifier deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
    {
        // Ignores typeOfT and context and passes the class literal instead.
        return DataContractSerialization.EnumWithIdUtils.deserialize(AppIdentifier.class, json);
    }

    @Override
    public JsonElement serialize(final AppIdentifier src, final Type typeOfSrc, final JsonSerializationContext context)
    {
        return DataContractSerialization.EnumWithIdUtils.serialize(src);
    }

    @Override
    public DataContractSerialization.EnumWithIdUtils.EnumWithId defaultValue()
    {
        // The default and the sole value coincide, since pesvres is the only constant.
        return pesvres;
    }

    @Override
    public int getNumber()
    {
        return _id;
    }
}
