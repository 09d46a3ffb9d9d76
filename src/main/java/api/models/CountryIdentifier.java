package api.models;

import api.datacontractserialization.DataContractSerialization;

import f7.j_2;
import f7.k_2;
import f7.l_2;
import f7.p_2;
import f7.r_2;
import f7.s_2;

import java.lang.reflect.Type;

public enum CountryIdentifier implements DataContractSerialization.EnumWithIdUtils.EnumWithId, k_2<CountryIdentifier>,
        s_2<CountryIdentifier>
{
    /**
     * Each constant's number is what getNumber() reports, so changing one changes that value.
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
    public CountryIdentifier deserialize(final l_2 json, final Type typeOfT, final j_2 context) throws p_2
    {
        return DataContractSerialization.EnumWithIdUtils.deserialize(CountryIdentifier.class, json);
    }

    @Override
    public l_2 serialize(final CountryIdentifier src, final Type typeOfSrc, final r_2 context)
    {
        return DataContractSerialization.EnumWithIdUtils.serialize(src);
    }

    @Override
    public DataContractSerialization.EnumWithIdUtils.EnumWithId defaultValue()
    {
        // gr is the fallback value when no other applies.
        return CountryIdentifier.gr;
    }

    @Override
    public int getNumber()
    {
        return _id;
    }
}
