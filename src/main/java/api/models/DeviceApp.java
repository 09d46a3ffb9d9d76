/*
 * Holds one app installation on a device as a plain bean that DeviceAppService sends as the
 * payload of its create and update calls. The constructor presets the app, country and cloud
 * messaging identifiers, and callers overwrite fields through the setters. The device id, the
 * terms acceptance time and the cloud messaging identifier have setters but no getters.
 */
package api.models;

public class DeviceApp extends BaseObject {

    private ApiDate terms_accepted_at;
    private AppIdentifier app_identifier;
    private String app_version;
    private CountryIdentifier country_identifier;
    private int device_id;
    private String push_token;
    /**
     * Primitive, so it reads 0 until setPush_user_setting is called.
     */
    private int push_user_setting;
    private CloudMessagingIdentifier cloud_messaging_identifier;
    /**
     * Boxed, so it stays null until setTerms_version runs and getTerms_version can return null.
     * The setter takes a primitive int, which is autoboxed on assignment.
     */
    private Integer terms_version;

    /**
     * A new object already has non-null app, country and cloud messaging identifiers. The other
     * reference fields start null and device_id starts at 0.
     */
    public DeviceApp() {
        app_identifier = AppIdentifier.pesvres;
        country_identifier = CountryIdentifier.gr;
        cloud_messaging_identifier = CloudMessagingIdentifier.fcm;
    }

    public AppIdentifier getApp_identifier() {
        return app_identifier;
    }

    public String getApp_version() {
        return app_version;
    }

    public CountryIdentifier getCountry_identifier() {
        return country_identifier;
    }

    public String getPush_token() {
        return push_token;
    }

    public int getPush_user_setting() {
        return push_user_setting;
    }

    public Integer getTerms_version() {
        return terms_version;
    }

    public void setApp_identifier(AppIdentifier app_identifier) {
        this.app_identifier = app_identifier;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setCloud_messaging_identifier(CloudMessagingIdentifier cloud_messaging_identifier) {
        this.cloud_messaging_identifier = cloud_messaging_identifier;
    }

    public void setCountry_identifier(CountryIdentifier country_identifier) {
        this.country_identifier = country_identifier;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setPush_token(String push_token) {
        this.push_token = push_token;
    }

    public void setPush_user_setting(int push_user_setting) {
        this.push_user_setting = push_user_setting;
    }

    public void setTerms_accepted_at(ApiDate terms_accepted_at) {
        this.terms_accepted_at = terms_accepted_at;
    }

    public void setTerms_version(int version) {
        this.terms_version = version;
    }

}
