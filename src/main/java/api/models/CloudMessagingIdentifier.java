package api.models;

import api.datacontractserialization.DataContractSerialization;

import f7.j_2;
import f7.k_2;
import f7.l_2;
import f7.p_2;
import f7.r_2;
import f7.s_2;

import java.lang.reflect.Type;

public enum CloudMessagingIdentifier implements
        DataContractSerialization.EnumWithIdUtils.EnumWithId,
        k_2<CloudMessagingIdentifier>,
        s_2<CloudMessagingIdentifier>
{
    /**
     * These numbers are what getNumber() reports, so changing one changes that value.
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
    public CloudMessagingIdentifier deserialize(final l_2 json, final Type typeOfT, final j_2 context) throws p_2
    {
        return DataContractSerialization.EnumWithIdUtils.deserialize(CloudMessagingIdentifier.class, json);
    }

    @Override
    public l_2 serialize(final CloudMessagingIdentifier src, final Type typeOfSrc, final r_2 context)
    {
        return DataContractSerialization.EnumWithIdUtils.serialize(src);
    }

    @Override
    public DataContractSerialization.EnumWithIdUtils.EnumWithId defaultValue()
    {
        // fcm is the fallback value, not the first constant apns.
        return fcm;
    }

    @Override
    public int getNumber()
    {
        return _id;
    }
}
