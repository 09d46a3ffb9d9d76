/*
 * Country codes carrying fixed numbers, converted to and from JSON by the shared EnumWithIdUtils
 * helpers.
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

public enum CountryIdentifier implements DataContractSerialization.EnumWithIdUtils.EnumWithId, JsonDeserializer<CountryIdentifier>,
        JsonSerializer<CountryIdentifier>
{
    /**
     * Numbers run 1 to 4 in declaration order, one above each ordinal; gb has ordinal 2 and number
     * 3.
     */
    gr(1),
    usa(2),
    gb(3),
    au(4);

    private final int _id;

    CountryIdentifier(final int identifier)
    {
        _id = identifier;
    }

    @Override
    public CountryIdentifier deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
    {
        // Ignores typeOfT and context; the class literal tells the helper which enum to use.
        return DataContractSerialization.EnumWithIdUtils.deserialize(CountryIdentifier.class, json);
    }

    @Override
    public JsonElement serialize(final CountryIdentifier src, final Type typeOfSrc, final JsonSerializationContext context)
    {
        return DataContractSerialization.EnumWithIdUtils.serialize(src);
    }

    @Override
    public DataContractSerialization.EnumWithIdUtils.EnumWithId defaultValue()
    {
        // gr, the first constant with number 1, is the declared default.
        return CountryIdentifier.gr;
    }

    @Override
    public int getNumber()
    {
        // Gives the declared number, not the ordinal.
        return _id;
    }
}
