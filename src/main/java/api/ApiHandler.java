/*
 * Runs the app's startup exchange with the backend and then acts as the gateway for coupon, ad,
 * user and statistics calls. initialize chains asynchronous steps, each continuing in the previous
 * call's listener. It fetches config (falling back to cache or a default), checks the minimum
 * version and fetches terms. It then resolves or creates a Device, and finally resolves or creates
 * a DeviceApp after a terms-acceptance prompt. Progress is reported through LocalBroadcastManager
 * intents, and several failure paths end by broadcasting ON_TERMS_ACCEPTED_ACTION. Config, device,
 * deviceApp and terms live in singleton fields, and later public calls that address deviceApp
 * depend on the chain having finished.
 */
package api;

import ads.AdMobManager;
import ads.AdvertisingIdListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.core.app.NotificationManagerCompat;

import api.comms.Client;
import api.contracts.BaseResponse;
import api.contracts.ads.RetrieveAdsResponse;
import api.contracts.ads.UploadAdStatsRequest;
import api.contracts.ads.UploadAdStatsResponse;
import api.contracts.answers.UploadAnswerStatisticsRequest;
import api.contracts.answers.UploadAnswerStatisticsResponse;
import api.contracts.appUser.RetrieveAppUserResponse;
import api.contracts.config.RetrieveConfigResponse;
import api.contracts.coupon.IssueCouponResponse;
import api.contracts.coupon.RetrieveReserveCouponResponse;
import api.contracts.coupon.RetrieveScenariosResponse;
import api.contracts.coupon.UnreserveCouponResponse;
import api.contracts.device.CreateDeviceResponse;
import api.contracts.device.RetrieveDeviceResponse;
import api.contracts.deviceApp.CreateDeviceAppResponse;
import api.contracts.deviceApp.RetrieveDeviceAppResponse;
import api.contracts.deviceApp.RetrieveTermsAppResponse;
import api.contracts.userCard.CreateUserCardResponse;
import api.models.AnswerStatistic;
import api.models.ApiAdStats;
import api.models.ApiDate;
import api.models.AppIdentifier;
import api.models.AppUser;
import api.models.BaseObject;
import api.models.CloudMessagingIdentifier;
import api.models.Config;
import api.models.CountryIdentifier;
import api.models.Coupon;
import api.models.Device;
import api.models.DeviceApp;
import api.models.OS;
import api.models.Scenario;
import api.models.ScenarioIdentifier;
import api.models.Status;
import api.models.Terms;
import api.models.UserCard;
import api.services.AdService;
import api.services.AnswerStatisticsService;
import api.services.AppUserService;
import api.services.ConfigService;
import api.services.CouponsService;
import api.services.DeviceAppService;
import api.services.DeviceService;
import api.services.TermsService;
import api.services.UserCardService;

import app.utils.AppUtils;
import app.utils.NetworkUtils;
import app.utils.PreferenceHelper;
import app.utils.ResultCallback;
import app.utils.StateFlags;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import push.PushTokenManager;

import scenarios.ScenarioManager;

import org.apache.commons.lang.ArrayUtils;

/**
 * Single shared instance; all state sits in instance fields, so every caller sees the same config,
 * device, deviceApp and terms.
 */
public class ApiHandler {

    //region | Static Fields |

    public static final String ON_CONFIG_READY_RECEIVER_ACTION = "gr.pesvres.ON_CONFIG_READY_RECEIVER_ACTION";
    /**
     * Broadcast by saveDeviceApp right after a DeviceApp has been created or updated on the
     * backend and stored.
     */
    public static final String ON_DEVICE_APP_READY_ACTION = "gr.pesvres.ON_DEVICE_APP_READY_ACTION";
    /**
     * Broadcast from initialize when compareVersions ranks the config's minimum version above
     * 4.84; MINIMUM_VERSION_EXTRA carries that minimum version string.
     */
    public static final String REQUIRED_UPDATE_ACTION = "gr.pesvres.REQUIRED_UPDATE_ACTION";
    public static final String MINIMUM_VERSION_EXTRA = "gr.pesvres.MINIMUM_VERSION_EXTRA";
    /**
     * Sent by promptToAcceptTermsForDeviceApp with TERMS_URL_EXTRA and FORCE_ACCEPT_EXTRA; also
     * reused as the preference group name for the force_terms_ keys.
     */
    public static final String SHOW_TERMS_ACTION = "gr.pesvres.SHOW_TERMS_ACTION";
    /**
     * The receiver registered by promptToAcceptTermsForDeviceApp listens for this action, and
     * bypassTermsAcceptance sends the same action, so a pending receiver reacts to a bypass
     * exactly as to an acceptance.
     */
    public static final String ON_TERMS_ACCEPTED_ACTION = "gr.pesvres.ON_TERMS_ACCEPTED_ACTION";
    /**
     * Boolean extra on ON_TERMS_ACCEPTED_ACTION; calls from this class pass false.
     */
    public static final String POSSIBLE_SERVER_ISSUE = "gr.pesvres.POSSIBLE_SERVER_ISSUE";
    public static final String PERSONALIZED_ADS_DISABLED_EXTRA = "gr.pesvres.PERSONALIZED_ADS_DISABLED_EXTRA";
    public static final String TERMS_URL_EXTRA = "gr.pesvres.TERMS_URL_EXTRA";
    public static final String FORCE_ACCEPT_EXTRA = "gr.pesvres.FORCE_ACCEPT_EXTRA";
    /**
     * Versions whose terms must be accepted. versionRequiresTerms reads a preference flag per
     * entry, and updateVersionRequiresTerms sets those flags after acceptance.
     */
    public static final String[] forceTermsVersions = new String[]{"4.28"};
    /**
     * Created lazily by sharedInstance and never reset.
     */
    private static ApiHandler _instance;

    //endregion

    //region | Private Fields |

    private final String TAG = ApiHandler.class.getSimpleName();
    /**
     * Set by initialize; later steps read it through get(), so they need initialize to have run
     * and the context to still be reachable.
     */
    private WeakReference<Context> context;
    /**
     * Set by onFailureDueToUnreachableNetwork and cleared when config retrieval succeeds; the
     * network receiver reruns initialize only while it is true.
     */
    private boolean failedConfigDueToNetwork;
    /**
     * Non-null exactly while registered through startListeningForNetworkChanges, which keeps
     * registration to one at a time.
     */
    private BroadcastReceiver networkChangeReceiver;
    private Config config;
    private Device device;
    private DeviceApp deviceApp;
    /**
     * Replaced by fetchTerms' result in initialize. A fetch error yields version -1, which
     * shouldShowTerms reads as nothing to show.
     */
    private Terms receivedTerms = new Terms();
    /**
     * Holds the latest receiver registered by promptToAcceptTermsForDeviceApp; each call
     * overwrites it.
     */
    private BroadcastReceiver onTermsAcceptedReceiver;
    /**
     * Filled by initDevice when no usable cached Device exists, then used as the identifier of any
     * new Device.
     */
    private String advertisingId;
    /**
     * Guards saveDeviceApp so scenarios are requested only while these flags report neither
     * enabled nor visible.
     */
    private final StateFlags scenariosFetchStatus = new StateFlags();
    /**
     * Created lazily by retrieveReserveCoupon or retrieveScenarios; issueCoupon and unserveCoupon
     * use it without that check.
     */
    private CouponsService couponsService;
    private AppUserService appUserService;
    private AnswerStatisticsService answerStatisticsService;
    /**
     * Requested from Client when the singleton is constructed, unlike the other services, which
     * are fetched lazily or per call.
     */
    private final AdService adService = Client.sharedInstance().getService(AdService.class);

    //endregion

    //region | Construction |

    private ApiHandler() {

    }

    /**
     * Returns the one instance, creating it on the first call.
     */
    public static ApiHandler sharedInstance() {
        if (_instance == null) {
            _instance = new ApiHandler();
        }
        return _instance;
    }

    //endregion

    //region | Public Methods |

    public void bypassTermsAcceptance(Context context, boolean possibleServerIssue) {
        // Serves both as a real acceptance signal and as the way failure paths release whatever
        // waits on ON_TERMS_ACCEPTED_ACTION; the extra passes possibleServerIssue on to listeners.
        Intent intent = new Intent(ON_TERMS_ACCEPTED_ACTION);
        intent.putExtra(POSSIBLE_SERVER_ISSUE, possibleServerIssue);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Entry point of the startup chain, and also rerun by the network receiver. When an update is
     * required, terms and device steps are skipped entirely; otherwise config readiness is
     * broadcast before terms are fetched.
     */
    public void initialize(Context appContext) {
        debug("Initializing API");
        // Stored weakly; every later step that calls context.get() depends on this assignment.
        context = new WeakReference<>(appContext);
        retrieveConfig(config -> {
            setConfig(config);
            // Saved so retrieveConfig can fall back to it when a later request fails.
            config.save(appContext);
            int versionComparison = AppUtils.compareVersions(config.getMinimumVersion(), "4.84");
            if (versionComparison > 0) {
                debug("Update is required(minimum version required: %s, found: %s), notifying user", config.getMinimumVersion(), "4.84");
                // Releases any terms waiter before announcing the required update, since the
                // device chain does not run on this path.
                bypassTermsAcceptance(appContext, false);
                Intent intent = new Intent(ApiHandler.REQUIRED_UPDATE_ACTION);
                intent.putExtra(ApiHandler.MINIMUM_VERSION_EXTRA, config.getMinimumVersion());
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            } else {
                Intent intent = new Intent(ApiHandler.ON_CONFIG_READY_RECEIVER_ACTION);
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                // Terms must be in receivedTerms before initDevice, because the DeviceApp steps
                // decide from them whether to show terms.
                fetchTerms(terms -> {
                    receivedTerms = terms;
                    initDevice(appContext);
                });
            }

        });
    }

    /**
     * Called after a config failure with whether the network was unavailable. Only true starts
     * listening; false just clears the flag.
     */
    public void onFailureDueToUnreachableNetwork(Context context, boolean failedDueToNetwork) {
        this.failedConfigDueToNetwork = failedDueToNetwork;
        if (this.failedConfigDueToNetwork) {
            debug("API failed due to lack of network, listening for network changes");
            startListeningForNetworkChanges(context);
        }
    }

    /**
     * Restarts the chain at setDevice with the known device, which goes on to the DeviceApp check
     * or creation; does nothing before a device is known.
     */
    public void refreshDevice(Context context) {
        if (device != null) {
            setDevice(device, context);
        }
    }

    /**
     * Returns without ever calling the listener when no DeviceApp with a non-zero id is known yet.
     */
    public void retrieveReserveCoupon(ScenarioIdentifier scenarioIdentifier, Client.ExecutionListener<RetrieveReserveCouponResponse> listener) {
        if (deviceApp == null || deviceApp.getId() == 0) {
            return;
        }
        if (couponsService == null) {
            couponsService = Client.sharedInstance().getService(CouponsService.class);
        }
        couponsService.retrieveReserve(deviceApp.getId(), scenarioIdentifier, listener);
    }

    public void retrieveRewardedAd(Client.ExecutionListener<RetrieveAdsResponse> listener) {
        // Fails synchronously on every call with a fixed message; no request is made.
        listener.onError(new BaseResponse() {
            @Override
            public String getMessage() {
                return "Not implemented by our API";
            }
        });
    }

    /**
     * Looks the user up first. A not-found error leads to creation and onUpdateAppUser(...,
     * false), and a found user is updated and reported with true. Other errors, a null response
     * and failures of the create or update call all end in onFailure(null). A success whose data
     * is null calls neither callback method.
     */
    public void updateAppUser(AppUser appUser, UpdateAppUserCallback updateAppUserCallback) {
        if (appUserService == null) {
            appUserService = Client.sharedInstance().getService(AppUserService.class);
        }
        // May blank profile fields as a side effect (see prepareAppUser); the id is null when the
        // user has neither an id nor a facebook_id.
        String appUserId = prepareAppUser(appUser);
        appUserService.retrieveAppUser(appUserId, new Client.ExecutionListener<RetrieveAppUserResponse>() {
            @Override
            public void onError(BaseResponse response) {
                // Only NOT_FOUND_RESOURCE_DOESNT_EXIST counts as an absent user; any other error,
                // or a null response, fails.
                if (response != null && Status.NOT_FOUND_RESOURCE_DOESNT_EXIST.equals(response.getStatus_code())) {
                    appUserService.createAppUser(appUser, new Client.ExecutionListener<RetrieveAppUserResponse>() {
                        @Override
                        public void onSuccess(Object requestEntity, RetrieveAppUserResponse response) {
                            // The backend id is set before save, so later calls to prepareAppUser
                            // address the user by that numeric id.
                            appUser.setId(response.getData().getId());
                            appUser.save();
                            updateAppUserCallback.onUpdateAppUser(appUser, false);
                        }

                        @Override
                        public void onError(BaseResponse response) {
                            updateAppUserCallback.onFailure(null);
                        }
                    });
                } else {
                    updateAppUserCallback.onFailure(null);
                }
            }

            @Override
            public void onSuccess(Object requestEntity, RetrieveAppUserResponse response) {
                if (response != null) {
                    if (response.getData() != null) {
                        appUser.setId(response.getData().getId());
                        // Goes through prepareAppUser again, now with the backend id, so the
                        // update is addressed by that id.
                        updateAppUserInternal(appUser, new Client.ExecutionListener<RetrieveAppUserResponse>() {
                            @Override
                            public void onSuccess(Object requestEntity, RetrieveAppUserResponse response) {
                                appUser.save();
                                updateAppUserCallback.onUpdateAppUser(appUser, true);
                            }

                            @Override
                            public void onError(BaseResponse response) {
                                updateAppUserCallback.onFailure(null);
                            }
                        });
                    }
                } else {
                    updateAppUserCallback.onFailure(null);
                }
            }
        });
    }

    /**
     * Requires the device set by the startup chain, since it is changed in place before the
     * request.
     */
    public void updateDeviceWithAppUser(AppUser appUser) {
        this.device.setAppUser(appUser);
        this.device.setApp_user_id(String.valueOf(appUser.getId()));
        DeviceService deviceService = Client.sharedInstance().getService(DeviceService.class);
        // Set on every update sent from here; the create path in setDevice sets it false instead.
        device.setMuteDeviceId(true);
        // The result is only logged; the local device keeps the new app user either way.
        deviceService.updateDevice(device.getId(), device, new Client.ExecutionListener<CreateDeviceResponse>() {
            @Override
            public void onSuccess(Object requestEntity, CreateDeviceResponse response) {
                debug("Device updated");
            }

            @Override
            public void onError(BaseResponse response) {
                debug("Device update failed");
            }
        });
    }

    /**
     * Requires the DeviceApp from the startup chain, because its id addresses the upload.
     */
    public void uploadAdStats(ArrayList<ApiAdStats> apiAdStats, Client.ExecutionListener<UploadAdStatsResponse> listener) {
        UploadAdStatsRequest request = new UploadAdStatsRequest(apiAdStats);
        adService.submitAdEvents(getDeviceApp().getId(), request, listener);
    }

    public void uploadCard(UserCard userCard, Client.ExecutionListener<CreateUserCardResponse> listener) {
        // Links the card to the current DeviceApp, so deviceApp must already be set.
        userCard.setDevice_app_id(deviceApp.getId());
        Client.sharedInstance().getService(UserCardService.class).createUserCard(userCard, listener);
    }

    public void uploadCardStats(ArrayList<AnswerStatistic> answerStatistics, Client.ExecutionListener<UploadAnswerStatisticsResponse> listener) {
        // Service created once and reused across uploads.
        if (answerStatisticsService == null) {
            answerStatisticsService = Client.sharedInstance().getService(AnswerStatisticsService.class);
        }
        answerStatisticsService.uploadStats(new UploadAnswerStatisticsRequest(answerStatistics), listener);
    }

    //endregion

    //region | Private Methods |

    private void checkForDeviceApps(Context context, Device device) {
        // Chooses between the cached DeviceApp, a backend lookup by device id, and creation. Each
        // path that reaches terms ends in updateDeviceAppToBackend or in createDeviceApp's create
        // request.
        debug("Checking for deviceApp");
        DeviceApp localDeviceApp = BaseObject.load(context, DeviceApp.class);
        boolean saved = true;
        // Id 0 means a cached record that never received a backend id, so it is treated as
        // missing.
        if (localDeviceApp == null || localDeviceApp.getId() == 0) {
            saved = false;
        }

        // we don't have any cached, look on backend
        if (!saved) {
            debug("No locally cached deviceApp found, searching on backend");
            DeviceAppService deviceAppService = Client.sharedInstance().getService(DeviceAppService.class);
            deviceAppService.retrieveDeviceApps(device.getId(),
                    AppIdentifier.pesvres.getNumber(),
                    new Client.ExecutionListener<RetrieveDeviceAppResponse>() {
                        @Override
                        public void onError(BaseResponse errorResponse) {
                            // Not found here means the device itself is unknown to the backend.
                            // The cached Device is dropped, and initDevice starts over with an
                            // advertising id lookup.
                            if (errorResponse != null && errorResponse.getStatus_code().equals(Status.NOT_FOUND_RESOURCE_DOESNT_EXIST)) {
                                debug("No device found while looking for deviceApp, creating new device from scratch");
                                BaseObject.uncache(context, Device.class);
                                initDevice(context);
                            } else {
                                debug("Searching for deviceApp failed, bypassing terms");
                                // Any other failure stops the chain and releases any terms waiter.
                                bypassTermsAcceptance(context, false);
                            }
                        }

                        @Override
                        public void onSuccess(Object requestEntity, RetrieveDeviceAppResponse response) {
                            DeviceApp[] deviceApps = response.getDeviceApps();
                            if (deviceApps.length != 0) {
                                debug("DeviceApp found,looking for the correct one");
                                // Only the first DeviceApp whose app identifier matches is used.
                                // If none match, the chain stops here with no creation and no
                                // broadcast.
                                for (DeviceApp app : deviceApps) {
                                    if (app.getApp_identifier().equals(AppIdentifier.pesvres)) {
                                        debug("DeviceApp found, moving to terms");
                                        promptToAcceptTermsForDeviceApp(app, ApiHandler.this::updateDeviceAppToBackend);
                                        break;
                                    }
                                }
                            } else {
                                debug("No deviceApp found,creating new");
                                // An empty list means this device has no DeviceApp yet.
                                createDeviceApp(device, context);
                            }
                        }
                    });
        } else {
            debug("Locally cached deviceApp found, moving to terms");
            // A cached DeviceApp goes through the same terms check and is then sent with fresh
            // details.
            promptToAcceptTermsForDeviceApp(localDeviceApp, app -> updateDeviceAppToBackend(app));
        }
    }

    /**
     * Terms acceptance comes first; only in its callback are details filled in and the create
     * request sent. A validation error clears both the cached Device and the cached DeviceApp and
     * restarts initDevice; other errors end the chain.
     */
    private void createDeviceApp(Device device, Context context) {
        DeviceApp deviceApp = new DeviceApp();
        promptToAcceptTermsForDeviceApp(deviceApp, deviceApp1 -> {
            updateDeviceAppWithDetails(context, deviceApp1, device.getId());
            DeviceAppService deviceAppService = Client.sharedInstance().getService(DeviceAppService.class);
            deviceAppService.createDeviceApp(deviceApp1, new Client.ExecutionListener<CreateDeviceAppResponse>() {

                @Override
                public void onError(BaseResponse errorResponse) {
                    debug("DeviceApp creating failed");
                    if (errorResponse != null && errorResponse.getStatus_code() == Status.UNPROCESSABLE_ENTITY_THE_REQUEST_COULD_NOT_BE_PARSED_DUE_TO_VALIDATION_ERRORS) {
                        debug("No device found, creating new device from scratch");
                        BaseObject.uncache(context, Device.class);
                        BaseObject.uncache(context, DeviceApp.class);
                        initDevice(context);
                    }
                }

                @Override
                public void onSuccess(Object requestEntity, CreateDeviceAppResponse response) {
                    debug("DeviceApp created successfully");
                    // deviceApp and deviceApp1 are the same instance, because
                    // promptToAcceptTermsForDeviceApp hands back the object it received.
                    deviceApp.setId(response.getData().getId());
                    saveDeviceApp(context, deviceApp);
                }
            });
        });
    }

    /**
     * No id is assigned here. If the id is 0, setDevice creates the device on the backend, and
     * initDevice treats this locally saved copy as missing until that id arrives.
     */
    private Device createNewDevice(Context context) {
        Device device = new Device();
        device.setDevice_identifier(advertisingId);
        device.setOs(OS.android);
        device.save(context);
        return device;
    }

    private void debug(String message, Object... args) {
    }

    /**
     * Never reports failure to its caller. An error produces fallback Terms with an empty url and
     * version -1; on success the response data is passed on as is, and shouldShowTerms treats null
     * terms as nothing to show.
     */
    private void fetchTerms(ResultCallback<Terms> genericCallback) {
        debug("Fetching terms");
        Client.sharedInstance().getService(TermsService.class)
                .retrieveTerms(
                        AppIdentifier.pesvres.getNumber(),
                        CountryIdentifier.gr.getNumber(),
                        new Client.ExecutionListener<RetrieveTermsAppResponse>() {
                            @Override
                            public void onError(BaseResponse errorResponse) {
                                debug("Fetching terms failed,using fallback");
                                Terms terms = new Terms();
                                terms.setUrl("");
                                terms.setVersion(-1);
                                genericCallback.onCallback(terms);
                            }

                            @Override
                            public void onSuccess(Object requestEntity, RetrieveTermsAppResponse response) {
                                debug("Fetching terms success");
                                genericCallback.onCallback(response.getData());
                            }
                        });
    }

    /**
     * Example: "4.28" becomes "force_terms_4.28"; Locale.US keeps the result independent of the
     * device locale.
     */
    private String constructForceTermsKey(String version) {
        return String.format(Locale.US, "force_terms_%s", version);
    }

    /**
     * A cached Device with id 0 counts as missing. If the advertising id cannot be fetched,
     * ON_TERMS_ACCEPTED_ACTION is sent and nothing further runs.
     */
    private void initDevice(Context context) {
        debug("Initializing device");
        Device localDevice = BaseObject.load(context, Device.class);
        boolean saved = true;
        if (localDevice == null || localDevice.getId() == 0) {
            saved = false;
        }

        // we don't have any cached, look on backend
        if (!saved) {
            debug("No device info in local cache,creating new");
            debug("Acquiring advertising ID");
            AdMobManager.getInstance().fetchAdvertisingId(context, new AdvertisingIdListener() {
                @Override
                public void advertisingIdFetched(String id, boolean isLimitAdTrackingEnabled) {
                    debug("Acquiring advertising ID success,id: %s, isLimitAdTrackingEnabled: %s", id, isLimitAdTrackingEnabled);
                    advertisingId = id;
                    // The id is kept in advertisingId so createNewDevice can use it if the backend
                    // has no device for it.
                    retrieveDevicesForAdvertisingID(context, advertisingId);
                }

                @Override
                public void advertisingIdFailed(String error) {
                    debug("Acquiring advertising ID failed with error %s", error);
                    bypassTermsAcceptance(context, false);
                }
            });
        } else {
            setDevice(localDevice, context);
        }
    }

    /**
     * Acts only while the last config attempt failed for lack of network and connectivity has
     * returned; initialize then reruns the whole chain.
     */
    private BroadcastReceiver networkChangeReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (failedConfigDueToNetwork && NetworkUtils.isNetworkAvailable(context)) {
                    debug("Config had failed due to network, retrying initialization");
                    initialize(context);
                }
            }
        };
    }

    /**
     * The receiver is assigned and passed to LocalBroadcastManager before SHOW_TERMS_ACTION is sent. Each call
     * replaces onTermsAcceptedReceiver. The callback always receives the same DeviceApp instance
     * that was passed in. On the skip path it runs synchronously, after bypassTermsAcceptance.
     */
    private void promptToAcceptTermsForDeviceApp(DeviceApp deviceApp, ResultCallback<DeviceApp> onTermsAcceptedBlock) {
        // Nothing is shown when terms could not be fetched (version -1), or when the DeviceApp
        // already holds the current version and no forced version is pending.
        boolean shouldShowTerms = shouldShowTerms(deviceApp);
        if (shouldShowTerms) {
            debug("DeviceApp should show terms");
            onTermsAcceptedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ApiDate date = new ApiDate();
                    debug("Terms accepted at %s", date.toDateString());
                    // The receiver passes itself to LocalBroadcastManager before doing its work, then stamps the
                    // fetched terms version and the current date on the DeviceApp.
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                    deviceApp.setTerms_version(receivedTerms.getVersion());
                    deviceApp.setTerms_accepted_at(date);
                    // Records acceptance for the forced versions and for 4.84, so
                    // versionRequiresTerms returns false next time.
                    if (versionRequiresTerms()) {
                        updateVersionRequiresTerms();
                    }
                    onTermsAcceptedBlock.onCallback(deviceApp);
                }
            };
            // Registered before SHOW_TERMS_ACTION is sent, so an acceptance broadcast that follows
            // the prompt is received.
            LocalBroadcastManager.getInstance(context.get()).registerReceiver(onTermsAcceptedReceiver, new IntentFilter(ON_TERMS_ACCEPTED_ACTION));
            Intent intent = new Intent(SHOW_TERMS_ACTION);
            intent.putExtra(TERMS_URL_EXTRA, receivedTerms.getUrl());
            intent.putExtra(FORCE_ACCEPT_EXTRA, receivedTerms.isForce_accept());
            LocalBroadcastManager.getInstance(context.get()).sendBroadcast(intent);
        } else {
            debug("No need to show terms,moving on");
            // The skip path still broadcasts acceptance, so listeners waiting on
            // ON_TERMS_ACCEPTED_ACTION continue.
            bypassTermsAcceptance(context.get(), false);
            onTermsAcceptedBlock.onCallback(deviceApp);
        }
    }

    /**
     * Builds the lookup id: id 42 gives "42"; id 0 with a facebook_id gives that value; neither
     * gives null. When the current DeviceApp's push_user_setting is 0, gender and age range are
     * blanked and saved, which also changes the request body sent afterwards.
     */
    private String prepareAppUser(AppUser appUser) {
        String appUserId = null;

        if (appUser.getId() != 0) {
            appUserId = String.format(Locale.US, "%d", appUser.getId());
        } else if (appUser.getFacebook_id() != null) {
            appUserId = appUser.getFacebook_id();
        }

        // Reads the singleton's field, which is the same object as this.deviceApp.
        DeviceApp deviceApp = ApiHandler.sharedInstance().deviceApp;

        // push_user_setting holds the notification importance set in updateDeviceAppWithDetails,
        // so 0 ties profile clearing to that value.
        if (deviceApp != null && deviceApp.getPush_user_setting() == 0) {
            appUser.setGender("");
            appUser.setAge_range_max("");
            appUser.setAge_range_min("");
            appUser.save();
        }
        return appUserId;
    }

    /**
     * Always delivers a config to the callback: the server response first, else the cached Config,
     * else Config.createDefault().
     */
    private void retrieveConfig(ResultCallback<Config> onConfigReady) {
        debug("Retrieving config");
        Client.sharedInstance().getService(ConfigService.class).retrieveConfig(AppIdentifier.pesvres.getNumber(), CountryIdentifier.gr.getNumber(), OS.android.getNumber(), new Client.ExecutionListener<RetrieveConfigResponse>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                debug("Retrieving config failed, using default");
                Config config = BaseObject.load(context.get(), Config.class);
                if (config == null) {
                    config = Config.createDefault();
                }
                // The callback runs before the network check, so initialization continues with the
                // fallback while a retry listener may still be set up.
                onConfigReady.onCallback(config);
                // Passes true only when no network is available, which starts listening for
                // connectivity changes.
                onFailureDueToUnreachableNetwork(context.get(), !NetworkUtils.isNetworkAvailable(context.get()));
            }

            @Override
            public void onSuccess(Object requestEntity, RetrieveConfigResponse response) {
                // Any successful response, even one with empty data, ends the network-retry state.
                failedConfigDueToNetwork = false;
                Config config = null;
                if (response != null && response.getData() != null) {
                    debug("Retrieving config success");
                    config = response.getData();
                }
                if (config == null) {
                    debug("Retrieving config failed,attempting local cache");
                    config = BaseObject.load(context.get(), Config.class);
                }
                if (config == null) {
                    debug("Retrieving config from local cache failed,using default");
                    config = Config.createDefault();
                }
                onConfigReady.onCallback(config);
            }
        });
    }

    /**
     * Resolves the Device for an advertising id. A not-found error or empty data creates a new
     * local Device, and a found one is cached; both continue through setDevice. Other errors
     * bypass terms and stop the chain.
     */
    private void retrieveDevicesForAdvertisingID(Context context, String advertisingID) {
        debug("Retrieving devices for this advertising id");
        Client.sharedInstance().getService(DeviceService.class)
                .retrieveDevices(advertisingID, new Client.ExecutionListener<RetrieveDeviceResponse>() {
                    @Override
                    public void onError(BaseResponse errorResponse) {
                        if (errorResponse != null && errorResponse.getStatus_code().equals(Status.NOT_FOUND_RESOURCE_DOESNT_EXIST)) {
                            debug("No device found,creating new");
                            Device newDevice = createNewDevice(context);
                            setDevice(newDevice, context);
                        } else {
                            debug("Retrieving device failed, bypassing terms");
                            bypassTermsAcceptance(context, false);
                        }
                    }

                    @Override
                    public void onSuccess(Object requestEntity, RetrieveDeviceResponse response) {
                        Device device;
                        if (response.getData() == null) {
                            debug("Retrieving device returned no results, creating new");
                            device = createNewDevice(context);
                        } else {
                            debug("Retrieving device success");
                            device = response.getData();
                            // Cached so the next initDevice finds it and skips this lookup.
                            device.save(context);
                        }
                        setDevice(device, context);
                    }
                });
    }

    /**
     * Returns without calling the listener when no DeviceApp id is known.
     */
    private void retrieveScenarios(Client.ExecutionListener<RetrieveScenariosResponse> listener) {
        if (deviceApp == null || deviceApp.getId() == 0) {
            return;
        }
        if (couponsService == null) {
            couponsService = Client.sharedInstance().getService(CouponsService.class);
        }
        couponsService.retrieveScenarios(deviceApp.getId(), listener);
    }

    /**
     * Final step of the startup chain: the DeviceApp becomes current and is cached, scenarios are
     * requested while the flags allow it, and ON_DEVICE_APP_READY_ACTION is broadcast at once
     * without waiting for the scenarios response.
     */
    private void saveDeviceApp(Context context, DeviceApp deviceApp) {
        debug("Saving deviceApp");
        this.deviceApp = deviceApp;
        deviceApp.save(context);

        if (!scenariosFetchStatus.isEnabledOrVisible()) {
            debug("Fetching scenarios");
            // Set before the request so another saveDeviceApp during the fetch does not start a
            // second one.
            scenariosFetchStatus.setVisible(true);
            retrieveScenarios(new Client.ExecutionListener<RetrieveScenariosResponse>() {
                @Override
                public void onSuccess(Object requestEntity, RetrieveScenariosResponse response) {
                    scenariosFetchStatus.setLoadingState();
                    if (response != null && response.getScenarios() != null) {
                        Scenario[] scenarios = response.getScenarios();
                        // Scenarios reach ScenarioManager only when the response carries them;
                        // otherwise nothing is set.
                        ScenarioManager.getInstance().setScenarios(scenarios);
                    }
                }

                @Override
                public void onError(BaseResponse errorResponse) {
                    scenariosFetchStatus.setEnabledState(false);
                }
            });
        }

        Intent intent = new Intent(ApiHandler.ON_DEVICE_APP_READY_ACTION);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void setConfig(Config config) {
        this.config = config;
    }

    /**
     * A positive id means the device already exists on the backend. Anything else is created first
     * and its id saved, and only then are DeviceApps checked.
     */
    private void setDevice(Device device, Context context) {
        this.device = device;
        if (device.getId() > 0) {
            debug("Device already on the backend");
            checkForDeviceApps(context, device);
        } else {
            debug("Sending device to backend");
            device.setMuteDeviceId(false);
            Client.sharedInstance().getService(DeviceService.class).createDevice(device, new Client.ExecutionListener<CreateDeviceResponse>() {
                @Override
                public void onSuccess(Object requestEntity, CreateDeviceResponse response) {
                    int id = response.getData().getId();
                    debug("Sending device to backend success,acquired id %d", id);
                    updateDeviceWithID(context, id);
                    // Reads the singleton's device, the same object that updateDeviceWithID just
                    // changed.
                    checkForDeviceApps(context, ApiHandler.sharedInstance().device);
                }

                @Override
                public void onError(BaseResponse errorResponse) {
                    debug("Sending device to backend failed");
                    // The chain stops on failure, so no DeviceApp step runs.
                    bypassTermsAcceptance(context, false);
                }
            });
        }
    }

    /**
     * Does nothing while a receiver is already registered, so onResume and network failures do not
     * stack registrations.
     */
    private void startListeningForNetworkChanges(Context context) {
        if (networkChangeReceiver == null) {
            networkChangeReceiver = networkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(networkChangeReceiver, filter);
        }
    }

    /**
     * Unregisters through the context passed in; afterwards startListeningForNetworkChanges can
     * register again.
     */
    private void stopListeningForNetworkChanges(Context context) {
        if (networkChangeReceiver != null) {
            context.unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
        }
    }

    /**
     * Runs prepareAppUser again, so the id choice and any profile clearing reflect the appUser's
     * current state.
     */
    private void updateAppUserInternal(AppUser appUser, Client.ExecutionListener<RetrieveAppUserResponse> listener) {
        String appUserId = prepareAppUser(appUser);
        Client.sharedInstance().getService(AppUserService.class).updateAppUser(appUserId, appUser, listener);
    }

    /**
     * Refreshes the DeviceApp details with the current device id and sends an update. A validation
     * failure falls back to createDeviceApp, which prompts for terms again; other errors end the
     * chain with no callback. On success the request entity is saved as the current DeviceApp.
     */
    private void updateDeviceAppToBackend(DeviceApp deviceApp) {
        Context context = this.context.get();
        // device must be set; setDevice assigns it before checkForDeviceApps leads here.
        updateDeviceAppWithDetails(context, deviceApp,device.getId());
        debug("Updating device app");
        DeviceAppService deviceAppService = Client.sharedInstance().getService(DeviceAppService.class);
        deviceAppService.updateDeviceApp(deviceApp.getId(), deviceApp, new Client.ExecutionListener<CreateDeviceAppResponse>() {
            @Override
            public void onError(BaseResponse errorResponse) {
                if (errorResponse != null && errorResponse.getStatus_code() == Status.UNPROCESSABLE_ENTITY_THE_REQUEST_COULD_NOT_BE_PARSED_DUE_TO_VALIDATION_ERRORS) {
                    debug("Updating device app failed, creating new deviceApp");
                    createDeviceApp(device, context);
                }
            }

            @Override
            public void onSuccess(Object requestEntity, CreateDeviceAppResponse response) {
                debug("Updating device app success");
                // The cast assumes requestEntity is the DeviceApp that was sent.
                DeviceApp deviceApp = (DeviceApp) requestEntity;
                saveDeviceApp(context, deviceApp);
            }
        });
    }

    /**
     * The push token is read only when NotificationManagerCompat returns a non-zero value; otherwise an empty token is
     * sent. The same value becomes push_user_setting, which prepareAppUser compares with 0.
     * valueOf("fcm") throws IllegalArgumentException if CloudMessagingIdentifier has no constant
     * with that name.
     */
    private void updateDeviceAppWithDetails(Context context,DeviceApp deviceApp,int device_id) {
        String pushToken = "";
        if(NotificationManagerCompat.from(context).getImportance() != 0 && PushTokenManager.getInstance() !=null) {
            pushToken = PushTokenManager.getInstance().getToken();
        }
        deviceApp.setPush_user_setting(NotificationManagerCompat.from(context).getImportance());
        deviceApp.setCountry_identifier(CountryIdentifier.gr);
        deviceApp.setCloud_messaging_identifier(CloudMessagingIdentifier.valueOf("fcm"));
        deviceApp.setApp_identifier(AppIdentifier.pesvres);
        deviceApp.setPush_token(pushToken);
        // Same version string that initialize and the force-terms checks use.
        deviceApp.setApp_version("4.84");
        deviceApp.setDevice_id(device_id);
    }

    /**
     * Changes this.device, which setDevice assigned before sending the create request.
     */
    private void updateDeviceWithID(Context context, int id) {
        this.device.setId(id);
        this.device.save(context);
    }

    /**
     * Sets each forced version's key and the 4.84 key to true in the SHOW_TERMS_ACTION preference
     * group. With forceTermsVersions {"4.28"} that means force_terms_4.28 and force_terms_4.84.
     */
    private void updateVersionRequiresTerms() {
        ArrayList<String> currentVersionRequiresTerms = new ArrayList<>(Arrays.asList(forceTermsVersions));
        currentVersionRequiresTerms.add("4.84");
        for (String version : currentVersionRequiresTerms) {
            String key = constructForceTermsKey(version);
            PreferenceHelper.setPreference(context.get(), ApiHandler.SHOW_TERMS_ACTION, key, Boolean.TRUE);
        }
    }

    /**
     * Compares versions as strings. With {"4.28"}, 4.84 is not listed, so currentIsRequired is
     * false. If force_terms_4.84 is unset, the loop checks 4.28, which orders below 4.84, and the
     * result is true unless force_terms_4.28 is true. Once force_terms_4.84 is true, the loop is
     * skipped and the result is false.
     */
    private boolean versionRequiresTerms() {
        String currentKey = constructForceTermsKey("4.84");
        boolean currentIsRequired = ArrayUtils.contains(forceTermsVersions, "4.84");
        boolean currentTermsAccepted = (boolean) PreferenceHelper.getPreference(context.get(), ApiHandler.SHOW_TERMS_ACTION, currentKey, Boolean.FALSE);
        boolean forceAcceptTerms = currentIsRequired && !currentTermsAccepted;
        List<String> tempList = Arrays.asList(forceTermsVersions);
        // Orders the versions from highest to lowest by string comparison.
        Collections.sort(tempList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2) * -1;
            }
        });
        String[] newVersionRequiresTerms = tempList.toArray(new String[]{});
        if (!forceAcceptTerms && !currentTermsAccepted) {
            String version;
            for (int i = 0; i < newVersionRequiresTerms.length; i++) {
                version = newVersionRequiresTerms[i];
                // String comparison: "4.84" against "4.28" is positive because '8' follows '2' at
                // index 2, so only versions ordering below 4.84 are checked.
                if ("4.84".compareTo(version) > 0) {
                    String key = constructForceTermsKey(version);
                    boolean accepted = (boolean) PreferenceHelper.getPreference(context.get(), ApiHandler.SHOW_TERMS_ACTION, key, Boolean.FALSE);
                    if (!accepted) {
                        forceAcceptTerms = true;
                        break;
                    }
                }
            }
        }
        return forceAcceptTerms;
    }

    //endregion

    //region | Setters/Getters |

    public Config getConfig() {
        return config;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceApp getDeviceApp() {
        return deviceApp;
    }

    public Terms getTerms() {
        return receivedTerms;
    }

    /**
     * Example: fetched version 3 with an app at terms_version 2 shows terms. At terms_version 3,
     * terms show only if versionRequiresTerms() is true, which is evaluated last. A fetched
     * version of -1 never shows terms.
     */
    private boolean shouldShowTerms(DeviceApp app) {
        return receivedTerms != null && receivedTerms.getVersion() > -1 && (app == null || app.getTerms_version() == null || app.getTerms_version() < receivedTerms.getVersion() || versionRequiresTerms());
    }

    //endregion

    //region | Interface Methods |

    public void issueCoupon(Coupon coupon, Client.ExecutionListener<IssueCouponResponse> listener) {
        // couponsService is created only by retrieveReserveCoupon or retrieveScenarios, so one of
        // those must have run first.
        this.couponsService.issueCoupon(coupon.getId(), listener);
    }

    /**
     * Stops connectivity listening while paused; onResume registers it again.
     */
    public void onPause(Context context) {
        stopListeningForNetworkChanges(context);
    }

    /**
     * Registers regardless of failedConfigDueToNetwork; the receiver itself checks that flag
     * before retrying.
     */
    public void onResume(Context context) {
        startListeningForNetworkChanges(context);
    }

    /**
     * Requires the DeviceApp from the startup chain, because its id addresses the request.
     */
    public void retrieveBannerAd(Client.ExecutionListener<RetrieveAdsResponse> listener) {
        adService.retrieveBannerAds(deviceApp.getId(), listener);
    }

    public void retrieveInterstitialAd(Client.ExecutionListener<RetrieveAdsResponse> listener) {
        adService.retrieveInterstitialAds(deviceApp.getId(), listener);
    }

    public void unserveCoupon(Coupon coupon, Client.ExecutionListener<UnreserveCouponResponse> listener) {
        couponsService.unserveCoupon(coupon.getId(), listener);
    }

    /**
     * Results of updateAppUser: the boolean is true when an existing user was updated and false
     * when one was created, and each onFailure call made here passes null.
     */
    public interface UpdateAppUserCallback {
        void onUpdateAppUser(AppUser appUser, boolean updateDeviceWithAppUser);

        void onFailure(String code);
    }

    //endregion

}
