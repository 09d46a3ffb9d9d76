/*
 * Shows teams ranked by points, each with a coloured score bar, and animates the scoring team's
 * gain. The constructor builds ranks, a map from display position to team list position, and
 * placeholder rows. update then copies the totals into display order and resets the finished
 * flags. getView inflates each row, records it under the team's list position and marks it
 * finished; while animation is not skipped, it draws the scoring team with its pre-score total.
 * animatePoints needs that team's row to have come from getView. It grows the bar and label,
 * re-sorts points and ranks, calls the listener, then turns animation off and redraws.
 */
package app.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import controls.ScoreBarImageView;

import app.ui.AnimUtils;
import app.anim.AnimatorSetFactory;
import app.anim.TranslateScaleAlphaAnimator;
import app.contrib.ScaledRect;
import app.contrib.SoundPlayer;
import app.contrib.UniqueList;
import app.utils.AnimatorEndListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import vres.coredata.CoreDataHelper;

import objects.Game;
import objects.Score;
import objects.Team;

import pes.vres.MainActivity;
import pes.vres.R;

public class ScoreboardAdapter extends BaseAdapter {
	private Game game;
	/**
	 * Totals in display order, kept parallel to ranks.
	 */
	private UniqueList<Integer> points;
	/**
	 * Display position → index of the team in game.getTeams().
	 */
	private List<Integer> ranks;
	/**
	 * Indexed by the team's position in game.getTeams(), not by display position.
	 */
	private List<View> rows;
	/**
	 * Also indexed by team list position; true once getView has built that team's row.
	 */
	private ArrayList<Boolean> finished;

	private boolean allFinished;
	private boolean skipAnimation;

	private Team team;

	private Score score;

	private int barWidth;

	public ScoreboardAdapter(Game game, UniqueList<Integer> points, Score score, Team team,
			boolean skipAnimation)
	{
		this.ranks = new ArrayList<>(game.getTeams().size());
		this.rows = new ArrayList<>(game.getTeams().size());
		
		// One shared placeholder until getView stores a real row for each team.
		RelativeLayout tempLayout = new RelativeLayout(MainActivity.getInstance());
		
		for (Team tx : game.getTeams()) {
			// Inserts each team's list position at its team index; with indices 0, 1, 2 in list
			// order, ranks starts as [0, 1, 2].
			this.ranks.add(tx.getTeam_index(), game.getTeams().indexOf(tx));
			this.rows.add(tempLayout);
		}
		
		update(game, points, score, team, skipAnimation);
	}
	
	/**
	 * Returns false at the first unfinished row; an empty list counts as all finished.
	 */
	private boolean areAllFinished() {
		for (Boolean tx : finished) {
			if (Boolean.FALSE.equals(tx))
				return false;
		}
		
		return true;
	}

	public void animatePoints(final Team team, final AnimatorEndListener listener)
	{
		Team currentTeam;
		
		// Walks teams in display order and stops after the first match, so at most one team
		// animates per call.
		for (final Integer index : ranks)
		{
			if (!(currentTeam = game.getTeams().get(index)).equals(team))
				continue;

			
			final ViewGroup row = (ViewGroup) rows.get(index);
			
			row.setBackgroundColor(0);
			
			final TextView addedPoints = (TextView) row.findViewById(R.id.addedPoints);
			
			double totalPoints = (double) this.points.sumValues();
			// points is in display order, so the team's display position is looked up via ranks.
			final float currentPoints = this.points.get(ranks.indexOf(index));
			float preScoreVal;
			// currentPoints already includes this round, so the delta is the pre-score total; with
			// 30 points and a score of 10, delta is 20 and post is 30.
			float deltaScore = currentPoints - (preScoreVal = score.getScore());
			float postScoreVal = preScoreVal + deltaScore;
			
			final TextView pointsLabel = (TextView) row.findViewById(R.id.points);
			
			final ScoreBarImageView barImageView = (ScoreBarImageView) row
					.findViewById(R.id.scorebar);

			final int teamColor = Color.parseColor(currentTeam.getColor());

			int bgWidth = AnimUtils.getScreenWidth(MainActivity.getInstance());

			// Tablets use 30% of the screen minus 2 × 50 dp; a 2000 px screen at 2 px/dp gives 600
			// − 200 = 400.
			if (MainActivity.isTablet())
			{
				bgWidth *= 0.3;
				bgWidth -= MainActivity.dpToPx(50, MainActivity.getInstance()) * 2;
			}

			ScaledRect bgRect = new ScaledRect(0, 0, (int) (bgWidth - MainActivity.dpToPx(100.0F,
					MainActivity.getInstance())), (int) MainActivity.dpToPx(25.0F, MainActivity.getInstance()));

			addedPoints.setTextColor(teamColor);
			addedPoints.setShadowLayer(2.0F, 0, 0, Color.WHITE);
			
			// The zero-total guard gives an empty bar; with a total of 100 and a 400 px track, the
			// bar grows from 80 to 120 px.
			float preFillWidth = totalPoints == 0 ? (float) 0
					: (float) (deltaScore / totalPoints) * bgRect.width;
			float postFillWidth = totalPoints == 0 ? (float) 0
					: (float) (postScoreVal / totalPoints) * bgRect.width;

			AnimUtils.setBackground(new ColorDrawable(Color.parseColor(currentTeam.getColor())),
					barImageView);

			ObjectAnimator plusAnim = ObjectAnimator.ofFloat(addedPoints, "alpha", 0.0F, 1.0F);
			// The animator drives ScoreBarImageView.setWdth by its property name "wdth".
			ObjectAnimator growAnim = ObjectAnimator.ofInt(barImageView, "wdth",
					(int) preFillWidth, (int) postFillWidth);

			AnimatorSet animSet = new AnimatorSet();
			animSet.playTogether(plusAnim, growAnim);
			
			// After the bar and "+n" label appear, a sound plays only if the score is positive and
			// sounds are enabled, then the label flies up for 1.5 s.
			animSet.addListener(new AnimatorEndListener() {
				@Override
				public void onAnimationEnd(Animator animation)
				{
					SoundPlayer.getInstance().playSound(1,
							(score.getScore() > 0 && CoreDataHelper.getInstance().getSettings().getSounds()));

					TranslateScaleAlphaAnimator plusFlyAnim = new TranslateScaleAlphaAnimator(
							addedPoints, 2, new float[] { 0.0F, 1.0F },
							new float[] { 1.0F, 0.0F }, new float[] { 1.0F, 1.5F },
							new float[] { 0.0F, -50.0F });
					plusFlyAnim.setDuration(1500);

					plusFlyAnim.addListener(new AnimatorEndListener()
					{
						@Override
						public void onAnimationEnd(Animator animation)
						{
							AnimUtils.pulse(addedPoints, 1.5F, 1.0F, 1.5F, 1.0F);
							
							AnimUtils.setAlpha(addedPoints, 0.0F);
							
							// Collects display positions whose team changed after sorting.
							HashSet<Integer> diffAtIndices = new HashSet<Integer>();
							
							ArrayList<Integer> oldRanks = new ArrayList<>(ranks);
							
							// Run bubble sort to determine positions renewal
							for (int outer = ranks.size() - 1; outer > 0; outer--) {
								for (int iterator = 1; iterator <= outer; iterator++) {
									int scanPtr = iterator;
									// Sorts descending by points and swaps ranks in step, so the
									// two lists stay parallel; ties keep their order. Points [10,
									// 30] with ranks [0, 1] become [30, 10] with [1, 0].
									if (points.get(scanPtr-1) < points.get(scanPtr)) {
										int tmpPoints = points.get(scanPtr-1);
										int tmpRank = ranks.get(scanPtr-1);
										
										points.set(scanPtr-1, points.get(scanPtr));
										ranks.set(scanPtr-1, ranks.get(scanPtr));

										points.set(scanPtr, tmpPoints);
										ranks.set(scanPtr, tmpRank);
									}
								}
							}
							
							int index2 = 0;
							for (int rank : oldRanks) {
								if (rank != ranks.get(index2)) {
									diffAtIndices.add(index2);
								}
								index2++;
							}
							
							// skipAnimation is set before the refresh so that getView draws final
							// totals rather than pre-score ones.
							listener.onAnimationEnd(animation);
							setSkipAnimation(true);
							notifyDataSetChanged();
						}
					});

					plusFlyAnim.start();
				}
			});
			
			animSet.setInterpolator(new AccelerateDecelerateInterpolator());
			animSet.setDuration(500L);

			// Fades the label out; its end listener writes the new total and fades it back in.
			AnimatorSet pointsAnim = AnimatorSetFactory.createAnimatorSet(pointsLabel,
					3, new float[] { 0.0F, 0.5F },
					new float[] { 1.0F, 0.0F }, new float[] { 1.0F, 1.0F },
					1, String.format("%1.0f", currentPoints));

			pointsAnim.setDuration(250L);
			pointsAnim.addListener(new AnimatorEndListener()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					pointsLabel.setText(String.format("%1.0f", currentPoints));
					
					AnimatorSet pointsPulseAnim = AnimatorSetFactory.createAnimatorSet(
							pointsLabel,
							3, new float[] { 0.5F, 1.0F },
							new float[] { 0.0F, 1.0F }, new float[] { 1.0F, 1.0F },
							1, null);

					pointsPulseAnim.setDuration(250L);
					pointsPulseAnim.start();
				}
			});

			AnimatorSet combinedSet = new AnimatorSet();
			combinedSet.playTogether(new Animator[] { animSet, pointsAnim });
			combinedSet.start();
			
			break;
		}
	}


	@Override
	public View getView(final int position, View view, final ViewGroup parent)
	{
		// A fresh row is inflated every call, so rows always holds the most recently drawn view of
		// each team.
		View personRow = MainActivity.getInstance().getLayoutInflater()
				.inflate(R.layout.scoreboard_row, null);

		final int index = ranks.get(position);

		Team team = game.getTeams().get(index);

		TextView addedPoints = (TextView) personRow.findViewById(R.id.addedPoints);
		addedPoints.setTag(0);
		// Position 0 shows "#1"; the scoring team's label is overwritten with "+ n" below.
		addedPoints.setText(String.format("#%d", position + 1));
		addedPoints.setVisibility(View.VISIBLE);
		addedPoints.setShadowLayer(1.0F, 1.0F, 1.0F,
				Color.argb(127, Color.red(Color.WHITE), Color.green(Color.WHITE),
						Color.blue(Color.WHITE)));

		TextView teamLabel = (TextView) personRow.findViewById(R.id.teamName);
		teamLabel.setText(game.getTeams().get(index).getName());
		teamLabel.setTag(1);

		double totalPoints = (double) this.points.sumValues();

		TextView pointsLabel = (TextView) personRow.findViewById(R.id.points);
		pointsLabel.setTag(2);
		
		final float currentPoints;
		// The scoring team shows its pre-score total until animatePoints runs: 30 points with a
		// score of 10 shows 20.
		if (team.equals(this.team) && !this.skipAnimation) {
			currentPoints = points.get(position) - score.getScore();
		} else {
			currentPoints = points.get(position);
		}

		ScoreBarImageView barImageView = (ScoreBarImageView) personRow.findViewById(R.id.scorebar);
		pointsLabel.setTag(3);
		AnimUtils.setAlpha(barImageView, 0.75F);

		// Uses the width precomputed in update; the height is a fixed 25 px.
		ScaledRect bgRect = new ScaledRect(0, 0, (int) (this.barWidth
				- MainActivity.dpToPx(100.0F, MainActivity.getInstance())), 25);
		
		AnimUtils.setAlpha(addedPoints, 0.0F);
		
		float preScoreVal;
		float fillWidth;

		if (team.equals(this.team) && !this.skipAnimation) {
			addedPoints.setText(String.format("+ %d", score.getScore()));
			pointsLabel.setText(String.format("%1.0f", currentPoints));
			
			// Starts the bar at the pre-score fraction, matching the start width animatePoints
			// animates from.
			preScoreVal = this.points.get(position) - score.getScore();
			
			fillWidth = totalPoints == 0 ? (float) 0
					: (float) (preScoreVal / totalPoints) * bgRect.width;

			bgRect.width = fillWidth;
			AnimUtils.setBackground(new ColorDrawable(Color.parseColor(team.getColor())), barImageView);
			applyBarWidth(barImageView, bgRect);
		} else {
			fillWidth = totalPoints == 0 ? (float) 0
					: (float) (this.points.get(position) / totalPoints) * bgRect.width;
			bgRect.width = fillWidth;
			
			pointsLabel.setText(String.format("%1.0f", currentPoints));;
			
			AnimUtils.setBackground(new ColorDrawable(Color.parseColor(team.getColor())), barImageView);
			applyBarWidth(barImageView, bgRect);
		}

		// Stored so that animatePoints can find this team's views.
		rows.set(index, personRow);

		finished.set(index, Boolean.TRUE);
		allFinished = areAllFinished();

		return personRow;
	}

	public void update(Game game, UniqueList<Integer> points, Score score, Team team,
			boolean skipAnimation)
	{
		this.game = game;
		// Fresh totals come in team order; kept in display order, parallel to ranks (sorted once reused).
		this.points = new UniqueList<>();
		// Team-order totals [5, 9] with ranks [1, 0] become [9, 5].
		for (int rank : ranks)
			this.points.add(this.points.size(), points.get(rank));
		this.team = team;
		this.skipAnimation = skipAnimation;
		this.score = score;

		// One flag per team, sized from rows, which the constructor filled with one entry per
		// team.
		finished = new ArrayList<>();

		for (int index = 0; index < rows.size(); index++) {
			finished.add(false);
		}

		// Same width formula as animatePoints, kept for getView's bars.
		barWidth = AnimUtils.getScreenWidth(MainActivity.getInstance());

		if (MainActivity.isTablet())
		{
			barWidth *= 0.3;
			barWidth -= MainActivity.dpToPx(50, MainActivity.getInstance()) * 2;
		}
	}

	private void applyBarWidth(ScoreBarImageView view, ScaledRect rect) {
		view.setWdth((int) rect.width);
	}
	

	@Override
	public Team getItem(int position) {
		// Maps the display position to the team through ranks.
		return game.getTeams().get(ranks.get(position));
	}

	public boolean isAllFinished() {
		return allFinished;
	}

	@Override
	public int getCount() {
		// An adapter without a game reports an empty list.
		return game != null ? game.getTeams().size() : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setSkipAnimation(boolean skipAnimation) {
		this.skipAnimation = skipAnimation;
	}

	public void setGame(Game game) {
		this.game = game;
	}
}
