/*
 * Lists every reward reason from RewardManager with how many rewards remain for it for the
 * logged-in user. Loading always goes through onAuthChanged, which posts reloadRewards, both for
 * the first load and for each reward-given or rewards-updated broadcast; the receiver is
 * unregistered when the view disappears. The adapter reads rewardCells, which reloadRewards
 * rebuilds in place.
 */
package app.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.databinding.RewardsBindingBase;
import app.rewards.RewardManager;
import app.social.SocialHandler;

import controls.cells.RewardCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import objects.Reward;

import pes.vres.R;

/** Shows list of rewards. */
public class RewardsView extends AuthAwareScreen<RewardsBindingBase> {

  private final ArrayList<RewardCell.RewardInfo> rewardCells = new ArrayList<>();
  private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      onAuthChanged();
    }
  };

  @Override
  protected void bindBinding(RewardsBindingBase bindings) {
    bindings.setViewModel(this);
  }

  public RewardsView(Context context) {
    super(BaseScreen.ScreenType.REWARDS, context, R.layout.rewards);

    ListView rewardsList = (ListView) findView(R.id.rewardsListView);
    rewardsList.setAdapter(adapter);
    // The first load is queued through post, the same way broadcast-triggered reloads are.
    onAuthChanged();

    // Both actions share one receiver, so either kind of change refreshes the list.
    IntentFilter filter = new IntentFilter(RewardManager.rewardGivenKey);
    filter.addAction("gr.pesvres.REWARDS_UPDATED_ACTION");

    LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver, filter);
  }

  /**
   * Clears the list first, so a logged-out user sees an empty list. Otherwise it sums rewardsLeft
   * per applied key, then for each reason fills the remain format with the sum whose key matches
   * ignoring case, or 0. Example: two rewards applied to "daily" with 2 and 1 left give 3, and
   * reason "Daily" shows 3.
   */
  private void reloadRewards() {
    rewardCells.clear();

    if (SocialHandler.getInstance().getAppUser() != null && SocialHandler.getInstance().getAppUser().isLoggedIn()) {
      ArrayList<Reward> rewards = new ArrayList<>(SocialHandler.getInstance().getAppUser().getRewards());
      String[] reasons = RewardManager.getInstance().getReasonIds();
      // Local list that shadows the field; it is appended to the field only after every reason is
      // done.
      ArrayList<RewardCell.RewardInfo> rewardCells = new ArrayList<>();
      // numTotals is filled alongside numLeftMap, and only its keys are used below.
      HashMap<String, Number> numTotals = new HashMap<>();
      HashMap<String, Number> numLeftMap = new HashMap<>();

      for (Reward reward : rewards) {
        Number leftOver = numLeftMap.get(reward.getApplied());
        if (leftOver == null) {
          leftOver = 0;
        }

        Number numTotal = numTotals.get(reward.getApplied());
        if (numTotal == null) {
          numTotal = 0;
        }

        numLeftMap.put(reward.getApplied(), leftOver.intValue() + reward.rewardsLeft());
        numTotals.put(reward.getApplied(), numTotal.intValue() + reward.getNumTotal());
      }

      for (String reason : reasons) {
        // The format is read again for each reason because the variable is overwritten with the
        // formatted text.
        String remainFmt = getContext().getString(R.string.remain);
        boolean remains = false;

        for (String appliedKey : numTotals.keySet()) {
          if (reason.equalsIgnoreCase(appliedKey)) {
            remains = true;
            remainFmt = String.format(Locale.US, remainFmt, numLeftMap.get(appliedKey));
            break;
          }
        }

        if (!remains) {
          remainFmt = String.format(Locale.US, remainFmt, 0);
        }

        rewardCells.add(new RewardCell.RewardInfo(reason, remainFmt));
      }

      this.rewardCells.addAll(rewardCells);
    }

    adapter.notifyDataSetChanged();
  }

  @Override
  public void onViewDidDisappear() {
    super.onViewDidDisappear();
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
  }

  @Override
  protected void onAuthChanged() {
    post(this::reloadRewards);
  }

  private BaseAdapter adapter = new BaseAdapter() {
    @Override
    public int getCount() {
      return rewardCells.size();
    }

    @Override
    public RewardCell.RewardInfo getItem(int position) {
      return rewardCells.get(position);
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // The inflated root must be a RewardCell, since the cast below relies on it.
      if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.reward_cell, null);
      }

      RewardCell.RewardInfo reward = rewardCells.get(position);
      ((RewardCell) convertView).bindReward(reward);

      return convertView;
    }
  };
}
