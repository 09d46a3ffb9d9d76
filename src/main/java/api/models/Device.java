package api.models;

import f7.g_2;
import f7.l_2;
import f7.o_2;
import f7.r_2;
import f7.s_2;

import java.lang.reflect.Type;

/**
 * Serializes itself. muteDeviceId decides whether the device identifier entry is altered.
 */
public class Device extends BaseObject implements s_2<Device>
{
    private String device_identifier;

    private AppUser appUser;

    private boolean muteDeviceId;

    private OS os;

    private String app_user_id;

    public AppUser getAppUser()
    {
        return appUser;
    }

    public String getApp_user_id()
    {
        return app_user_id;
    }

    public String getDevice_identifier()
    {
        return device_identifier;
    }

    public OS getOs()
    {
        return os;
    }

    public boolean isMuteDeviceId()
    {
        return muteDeviceId;
    }

    @Override
    public l_2 serialize(Device src, Type typeOfSrc, final r_2 context)
    {
        // A fresh builder is configured on every call, and the passed context is not used.
        g_2 builder = new g_2();
        builder.e(OS.class, OS.ios);
        o_2 json = builder
                .c()
                .A(src).n();

        // The device_identifier entry is touched only when muted. Otherwise the output is left as
        // built.
        if (src.muteDeviceId)
        {
            json.O("device_identifier");
        }

        return json;
    }

    public void setAppUser(AppUser appUser)
    {
        this.appUser = appUser;
    }

    public void setApp_user_id(String app_user_id)
    {
        this.app_user_id = app_user_id;
    }

    public void setDevice_identifier(String device_identifier)
    {
        this.device_identifier = device_identifier;
    }

    public void setMuteDeviceId(boolean muteDeviceId)
    {
        this.muteDeviceId = muteDeviceId;
    }

    public void setOs(OS os)
    {
        this.os = os;
    }
}
