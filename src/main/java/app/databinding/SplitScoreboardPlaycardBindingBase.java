/*
 * Holds typed references to a layout with a title, two reward buttons with two reward containers,
 * a close button, a menu button and an OK button. The layout also has a progress bar with its
 * container and inverse container, and a scrolling content area. A ScoreboardPlaycardFragment
 * view-model slot completes the binding. The constructor only stores the views it receives, in
 * parameter order. A concrete subclass supplies the inflated views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import controls.DynamicImageButton;
import controls.MenuButton;
import controls.OkButton;
import controls.OpenSansBoldAR;
import controls.RewardButton;

import app.screens.ScoreboardPlaycardFragment;

public abstract class SplitScoreboardPlaycardBindingBase extends ViewDataBinding {
  public final OpenSansBoldAR titleLabel;

  public final RewardButton rewardButtonA;

  public final RewardButton rewardButtonB;

  public final DynamicImageButton closeButton;

  public final RelativeLayout firstRewardContainer;

  public final RelativeLayout secondRewardContainer;

  public final LinearLayout bottomLayout;

  public final MenuButton menuButton;

  public final OkButton okButton;

  public final RelativeLayout progressContainer;

  public final ProgressBar progressBar;

  public final RelativeLayout progressBarInverseContainer;

  public final LinearLayout scrollContent;

  public final RelativeLayout rootLayout;

  /**
   * Protected so that the subclass's setViewModel can store the fragment it receives.
   */
  protected ScoreboardPlaycardFragment mViewModel;

  /**
   * The fourteen view parameters are assigned one to one to the same-named fields; swapping two of
   * the same type, such as the two RewardButtons or the RelativeLayouts, still compiles but mixes
   * up the views.
   */
  protected SplitScoreboardPlaycardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      OpenSansBoldAR titleLabel, RewardButton rewardButtonA, RewardButton rewardButtonB,
      DynamicImageButton closeButton, RelativeLayout firstRewardContainer,
      RelativeLayout secondRewardContainer, LinearLayout bottomLayout, MenuButton menuButton,
      OkButton okButton, RelativeLayout progressContainer, ProgressBar progressBar,
      RelativeLayout progressBarInverseContainer, LinearLayout scrollContent,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.rewardButtonA = rewardButtonA;
    this.rewardButtonB = rewardButtonB;
    this.closeButton = closeButton;
    this.firstRewardContainer = firstRewardContainer;
    this.secondRewardContainer = secondRewardContainer;
    this.bottomLayout = bottomLayout;
    this.menuButton = menuButton;
    this.okButton = okButton;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.progressBarInverseContainer = progressBarInverseContainer;
    this.scrollContent = scrollContent;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(ScoreboardPlaycardFragment viewModel);
}
