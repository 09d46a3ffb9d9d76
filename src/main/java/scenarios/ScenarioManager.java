/*
 * Matches app events against the configured scenarios and, on a match, fetches a coupon and shows
 * it in a web view. The check methods loop over the scenarios array and call retrieveCoupon, which
 * sends an analytics event and a reserve request; RetrieveCouponListener and
 * RetrieveCouponRunnable bring the result back through handler to showCouponWebView. The single
 * instance, created by init, is also the web view's listener: issue and unreserve actions become
 * API calls, and closing shows a toast. A games-played counter persists between checkGameCompleted
 * calls until resetGamesCount.
 */
package scenarios;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import analytics.FirebaseLogger;

import api.ApiHandler;
import api.comms.Client;
import api.contracts.BaseResponse;
import api.contracts.coupon.IssueCouponResponse;
import api.contracts.coupon.UnreserveCouponResponse;
import api.models.Action;
import api.models.Coupon;
import api.models.Scenario;
import api.models.ScenarioIdentifier;
import api.models.ScenarioParameters;

import app.utils.AppUtils;

import controls.WebViewBase;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import objects.Game;
import objects.InboxItem;
import objects.Settings;

import pes.vres.R;

import vres.coredata.GameRepository;

public class ScenarioManager implements CouponActionListener {

    public interface ScenarioCallback extends WebViewBase.WebViewContainerProvider {
        CouponWebView createCouponWebView(Context context);
    }

    /**
     * Counts qualifying continuous games across calls; only resetGamesCount sets it back to zero.
     */
    private int gamesPlayed = 0;
    /**
     * Starts empty, so every check finds no match until setScenarios is called.
     */
    private Scenario[] scenarios = new Scenario[0];
    private static ScenarioManager instance;

    /**
     * Held weakly; it supplies the context for new web views, toasts and the issue error dialog.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Package-visible so RetrieveCouponListener can post its result here; also runs the inbox and
     * dialog work after issue requests.
     */
    final Handler handler;

    /**
     * Only the first call creates the instance, and contexts passed later are ignored. getInstance
     * returns null before this runs.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new ScenarioManager(context);
        }
    }

    private ScenarioManager(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.handler = AppUtils.createMainHandler();
    }

    final void log(String s) {
    }

    public void setScenarios(Scenario[] scenarios) {
        this.scenarios = scenarios;
    }

    public void resetGamesCount() {
        gamesPlayed = 0;
    }

    /**
     * Each matched scenario ends here: the scenario's identifier name is logged as a
     * scenario_matched event before the reserve request is sent.
     */
    private void retrieveCoupon(Scenario s, ScenarioCallback callback) {
        Map<String, String> mapParams = new HashMap();
        mapParams.put("scenario_identifier", s.getScenarioIdentifier().name());
        FirebaseLogger.getInstance().logEventWithMapParams("scenario_matched", mapParams);

        ApiHandler.sharedInstance().retrieveReserveCoupon(s.getScenarioIdentifier(), new RetrieveCouponListener(this, s, callback));
    }

    @Override
    public void onUnreserve(ActionWebView<Coupon> wv) {
        // Read before the request so the callback reports the id of the coupon that was bound to
        // this view.
        final Coupon coupon = wv.getActionsObject();
        ApiHandler.sharedInstance().unserveCoupon(coupon, new Client.ExecutionListener<UnreserveCouponResponse>() {
            @Override
            public void onSuccess(Object context, UnreserveCouponResponse response) {
                log("Coupon was successfully UNSERVED");

                Map<String, String> mapParams = new HashMap();
                mapParams.put("coupon_id", String.valueOf(coupon.getId()));
                FirebaseLogger.getInstance().logEventWithMapParams("coupon_unreserve", mapParams);

            }

            @Override
            public void onError(BaseResponse error) {
                log("Error unserving coupon");

            }
        });
    }

    @Override
    public void onIssue(final ActionWebView<Coupon> wv) {

        final Coupon coupon = wv.getActionsObject();

        ApiHandler.sharedInstance().issueCoupon(coupon, new Client.ExecutionListener<IssueCouponResponse>() {

            @Override
            public void onSuccess(Object context, IssueCouponResponse response) {
                log("Coupon was successfully ISSUED");

                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("coupon_id", String.valueOf(wv.getActionsObject().getId()));

                FirebaseLogger.getInstance().logEventWithMapParams("coupon_issue", mapParams);

                // The inbox item is built and stored through handler rather than directly in the
                // network callback; it takes the web view's last valid URL as its link.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        InboxItem item = coupon.toInboxItem();
                        item.setUrl(wv.getLastValidUrl());
                        GameRepository.getInstance().addInboxItem(item);
                    }
                });

            }

            @Override
            public void onError(BaseResponse error) {
                log("Error issuing coupon");

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The dialog shows the server's message when an error object exists and a
                        // default string otherwise; dismissing it removes the coupon web view.
                        AlertDialog.Builder builder = new AlertDialog.Builder(ScenarioManager.this.contextRef.get());
                        builder.setTitle(R.string.app_name);
                        if (error != null) {
                            builder.setMessage(error.getMessage());
                        } else {
                            builder.setMessage(R.string.error_issuing_coupon);
                        }
                        builder.setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) null);
                        Dialog dialog = builder.create();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                wv.removeWebView();
                            }
                        });

                        dialog.show();
                    }
                });

            }
        });
    }

    public void checkCategoryPresented(ScenarioIdentifier s, List<Long> category_ids, ScenarioCallback callback) {
        for (Scenario scenario : scenarios) {
            ScenarioParameters scenarioParameters = scenario.getParams();
            ScenarioIdentifier identifier = ScenarioIdentifier.category_presented;

            if (identifier.equals(scenario.getScenarioIdentifier()) && s == identifier) {
                if (scenarioParameters != null) {
                    // Matches when the presented ids share any id with the scenario's list, e.g.
                    // scenario {3, 7} and presented [7, 9] leave {7}. The first category_presented
                    // scenario with parameters ends the search whether or not it matched.
                    Set<Long> validSet = new HashSet<>(scenarioParameters.getCategory_ids());
                    Set<Long> testSet = new HashSet<>(category_ids);
                    testSet.retainAll(validSet);
                    if (!testSet.isEmpty()) {
                        retrieveCoupon(scenario, callback);
                    }
                    return;
                }
            }
        }
    }

    public void checkGameCompleted(Game game, ScenarioCallback callback) {
        for (Scenario scenario : scenarios) {
            ScenarioParameters scenarioParameters = scenario.getParams();
            // Each continuous_games scenario with parameters adds to gamesPlayed for this game,
            // then fires once the total reaches its games count; the counter is not reset on
            // firing.
            if (ScenarioIdentifier.continuous_games.equals(scenario.getScenarioIdentifier())) {
                if (scenarioParameters != null) {

                    float minTime = scenarioParameters.getGamesMinDuration();
                    Settings settings = game.getSettings();
                    int numRounds = game.getRounds().size();

                    // Minimum duration is teams × rounds × per-round time × the scenario's factor
                    // × 1000; e.g. 2 teams, 3 rounds, time 60 and factor 0.5 give 180000, so
                    // getDuration must be at least 180000 for the game to count.
                    float gameTime = (settings.getTeams() * numRounds * settings.getTime()) * minTime * 1000f;
                    if (gameTime <= game.getDuration()) {
                        gamesPlayed++;
                    }

                    if (scenarioParameters.getGamesCount() <= gamesPlayed) {
                        retrieveCoupon(scenario, callback);
                        return;
                    }
                }
            } else if (ScenarioIdentifier.number_of_rounds.equals(scenario.getScenarioIdentifier())) {
                if (scenarioParameters != null) {
                    float minTime = scenarioParameters.getGamesMinDuration();
                    Settings settings = game.getSettings();
                    int numRounds = game.getRounds().size();
                    float gameTime = (settings.getTeams() * numRounds * settings.getTime()) * minTime * 1000f;
                    // number_of_rounds needs both the same minimum duration and at least
                    // getRoundsCount rounds in this one game; no counter is involved.
                    if (gameTime <= game.getDuration() && scenarioParameters.getRoundsCount() <= game.getRounds().size()) {
                        retrieveCoupon(scenario, callback);
                        return;
                    }

                }
            }
        }
    }

    public void checkShareWin(ScenarioIdentifier s, ScenarioCallback callback) {
        for (Scenario scenario : scenarios) {
            ScenarioIdentifier fb = ScenarioIdentifier.fb_share_win;
            // The first scenario whose identifier equals s, for either share type, triggers; any
            // other s matches nothing.
            if (fb.equals(scenario.getScenarioIdentifier()) && s == fb) {
                retrieveCoupon(scenario, callback);
                return;
            }
            ScenarioIdentifier tw = ScenarioIdentifier.twitter_share_win;
            if (tw.equals(scenario.getScenarioIdentifier()) && s == tw) {
                retrieveCoupon(scenario, callback);
                return;
            }
        }
    }

    /**
     * bind must come before loadURL because the URL to load is read from the bound coupon;
     * addWebView is given the callback, which is a container provider.
     */
    public void showCouponWebView(Coupon coupon, CouponActionListener listener, ScenarioCallback callback) {
        CouponWebView webView = callback.createCouponWebView(contextRef.get());
        webView.bind(coupon, listener);
        webView.addWebView(callback);
        webView.loadURL();
    }

    public static ScenarioManager getInstance() {
        return instance;
    }

    @Override
    public boolean onCloseRequested(ActionWebView webView) {
        Toast.makeText(contextRef.get(), R.string.coupon_saved, Toast.LENGTH_LONG).show();
        return false;
    }

    @Override
    public boolean onActionRequested(ActionWebView webView, Action action) {
        return CouponActionRouter.route(this, webView, action);
    }

    public void release() {

    }
}
