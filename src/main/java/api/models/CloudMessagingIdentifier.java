/*
 * Names a push messaging service by a fixed number, with Gson conversion delegated to the shared
 * EnumWithIdUtils helpers.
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

public enum CloudMessagingIdentifier implements
        DataContractSerialization.EnumWithIdUtils.EnumWithId,
        JsonDeserializer<CloudMessagingIdentifier>,
        JsonSerializer<CloudMessagingIdentifier>
{
    /**
     * Numbers are set explicitly and differ from ordinals: apns has ordinal 0 but number 1, and
     * hms has ordinal 3 but number 4.
     */
    apns(1),
    gcm(2),
    fcm(3),
    hms(4);

    private final int _id;

    CloudMessagingIdentifier(final int identifier)
    {
        _id = identifier;
    }

    @Override
    public CloudMessagingIdentifier deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
    {
        // Passes the class literal and ignores typeOfT and context.
        return DataContractSerialization.EnumWithIdUtils.deserialize(CloudMessagingIdentifier.class, json);
    }

    @Override
    public JsonElement serialize(final CloudMessagingIdentifier src, final Type typeOfSrc, final JsonSerializationContext context)
    {
        return DataContractSerialization.EnumWithIdUtils.serialize(src);
    }

    @Override
    public DataContractSerialization.EnumWithIdUtils.EnumWithId defaultValue()
    {
        // fcm, number 3, is the default rather than the first constant.
        return fcm;
    }

    @Override
    public int getNumber()
    {
        // Returns the declared number, so reordering the constants does not change it.
        return _id;
    }
}
