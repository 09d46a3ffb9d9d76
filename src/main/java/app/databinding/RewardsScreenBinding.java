/*
 * Collects the views of a rewards screen into final fields and declares one bound variable, a
 * PlaycardFragment. The views include a rewards list, two reward buttons, claim, header, footer
 * and item layouts, and menu and OK buttons. A subclass passes every view to the protected
 * constructor, which initialises ViewDataBinding with the root view and field count before storing
 * each view once, and implements setSetupBinding to take the fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import controls.MenuButton;
import controls.OkButton;
import controls.OpenSansAR;
import controls.OpenSansBold;
import controls.PaperBackRelativeLayout;
import controls.RewardButton;

import app.screens.PlaycardFragment;

/* This class performs data binding between real UI elements and physical screen/menu in game,
 * to relate them to one another, so that they can update based of data changes.
 *
 * The bound variable is a {@link PlaycardFragment}.
 */
public abstract class RewardsScreenBinding extends ViewDataBinding {
  public final ListView rewardsList;

  public final RelativeLayout rootLayout;

  public final OkButton okButton;

  public final OpenSansBold titleText;

  public final ImageView iconImage;

  public final LinearLayout footerLayout;

  public final RewardButton rewardButton;

  public final MenuButton menuButton;

  public final RelativeLayout rewardsLayout;

  public final OpenSansAR amountText;

  public final PaperBackRelativeLayout paperBackLayout;

  public final RewardButton secondRewardButton;

  public final OpenSansAR descriptionText;

  public final ImageView arrowImage;

  public final RelativeLayout itemLayout;

  public final ImageView checkImage;

  public final RelativeLayout claimLayout;

  public final OpenSansBold claimText;

  public final RelativeLayout headerLayout;

  public final OpenSansBold headerText;


  /**
   * Holds the bound PlaycardFragment under the name setupBinding, and the constructor leaves it
   * null until a subclass assigns it.
   */
  protected PlaycardFragment setupBinding;

  /**
   * Parameters follow their own order rather than the field order; for instance, titleText
   * precedes okButton and rootLayout. Several parameters share a type, such as the two
   * RewardButton or five RelativeLayout parameters, so a swap still compiles but attaches the
   * wrong view to a field.
   */
  protected RewardsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView rewardsList, OpenSansBold titleText, OkButton okButton, RelativeLayout rootLayout,
      ImageView iconImage, LinearLayout footerLayout, RewardButton rewardButton,
      MenuButton menuButton, RelativeLayout rewardsLayout, OpenSansAR amountText,
      PaperBackRelativeLayout paperBackLayout, RewardButton secondRewardButton, OpenSansAR descriptionText,
      ImageView arrowImage, RelativeLayout itemLayout, ImageView checkImage,
      RelativeLayout claimLayout, OpenSansBold claimText, RelativeLayout headerLayout,
      OpenSansBold headerText)
  {
    // Base initialisation has to come before the field assignments, since Java requires the super
    // call first.
    super(_bindingComponent, _root, _localFieldCount);

    this.rewardsList = rewardsList;
    this.rootLayout = rootLayout;
    this.okButton = okButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.rewardButton = rewardButton;
    this.menuButton = menuButton;
    this.rewardsLayout = rewardsLayout;
    this.amountText = amountText;
    this.paperBackLayout = paperBackLayout;
    this.secondRewardButton = secondRewardButton;
    this.descriptionText = descriptionText;
    this.arrowImage = arrowImage;
    this.itemLayout = itemLayout;
    this.checkImage = checkImage;
    this.claimLayout = claimLayout;
    this.claimText = claimText;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
  }

  /**
   * A subclass implements this to accept the fragment, and the protected setupBinding field is
   * available to keep it.
   */
  public abstract void setSetupBinding(PlaycardFragment setupBinding);
}
