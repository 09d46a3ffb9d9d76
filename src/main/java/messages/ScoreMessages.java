package messages;

import android.content.Context;

import objects.Score;
import pes.vres.R;

/** Picks the scoreboard's title message for a team's last score: the share of the card's possible points it found. */
public class ScoreMessages {
    private static final ScoreMessages INSTANCE = new ScoreMessages();

    public static ScoreMessages getInstance() {
        return INSTANCE;
    }

    public ScoreMessage forScore(Score score) {
        int points = score.getScore() == null ? 0 : score.getScore();
        Integer max = score.getMaxPossibleScore();
        if (points <= 0) return new ScoreMessage(R.string.score_msg_none);
        if (max == null || max <= 0 || points * 2 < max) return new ScoreMessage(R.string.score_msg_low);
        if (points < max) return new ScoreMessage(R.string.score_msg_good);
        return new ScoreMessage(R.string.score_msg_top);
    }

    public static class ScoreMessage {
        private final int resId;

        ScoreMessage(int resId) {
            this.resId = resId;
        }

        /** HTML text with the score's points filled in. */
        public String getMessage(Context context, Score score) {
            return context.getString(resId, score.getScore() == null ? 0 : score.getScore());
        }
    }
}
