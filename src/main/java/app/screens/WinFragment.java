/*
 * Builds the end-of-game results screen from a finished game and its ordered winners. The
 * constructor turns them into an HTML leaderboard sentence, a plain-text tweet, and two parallel
 * lists of team indexes and summed scores sorted highest first, which feed the list adapter. The
 * share buttons open a reward choice that either runs the Facebook or Twitter share through
 * shareListener, or goes through onShareSelected, which dims that button and grants the reward.
 * Play again and exit both hand the old game to ClearGameThread, which deletes it off the main
 * thread and then posts the follow-up back. One static loader is shared between the show and hide
 * calls.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;

import analytics.FirebaseLogger;

import api.models.ScenarioIdentifier;

import app.contrib.CurrentGame;
import app.contrib.SoundPlayer;
import app.contrib.WinViewAdapter;

import app.databinding.GameMenuBindingBase;

import app.rewards.RewardManager;

import app.social.SocialHandler;

import app.utils.AnimationEndListener;
import app.utils.GameStarter;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import controls.BitmapUtils;

import fragments.CustomLoaderFragment;

import icons.WinViewIcon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import objects.Game;
import objects.ListUtils;
import objects.Round;
import objects.Score;
import objects.Settings;
import objects.Team;

import pes.vres.MainActivity;
import pes.vres.R;

import scenarios.CouponWebView;
import scenarios.CouponWebViewFactory;
import scenarios.ScenarioManager;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;

public class WinFragment extends RewardShareBase<GameMenuBindingBase> implements ScenarioManager.ScenarioCallback {
    /**
     * Row height in dp, multiplied by the adapter's row count in populateTotalScores; four teams,
     * for example, give a 280 dp tall list.
     */
    private final static int SCORE_PER_ROW = 70;
    private final ObservableField<Drawable> winIcon = new ObservableField<>();
    private final ObservableField<Spanned> scoreText = new ObservableField<>();
    private final ObservableField<String> headerText = new ObservableField<>();
    private final ObservableField<String> shareText = new ObservableField<>();
    private final ObservableField<Drawable> fbShareIcon = new ObservableField<>();
    /**
     * The enabled and alpha pairs start on and fully opaque; onShareSelected switches them to
     * false and 0.5 once that network's share has been rewarded.
     */
    private final ObservableField<Boolean> fbShareEnabled = new ObservableField<>(true);
    private final ObservableField<Float> fbShareAlpha = new ObservableField<>(1f);
    private final ObservableField<Drawable> twitterShareIcon = new ObservableField<>();
    private final ObservableField<Boolean> twitterShareEnabled = new ObservableField<>(true);
    private final ObservableField<Float> twitterShareAlpha = new ObservableField<>(1f);
    /**
     * Static so the static startClearing and finishLoading can reach it; it only holds the loader
     * shown most recently.
     */
    private static CustomLoaderFragment loader;
    /**
     * Parallel to teamScores: position i in both lists describes the same team, and the sort swaps
     * both together to keep the pairs aligned.
     */
    private ArrayList<Integer> teamIndexes;
    private ArrayList<Integer> teamScores;

    /**
     * Tweet text built in the constructor from plain team names and passed to shareTwitter.
     */
    private String twitterPostText;
    /**
     * The reward id picks the network, and the params map carries that id under
     * RewardManager.reasonKey for the share call.
     */
    private SelectionCallback shareListener = new SelectionCallback() {
        @Override
        public void accept(String reward, Object person) {
            final HashMap<String, Object> params = new HashMap<>();
            params.put(RewardManager.reasonKey, reward);
            LinearLayout container = getRootView().findViewById(R.id.shareView);
            if (RewardManager.RewardType.FB_SHARE_WIN.getId().equals(reward)) {
                shareFacebookWithReward(container, params);
            } else if (RewardManager.RewardType.TWITTER_SHARE_WIN.getId().equals(reward)) {
                TwitterLoginButton button = (TwitterLoginButton) findView(R.id.winViewLoginButton);
                shareTwitter(container, twitterPostText, button, params);
            }
        }
    };

    /**
     * Forwards the chosen reward and reason straight to onShareSelected.
     */
    private RewardChoiceListener shareAction = (reward, reason) -> onShareSelected(reward, reason);

    public WinFragment(Context context, Game game, List<Team> orderedWinners) {
        super(BaseScreen.ScreenType.WIN, context, R.layout.win_view);
        // Made current first, because populateTotalScores builds its adapter from CurrentGame and
        // the clearing thread later reads the same game.
        CurrentGame.setCurrent(game);
        headerText.set(MainActivity.getLocalizedString(R.string.WIN_HEADER));
        shareText.set(MainActivity.getLocalizedString(R.string.SHARE));
        ListView totalScoreListView = (ListView) getRootView().findViewById(R.id.totalScoreListView);
        winIcon.set(new WinViewIcon());
        // mutate gives each copy its own state, so setting alpha 64 of 255 on the pressed copy
        // leaves the normal copy and other users of the resource opaque.
        Drawable normalDrawable = getDrawable(R.drawable.twitter_share_win).mutate();
        Drawable presedDrawable = getDrawable(R.drawable.twitter_share_win).mutate();
        presedDrawable.setAlpha(64);
        twitterShareIcon.set(BitmapUtils.createPressedStateDrawable(normalDrawable,presedDrawable));
        Drawable normalShareDrawable = getDrawable(R.drawable.fb_share_score).mutate();
        Drawable presedShareDrawable = getDrawable(R.drawable.fb_share_score).mutate();
        presedShareDrawable.setAlpha(64);
        fbShareIcon.set(BitmapUtils.createPressedStateDrawable(normalShareDrawable,presedShareDrawable));

        String teamWinnerText = "";
        String twitterWinnerText = "";
        String leaderBoardText = "";
        String twitterRestTeamText = "";

        // One winner uses the win template; several use the draw template with the names
        // comma-joined, e.g. Red and Blue give "Red,Blue", wrapped in font tags for the
        // leaderboard and bare for the tweet.
        if (orderedWinners.size() == 1) {
            Team winner = ListUtils.lastObject(orderedWinners);
            teamWinnerText = colorTeamName(winner);
            twitterWinnerText = teamName(winner);
            leaderBoardText = MainActivity.getLocalizedString(R.string.GAME_RESULT_WIN_0).replace("__team_winner__", teamWinnerText);
        } else {
            for (Team winner : orderedWinners) {
                String text = colorTeamName(winner);
                String twittertext = teamName(winner);
                teamWinnerText += text;
                twitterWinnerText += twittertext;
                // A comma follows every name that is not equal to the list's last element.
                if (!winner.equals(ListUtils.lastObject(orderedWinners))) {
                    teamWinnerText += ",";
                    twitterWinnerText += ",";
                }
            }
            leaderBoardText = MainActivity.getLocalizedString(R.string.GAME_RESULT_DRAW_0).replace("__team_winner__", teamWinnerText);
        }

        String sorryString = MainActivity.getLocalizedString(R.string.GAME_RESULT_BETTER_LUCK);
        // Works on a copy so removing the winners leaves the game's own team list untouched; what
        // remains are the teams that did not win.
        ArrayList<Team> teamsCopyList = new ArrayList<>(game.getTeams());

        for (Team team : orderedWinners) {
            teamsCopyList.remove(team);
        }

        boolean hasRestTeams = !teamsCopyList.isEmpty();
        if (hasRestTeams) {
            String restTeams = "";
            for (Team team : teamsCopyList) {
                String text = colorTeamName(team);
                // A comma goes before every team except the first, giving "A,B,C".
                if (!team.equals(teamsCopyList.get(0))) {
                    restTeams += ",";
                }
                restTeams += text;
            }

            sorryString = sorryString.replace("__rest_teams__", restTeams);
            twitterRestTeamText += restTeams;
            leaderBoardText += sorryString;
        }

        // This second pass fills any rest-teams placeholder left in the result template with the
        // sorry sentence and bolds the app-name text; Html.fromHtml then turns the font and b tags
        // into spans.
        leaderBoardText = leaderBoardText.replace("__rest_teams__", sorryString)
                .replace("__pesvres__", "<b>" + MainActivity.getLocalizedString(R.string.__pesvres__) + "</b>");
        scoreText.set(Html.fromHtml(leaderBoardText));

        // The win template takes winners and remaining teams as two format arguments; the draw
        // template takes only the winners and is used when every team is among the winners.
        if (hasRestTeams) {
            twitterPostText = String.format(MainActivity.getLocalizedString(R.string.TWITTER_POST_WIN), twitterWinnerText, twitterRestTeamText);
        } else {
            twitterPostText = String.format(MainActivity.getLocalizedString(R.string.TWITTER_POST_DRAW), twitterWinnerText);
        }
        // Both lists are pre-filled with zeros so that set(i, ...) can address every team
        // position.
        teamIndexes = new ArrayList<>(game.getTeams().size());
        teamScores = new ArrayList<>(game.getTeams().size());

        for (int w = 0; w < game.getTeams().size(); w++) {
            teamIndexes.add(0);
            teamScores.add(0);
        }

        // The position comes from indexOf in the game's team list, and the team's own team_index
        // is stored there.
        for (Team team : game.getTeams()) {
            teamIndexes.set(game.getTeams().indexOf(team), team.getTeam_index());
        }

        for (Team team : game.getTeams()) {
            teamScores.set(game.getTeams().indexOf(team), 0);
        }

        // A score's position within its round's list is taken as the team position. Each round's
        // scores must therefore follow the game's team order, and a round with more scores than
        // teams throws IndexOutOfBoundsException at get.
        for (Round round : game.getRounds()) {
            for (Score score : round.getScores()) {
                int teamIndex = round.getScores().indexOf(score);
                int value = score.getScore();
                int currentScore = teamScores.get(teamIndex);
                teamScores.set(teamIndex, currentScore + value);
            }
        }

        // Sort teams by total score, highest first
        for (int i = teamIndexes.size() - 1; i > 0; i--) {
            // Bubble sort on the scores that swaps the index list in step. The strict < leaves
            // ties in their original order: scores [3,5,5] with indexes [0,1,2] become [5,5,3]
            // with [1,2,0].
            for (int j = 1; j <= i; j++) {
                if (teamScores.get(j - 1) < teamScores.get(j)) {
                    int previousScore = teamScores.get(j - 1);
                    int previousTeamIndex = teamIndexes.get(j - 1);
                    teamScores.set(j - 1, teamScores.get(j));
                    teamIndexes.set(j - 1, teamIndexes.get(j));
                    teamScores.set(j, previousScore);
                    teamIndexes.set(j, previousTeamIndex);
                }
            }
        }
        // Runs last so the adapter receives the sorted lists.
        populateTotalScores(totalScoreListView);
    }

    /**
     * Static so clearAndExit can post it as a method reference; it hides the clearing loader
     * before returning to the menu.
     */
    private static void finishLoading() {
        MainActivity.hideLoader(loader);
        MainActivity.getInstance().returnToMenu();
    }

    private void onShareSelected(String reward, String reason) {
        // The analytics id is the Facebook one only for the Facebook reason; every other reason
        // gets the Twitter id.
        String id = reason.equals(RewardManager.RewardType.FB_SHARE_WIN.getId()) ? "win.share.facebook" : "win.share_twitter";
        ScenarioIdentifier shareWinType = null;
        finishShare(false,null,id);
        // Dims and disables only the button whose reward was granted, so the other network can
        // still be shared.
        if (reason.equals(RewardManager.RewardType.FB_SHARE_WIN.getId())){
            fbShareEnabled.set(false);
            fbShareAlpha.set(0.5f);
            shareWinType =  ScenarioIdentifier.fb_share_win;
        } else if (reason.equals(RewardManager.RewardType.TWITTER_SHARE_WIN.getId())) {
            twitterShareEnabled.set(false);
            twitterShareAlpha.set(0.5f);
            shareWinType =  ScenarioIdentifier.twitter_share_win;
        }
        ScenarioManager.getInstance().checkShareWin(shareWinType,this);
        SocialHandler.getInstance().getAppUser().rewardReason(getContext(), reason,reward);
    }

    /**
     * Runs after ClearGameThread has set the current game to null, so the new game is made current
     * here before GameStarter starts it.
     */
    private void startNewGame(Game game) {
        MainActivity.hideLoader(loader);
        CurrentGame.setCurrent(game);
        new GameStarter(getContext(),true).run();
    }

    private void populateTotalScores(ListView listView) {
        WinViewAdapter winViewAdapter = new WinViewAdapter(CurrentGame.getCurrent(), teamScores, teamIndexes);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // The fixed height covers every row, converted from dp to pixels, so the list grows with
        // the number of teams.
        layoutParams.height = (int) MainActivity.dpToPx(winViewAdapter.getCount() * SCORE_PER_ROW, MainActivity.getInstance());
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(winViewAdapter);
        // A cache color hint of 0 is transparent, letting the background show through while
        // scrolling.
        listView.setCacheColorHint(0);

    }

    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();
        // Sound 7 plays only when the sounds setting is on.
        if (CoreDataHelper.getInstance().getSettings().getSounds()) {
            SoundPlayer.getInstance().playWithVolume(7, CoreDataHelper.getInstance().getSettings().getSounds(), null);
        }
        // Passes the current game to the scenario check each time the view appears.
        ScenarioManager.getInstance().checkGameCompleted(CurrentGame.getCurrent(),this);
    }

    @Override
    public void onViewDidDisappear() {
        super.onViewDidDisappear();
        setRootView(null);
        twitterPostText = null;
        // WinViewAdapter was given these same list objects, so clearing them also empties the
        // adapter's data before the references are dropped.
        teamScores.clear();
        teamScores = null;
        teamIndexes.clear();
        teamIndexes = null;
    }

    public void beginWinAnimation() {
        // The screen is registered with the navigator before the push, and Win_View is logged only
        // after the push animation ends.
        ScreenNavigator.getInstance().addScreen(this);
        ScreenNavigator.getInstance().push(new AnimationEndListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                FirebaseLogger.getInstance().logEvent("Win_View");
            }
        });
    }

    public void onFacebookShareClick(View v) {
        // Both share buttons offer the same two reasons; only the reward id differs, and
        // shareListener and onShareSelected use it to tell the networks apart.
        showRewardSelection(new String[]{RewardManager.ReasonType.EXTRA_TIME.getId(), RewardManager.ReasonType.REPLACE_CARD.getId()}, new String[]{RewardManager.RewardType.FB_SHARE_WIN.getId()}, shareListener,shareAction);
    }

    public void onTwitterShareClick(View v) {
        showRewardSelection(new String[]{RewardManager.ReasonType.EXTRA_TIME.getId(), RewardManager.ReasonType.REPLACE_CARD.getId()}, new String[]{RewardManager.RewardType.TWITTER_SHARE_WIN.getId()}, shareListener,shareAction);
    }

    public void onPlayAgainClick(View v) {
        // The new game is built while CurrentGame still points at the old one, which
        // ClearGameThread reads and deletes afterwards.
        Game game = GameRepository.getInstance().createGame();
        game.setLast_date_played(System.currentTimeMillis());
        Game currentGame = CurrentGame.getCurrent();
        Settings settings = new Settings();
        settings.setRounds(currentGame.getSettings().getRounds());
        settings.setSounds(currentGame.getSettings().getSounds());
        settings.setTeams(currentGame.getSettings().getTeams());
        settings.setTime(currentGame.getSettings().getTime());
        settings.setAgeRating(currentGame.getSettings().getAgeRating());
        settings.setCategories(currentGame.getSettings().getCategories());
        int levelDifficulty = currentGame.getSettings().getDifficulty();
        // A difficulty of 0 is replaced by 7; any other value is copied as is.
        settings.setDifficulty(levelDifficulty == 0 ? 7 : levelDifficulty);
        GameRepository.getInstance().save(settings);
        game.setSettings(settings);
        List<Team> teams = currentGame.getTeams();
        List<Team> itemTeams = game.getTeams();
        // Team copies take the new game's id and keep the name, index and color; no rounds or
        // scores are copied, so the new game starts empty.
        for (Team team : teams) {
            Team item = new Team();
            item.setGameId(game.getId());
            item.setName(team.getName());
            item.setTeam_index(team.getTeam_index());
            item.setColor(team.getColor());
            itemTeams.add(item);
        }
        GameRepository.getInstance().save(game);
        // The clearing thread deletes the old game and nulls the current game, then
        // startNewGameAsync posts the start back.
        ClearGameThread.startClearing(() -> startNewGameAsync( game));
    }

    @Override
    public ViewGroup getWebViewContainer() {
        // Returns null after onViewDidDisappear has dropped the root view.
        if (getRootView() == null){
            return null;
        }
       return (ViewGroup) findView(R.id.winShareContainer);
    }

    /**
     * Logs and clears the finished game off the main thread, then runs the callback on this same
     * thread, which is why callers post their work back through post.
     */
    static class ClearGameThread extends Thread {
        public static void startClearing(final Callback callback) {
            // The loader is stored before the thread starts, so the hide calls in the posted
            // callbacks find it.
            loader = MainActivity.showLoader(true, MainActivity.getLocalizedString(R.string.clearing));
            new ClearGameThread(callback).start();
        }

        private Callback callback;

        public ClearGameThread(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Any exception is printed and the callback still runs, so the loader is hidden and
            // navigation continues; if clearGame throws, the current game is not set to null.
            try {
                Game finishedGame = CurrentGame.getCurrent();
                // Analytics are sent only when the logger is enabled; the game is cleared either
                // way.
                if (FirebaseLogger.getInstance().isEnabled()){
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Number_of_teams", String.valueOf(finishedGame.getTeams().size()));
                    params.put("Number_of_rounds",String.valueOf(finishedGame.getRounds().size()));
                    params.put("Number_of_seconds",String.valueOf(finishedGame.getSettings().getTime()));
                    params.put("Difficulty",String.valueOf(finishedGame.getSettings().getDifficulty()));
                    params.put("AgeRating",String.valueOf(finishedGame.getSettings().getAgeRating()));
                    FirebaseLogger.getInstance().logEventWithMapParams("Game_Completed", params);
                }
                GameRepository.getInstance().clearGame(finishedGame);
                CurrentGame.setCurrent(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onComplete();
        }

        public interface Callback {
            void onComplete();
        }
    }

    public void onExitClick(View view) {
        // Clears the game in the background, then clearAndExit hides the loader and returns to the
        // menu.
        ClearGameThread.startClearing(this::clearAndExit);
    }

    private void clearAndExit() {
        post(WinFragment::finishLoading);
    }

    private void startNewGameAsync(Game next) {
        post(() -> startNewGame(next));
    }

    public static String colorTeamName(Team team) {
        // Wraps the name in a font tag carrying the team's color, which Html.fromHtml renders as a
        // colored span.
        return "<font color=\"" + team.getColor() + "\">" + team.getName() + "</font>";
    }

    private String teamName(Team team) {
        return team.getName();
    }

    @Override
    protected void bindBinding(GameMenuBindingBase binding) {
        // Makes this fragment the layout's view model, so binding expressions read the observable
        // getters below.
        binding.setViewModel(this);
    }


    /**
     * The getters hand the same ObservableField instances to the binding, so a later set, as in
     * onShareSelected, refreshes the bound views.
     */
    public ObservableField<Boolean> getFbShareEnabled() {
        return fbShareEnabled;
    }

    public ObservableField<Boolean> getTwitterShareEnabled() {
        return twitterShareEnabled;
    }

    public ObservableField<Drawable> getFbShareIcon() {
        return fbShareIcon;
    }

    public ObservableField<Float> getFbShareAlpha() {
        return fbShareAlpha;
    }

    public ObservableField<String> getHeaderText() {
        return headerText;
    }


    public ObservableField<Drawable> getWinIcon() {
        return winIcon;
    }

    public ObservableField<String> getShareText() {
        return shareText;
    }

    public ObservableField<Spanned> getScoreText() {
        return scoreText;
    }

    public ObservableField<Drawable> getTwitterShareIcon() {
        return twitterShareIcon;
    }

    public ObservableField<Float> getTwitterShareAlpha() {
        return twitterShareAlpha;
    }

    @Override
    public CouponWebView createCouponWebView(Context context) {
        // The factory receives this fragment along with the context.
        return CouponWebViewFactory.create(this,context);
    }

    @Override
    protected RelativeLayout getDialogContainer() {
        // Uses the same winShareContainer view that getWebViewContainer returns, so dialogs and
        // the coupon web view share one host.
        return (RelativeLayout) findView(R.id.winShareContainer);
    }
}
