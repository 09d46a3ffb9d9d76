/*
 * Starts the current game behind a loading screen. run shows the loader and stores it; when the
 * loader reports ready, the current game is saved (its settings too, on tablets) and the game
 * screen is opened. Tablets push a scoreboard playcard screen. Phones add a playcard screen and
 * push it with an animation, and the settings, team-settings and win screens are removed once that
 * animation ends. run must come first, because startGame hides the loader stored there.
 */
package app.utils;

import android.content.Context;
import android.view.animation.Animation;

import app.contrib.CurrentGame;
import app.screens.BaseScreen;
import app.screens.PlaycardFragment;
import app.screens.ScoreboardPlaycardFragment;
import app.screens.ScreenNavigator;
import fragments.CustomLoaderFragment;

import java.lang.ref.WeakReference;

import objects.Game;

import pes.vres.MainActivity;
import pes.vres.R;

import vres.coredata.GameRepository;

public class GameStarter implements Runnable, CustomLoaderFragment.LoaderDelegate {
    private final boolean startAtLaunch;
    private final WeakReference<Context> contextRef;

    private CustomLoaderFragment loaderFragment;

    public GameStarter(Context context, boolean startAtLaunch) {
        this.contextRef = new WeakReference<>(context);
        this.startAtLaunch = startAtLaunch;
    }

    private void startGame() {
        final Game currentGame = CurrentGame.getCurrent();

        // Passes on whether the start happened at launch, as given to the constructor.
        currentGame.logStart(startAtLaunch);

        if (MainActivity.isTablet()) {
            ScoreboardPlaycardFragment scoreboardPlaycardFragment = new ScoreboardPlaycardFragment(contextRef.get(),currentGame,null);
            MainActivity.getInstance().pushScreen(scoreboardPlaycardFragment);
        } else {
            PlaycardFragment playCardFragment = new PlaycardFragment(contextRef.get(), currentGame);

            ScreenNavigator.getInstance().addScreen(playCardFragment);
            // Older screens are pruned only after the push animation ends, so they stay under the
            // new screen until it fully covers them.
            ScreenNavigator.getInstance().push(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    ScreenNavigator.getInstance().removeScreensOfTypes(new int[]{
                            BaseScreen.ScreenType.SETTINGS.getValue(),
                            BaseScreen.ScreenType.TEAM_SETTINGS.getValue(),
                            BaseScreen.ScreenType.WIN.getValue()
                    });
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    AnimationListeners.handleAnimationStart(this,animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    AnimationListeners.handleAnimationRepeat(this,animation);
                }
            });
        }

        // Hides the loader stored by run, not the one passed to onLoaderReady.
        MainActivity.hideLoader(loaderFragment);
    }

    @Override
    public void run() {
        // The showLoader return value is kept so startGame can hide it later. This object is the
        // delegate that receives onLoaderReady.
        loaderFragment = MainActivity.showLoader(true,contextRef.get().getString(R.string.initializing_game),this);
    }

    @Override
    public void onLoaderReady(CustomLoaderFragment loaderFragment) {
        final Game currentGame = CurrentGame.getCurrent();

        // On tablets the settings are saved separately, before the game itself.
        if (MainActivity.isTablet())
            GameRepository.getInstance().save(currentGame.getSettings());

        GameRepository.getInstance().save(currentGame);

        startGame();
    }
}
