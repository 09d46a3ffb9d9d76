/*
 * Device record sent as JSON, with its own Gson serializer that can drop the device identifier.
 */
package api.models;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class Device extends BaseObject implements JsonSerializer<Device>
{
    private String device_identifier;

    private AppUser appUser;

    /**
     * Only steers serialize, and it is itself serialized as an ordinary field too.
     */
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
    public JsonElement serialize(Device src, Type typeOfSrc, final JsonSerializationContext context)
    {
        // A fresh Gson without this adapter avoids recursing into serialize and registers only
        // OS.ios as the OS adapter; adapters from the caller's context are not applied.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(OS.class, OS.ios);
        JsonObject json = builder
                .create()
                .toJsonTree(src).getAsJsonObject();

        if (src.muteDeviceId)
        {
            // The key is removed after the tree is built, so a muted device still sends its other
            // fields but no device_identifier.
            json.remove("device_identifier");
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
