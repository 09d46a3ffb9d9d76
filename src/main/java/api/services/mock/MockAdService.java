/*
 * Implements AdService with responses built locally, with no network call. Banner and interstitial
 * requests both hand back an ad whose URL takes longer to load than its timeout. That ad is
 * delivered through onSuccess on a fresh background thread, with a null request. Stats submission
 * logs the request as JSON and reports success or error on the caller's thread, depending on the
 * clock. The other private loaders build alternative ads with different fixed URLs, one of them
 * after a long pause, using the same pattern.
 */
package api.services.mock;

import android.util.Log;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.ads.RetrieveAdsResponse;
import api.contracts.ads.UploadAdStatsRequest;
import api.contracts.ads.UploadAdStatsResponse;
import api.datacontractserialization.DataContractSerialization;
import api.misc.UrlPath;
import api.models.ApiAd;
import api.services.AdService;

import java.util.UUID;

public class MockAdService implements AdService {

    private static final String TAG = "MockAdService";

    // Points the ad at a delaying endpoint so loading takes longer than the ad's timeout
    private void loadAdThatExceedsTimeout(Client.ExecutionListener<RetrieveAdsResponse> executionListener) {
        ApiAd ad = new ApiAd();
        // The millisecond clock divided by 1000 gives whole seconds, narrowed to int, so ads built
        // in the same second share an id; the UUID below still differs.
        ad.setId((int) (System.currentTimeMillis() / 1000));
        ad.setUuid(UUID.randomUUID().toString());
        ad.setLoadedTimeout(5);
        // The delay segment is getLoadTimeout() plus 10000, so the requested delay always exceeds
        // that value by 10000.
        ad.setUrl("http://delay-service.example/delay/" + (ad.getLoadTimeout() + 10000) + "/url/http://www.google.co.uk");
        RetrieveAdsResponse response = new RetrieveAdsResponse();
        response.setData(ad);
        // The reply is delivered on a new thread, so the listener does not run on the caller's
        // thread.
        loadAsync(() -> {
            executionListener.onSuccess(null, response);
        });
    }

    private void loadAdWithGreatDelay(Client.ExecutionListener<RetrieveAdsResponse> executionListener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Waits 70 seconds (70 * 1000 ms); an interrupt prints the trace and skips the
                    // rest of the wait, and the invalid-URL ad is still delivered.
                    Thread.sleep(70 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                loadInvalidUrl(executionListener);
            }
        }.start();
    }
    /**
     * Starts a new thread for each call; nothing joins or tracks it.
     */
    private void loadAsync(Runnable r) {
        new Thread() {
            @Override
            public void run() {
                r.run();
            }
        }.start();
    }

    private void loadInvalidUrl(Client.ExecutionListener<RetrieveAdsResponse> executionListener) {
        ApiAd ad = new ApiAd();
        ad.setId((int) (System.currentTimeMillis() / 1000));
        ad.setUuid(UUID.randomUUID().toString());
        ad.setUrl("https://www.n11111.caaaa");
        RetrieveAdsResponse response = new RetrieveAdsResponse();
        response.setData(ad);
        loadAsync(() -> {
            executionListener.onSuccess(null, response);
        });
    }

    private void loadValidUrlInvalidAd(Client.ExecutionListener<RetrieveAdsResponse> executionListener) {
        ApiAd ad = new ApiAd();
        ad.setId((int) (System.currentTimeMillis() / 1000));
        ad.setUuid(UUID.randomUUID().toString());
        ad.setUrl("https://591703.playcode.io/");
        RetrieveAdsResponse response = new RetrieveAdsResponse();
        response.setData(ad);
        loadAsync(() -> {
            executionListener.onSuccess(null, response);
        });
    }

    @Override
    @REQUEST(endpoint = "/device_apps/{id}/ads/stats", RequestMethod = "POST", ContentType = "application/json", ResponseType = UploadAdStatsResponse.class)
    public void submitAdEvents(@UrlPath(ParameterName = "id") int deviceAppId, UploadAdStatsRequest request, Client.ExecutionListener<UploadAdStatsResponse> executionListener) {
        Log.d(TAG, DataContractSerialization.toJSON(request));
        // Succeeds or fails depending on the parity of the current time
        if (System.currentTimeMillis() % 2 == 1) {
            executionListener.onSuccess(request, new UploadAdStatsResponse());
        } else
            executionListener.onError(null);
    }

    @Override
    @REQUEST(RequestMethod = "GET", ContentType = "application/json", ResponseType = RetrieveAdsResponse.class, endpoint = "/device_apps/{id}/ads/banners")
    public void retrieveBannerAds(@UrlPath(ParameterName = "id") int deviceAppId, Client.ExecutionListener<RetrieveAdsResponse> executionListener) {
        loadAdThatExceedsTimeout(executionListener);
    }

    @Override
    @REQUEST(ResponseType = RetrieveAdsResponse.class, endpoint = "/device_apps/{id}/ads/category{categoryId}", nullable = true)
    public void retrieveCategoryAds(@UrlPath(ParameterName = "id") int deviceAppId, @UrlPath(ParameterName = "categoryId") int categoryId, Client.ExecutionListener<RetrieveAdsResponse> executionListener) {

    }

    @Override
    public void retrieveInterstitialAds(int deviceAppId, Client.ExecutionListener<RetrieveAdsResponse> executionListener) {
        loadAdThatExceedsTimeout(executionListener);
    }
}
