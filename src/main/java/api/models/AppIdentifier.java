package api.models;

import api.datacontractserialization.DataContractSerialization;

import f7.j_2;
import f7.k_2;
import f7.l_2;
import f7.p_2;
import f7.r_2;
import f7.s_2;

import java.lang.reflect.Type;

public enum AppIdentifier implements DataContractSerialization.EnumWithIdUtils.EnumWithId, s_2<AppIdentifier>, k_2<AppIdentifier>
{
    /**
     * The number given here is what getNumber() reports, so changing it changes that value.
     */
    pesvres(1);

    private final int _id;

    AppIdentifier(final int identifier)
    {
        _id = identifier;
    }

    @Override
    public AppIdentifier deserialize(final l_2 json, final Type typeOfT, final j_2 context) throws p_2
    {
        return DataContractSerialization.EnumWithIdUtils.deserialize(AppIdentifier.class, json);
    }

    @Override
    public l_2 serialize(final AppIdentifier src, final Type typeOfSrc, final r_2 context)
    {
        return DataContractSerialization.EnumWithIdUtils.serialize(src);
    }

    /**
     * pesvres is the fallback value and also the only constant.
     */
    @Override
    public DataContractSerialization.EnumWithIdUtils.EnumWithId defaultValue()
    {
        return pesvres;
    }

    @Override
    public int getNumber()
    {
        return _id;
    }
}
