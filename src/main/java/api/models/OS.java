/*
 * Maps the two platforms to fixed integer ids, ios to 1 and android to 2. The enum also acts as
 * its own Gson serializer and deserializer, handing both directions to the shared EnumWithIdUtils
 * helpers with OS.class as the target type.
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

public enum OS implements DataContractSerialization.EnumWithIdUtils.EnumWithId, JsonSerializer<OS>, JsonDeserializer<OS> {
    ios(1), android(2);

    private final int _id;

    OS(int id) {
        this._id = id;
    }

    /**
     * Instance method, so any constant can act as the adapter object; only the incoming element is
     * read.
     */
    @Override
    public OS deserialize(JsonElement element, Type t, JsonDeserializationContext tdc) throws JsonParseException {
        return DataContractSerialization.EnumWithIdUtils.deserialize(OS.class, element);
    }

    @Override
    public JsonElement serialize(OS s, Type t, JsonSerializationContext serializeContext) {
        return DataContractSerialization.EnumWithIdUtils.serialize(s);
    }

    /**
     * Returns ios as this enum's default value.
     */
    @Override
    public DataContractSerialization.EnumWithIdUtils.EnumWithId defaultValue() {
        return ios;
    }

    /**
     * Returns the id given to the constructor, e.g. android gives 2.
     */
    @Override
    public int getNumber() {
        return _id;
    }

}
