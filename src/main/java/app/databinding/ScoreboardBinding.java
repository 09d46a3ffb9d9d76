/*
 * Holds typed references to the scoreboard screen's seventeen views, from the root paper layout
 * through the title, list, progress bar and reward area to the bottom buttons. It also declares
 * the ScoreboardController view-model slot. The constructor only stores what it is given. The
 * concrete binding decides which inflated view fills each field, and it binds the model's subtitle
 * to primaryLabel, its icon to watermark, and its handlers to the continue and reward buttons'
 * clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import controls.DynamicImageButton;
import controls.MenuButton;
import controls.MultiLineTextViewAR;
import controls.OkButton;
import controls.OpenSansBoldAR;
import controls.PaperBackRelativeLayout;
import controls.TableScoreBoardListView;

import app.screens.ScoreboardController;

public abstract class ScoreboardBinding extends ViewDataBinding {
  /**
   * The concrete binding writes the controller's getSubtitleField value here on rebinds.
   */
  public final OpenSansBoldAR primaryLabel;

  /**
   * Filled from the view with the savingGameLabel id in the concrete binding; no model value is
   * bound to it.
   */
  public final OpenSansBoldAR secondaryLabel;

  public final Space hackSpace;

  public final RelativeLayout listContainer;

  public final TableScoreBoardListView scoreboardListView;

  public final MenuButton continueButton;

  public final OkButton rewardButton;

  public final LinearLayout bottomButtonsLayout;

  public final ProgressBar progressBar;

  public final RelativeLayout progressBarContainer;

  public final LinearLayout progressBarInverseContainer;

  public final PaperBackRelativeLayout rootLayout;

  public final DynamicImageButton rewardIconButton;

  public final RelativeLayout rewardsContainer;

  public final MultiLineTextViewAR titleText;

  public final RelativeLayout watermarkContainer;

  /**
   * Receives the controller's getIconField drawable; rewardIconButton does not.
   */
  public final ImageView watermark;

  /**
   * Written by the concrete setViewModel; rebinds read the icon, the subtitle and the click
   * targets from it.
   */
  protected ScoreboardController mViewModel;

  protected ScoreboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpenSansBoldAR primaryLabel, OpenSansBoldAR secondaryLabel, Space hackSpace,
      RelativeLayout listContainer, TableScoreBoardListView scoreboardListView,
      MenuButton continueButton, OkButton rewardButton, LinearLayout bottomButtonsLayout,
      ProgressBar progressBar, RelativeLayout progressBarContainer,
      LinearLayout progressBarInverseContainer, PaperBackRelativeLayout rootLayout,
      DynamicImageButton rewardIconButton, RelativeLayout rewardsContainer,
      MultiLineTextViewAR titleText, RelativeLayout watermarkContainer, ImageView watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.hackSpace = hackSpace;
    this.listContainer = listContainer;
    this.scoreboardListView = scoreboardListView;
    this.continueButton = continueButton;
    this.rewardButton = rewardButton;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.progressBarInverseContainer = progressBarInverseContainer;
    this.rootLayout = rootLayout;
    this.rewardIconButton = rewardIconButton;
    this.rewardsContainer = rewardsContainer;
    this.titleText = titleText;
    this.watermarkContainer = watermarkContainer;
    this.watermark = watermark;
  }

  public abstract void setViewModel(ScoreboardController viewModel);
}
