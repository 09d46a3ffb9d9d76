package api.models;

import api.datacontractserialization.DataContractSerialization;

import serialization.DeserializeContext;
import serialization.BaseScreen;
import serialization.DrawHelper;
import serialization.ParseFailure;
import serialization.SerializeContext;
import serialization.Converter;

import java.lang.reflect.Type;

/**
 * Each constant has a fixed numeric id that getNumber returns. Changing 1 or 2 changes the number
 * exposed for that constant.
 */
public enum OS implements DataContractSerialization.EnumWithIdUtils.EnumWithId, Converter<OS>, BaseScreen<OS> {
    ios(1), android(2);

    private final int _id;

    OS(int id) {
        this._id = id;
    }

    /**
     * The constant this is called on is not used. The value comes only from the element, read with
     * OS.class.
     */
    @Override
    public OS deserialize(DrawHelper element, Type t, DeserializeContext tdc) throws ParseFailure {
        return DataContractSerialization.EnumWithIdUtils.deserialize(OS.class, element);
    }

    @Override
    public DrawHelper serialize(OS s, Type t, SerializeContext serializeContext) {
        return DataContractSerialization.EnumWithIdUtils.serialize(s);
    }

    /**
     * ios is the value defaultValue reports.
     */
    @Override
    public DataContractSerialization.EnumWithIdUtils.EnumWithId defaultValue() {
        return ios;
    }

    @Override
    public int getNumber() {
        return _id;
    }

}
