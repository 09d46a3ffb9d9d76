/*
 * Gathers the views of a game setup screen into final fields so callers can reach them without
 * looking each one up. The views include three difficulty buttons with their segment control,
 * thirteen segment buttons in a shared layout, a category segment, and menu and OK buttons. A
 * subclass passes every view to the protected constructor, which hands the root view and field
 * count to ViewDataBinding and then stores each view once. The two bound variables, a Settings and
 * a SettingsFragment, live in protected fields and come in through abstract setters that a
 * subclass must implement. The view references therefore stay fixed for the binding's lifetime,
 * while the bound data can be swapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import controls.ActiveCategoriesSegment;
import controls.DifficultySegmentButton;
import controls.DifficultySegmentControl;
import controls.MenuButton;
import controls.OkButton;
import controls.OpenSans;
import controls.OpenSansBold;
import controls.PaperBackRelativeLayout;
import controls.SegmentButton;

import objects.Settings;

import app.screens.SettingsFragment;

/** This class performs data binding between real UI elements and physical screen/menu in game,
 * to relate them to one another, so that they can update based of data changes.
 *
 * The bound variables are a {@link SettingsFragment} object and a {@link Settings} object.
 * **/
public abstract class GameSetupBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final OpenSansBold categoriesText;

  public final ImageView closeImage;

  public final LinearLayout contentLayout;

  public final OpenSansBold footerText;

  public final OpenSansBold headerText;

  public final ScrollView scrollView;

  public final OpenSansBold difficultyText;

  public final ImageView logoImage;

  public final OpenSansBold modesText;

  public final PaperBackRelativeLayout paperBackLayout;

  public final LinearLayout categoriesLayout;

  public final ActiveCategoriesSegment activeCategoriesSegment;

  public final ImageView arrowImage;

  public final LinearLayout difficultyLayout;

  public final RelativeLayout topBarLayout;

  public final OkButton okButton;

  public final DifficultySegmentButton easyButton;

  public final DifficultySegmentButton mediumButton;

  public final DifficultySegmentButton hardButton;

  public final ImageView difficultyIcon;

  public final DifficultySegmentControl difficultyControl;

  public final OpenSansBold menuLabel;

  public final MenuButton menuButton;

  public final OpenSans nameText;


  /**
   * Thirteen SegmentButton fields, first through thirteenth, are declared here and further below.
   * Their declaration order does not match the constructor's parameter order, so only the
   * assignments by name tie each parameter to its field.
   */
  final public SegmentButton firstSegmentButton;
  final public SegmentButton secondSegmentButton;
  final public SegmentButton thirdSegmentButton;
  final public SegmentButton fourthSegmentButton;
  final public SegmentButton fifthSegmentButton;
  public final LinearLayout segmentsLayout;

  public final SegmentButton sixthSegmentButton;

  public final SegmentButton seventhSegmentButton;

  /**
   * The constructor sets neither bound variable, so both stay null until a subclass assigns them,
   * and code that reads them earlier sees null.
   */
  protected Settings settings;
  protected SettingsFragment gameState;

  public final SegmentButton eighthSegmentButton;
  public final SegmentButton ninthSegmentButton;
  public final SegmentButton tenthSegmentButton;
  public final SegmentButton eleventhSegmentButton;
  public final SegmentButton twelfthSegmentButton;
  public final SegmentButton thirteenthSegmentButton;

  /**
   * Callers must pass views in this parameter order, which differs from the field order. For
   * example, segmentsLayout comes right after sixthSegmentButton, and okButton sits between
   * eighthSegmentButton and ninthSegmentButton. Many parameters share a type, such as the thirteen
   * SegmentButton, six OpenSansBold or five ImageView parameters, so swapping two of them still
   * compiles but stores the wrong view in a field.
   */
  protected GameSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView closeImage, OpenSansBold categoriesText, OpenSansBold difficultyText,
      PaperBackRelativeLayout paperBackLayout, LinearLayout categoriesLayout, ImageView arrowImage,
      OpenSansBold footerText, OpenSansBold headerText, ScrollView scrollView, LinearLayout contentLayout,
      LinearLayout difficultyLayout, ActiveCategoriesSegment activeCategoriesSegment, ImageView logoImage,
      OpenSansBold modesText, RelativeLayout topBarLayout,
      DifficultySegmentButton easyButton, DifficultySegmentButton mediumButton, DifficultySegmentButton hardButton,
      ImageView difficultyIcon, DifficultySegmentControl difficultyControl, OpenSansBold menuLabel,
      MenuButton menuButton, OpenSans nameText,
      SegmentButton firstSegmentButton, SegmentButton secondSegmentButton, SegmentButton thirdSegmentButton,
      SegmentButton fourthSegmentButton, SegmentButton fifthSegmentButton, SegmentButton sixthSegmentButton,
      LinearLayout segmentsLayout, SegmentButton seventhSegmentButton, SegmentButton eighthSegmentButton,
      OkButton okButton, SegmentButton ninthSegmentButton, SegmentButton tenthSegmentButton,
      SegmentButton eleventhSegmentButton, SegmentButton twelfthSegmentButton,
      SegmentButton thirteenthSegmentButton
  ) {
    // The base class is initialised first with the binding component, the root view and the number
    // of observable local fields it tracks, and only then are the views assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.categoriesText = categoriesText;
    this.difficultyText = difficultyText;
    this.paperBackLayout = paperBackLayout;
    this.categoriesLayout = categoriesLayout;
    this.arrowImage = arrowImage;
    this.footerText = footerText;
    this.headerText = headerText;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.difficultyLayout = difficultyLayout;
    this.activeCategoriesSegment = activeCategoriesSegment;
    this.logoImage = logoImage;
    this.modesText = modesText;
    this.topBarLayout = topBarLayout;
    this.easyButton = easyButton;
    this.mediumButton = mediumButton;
    this.hardButton = hardButton;
    this.difficultyIcon = difficultyIcon;
    this.difficultyControl = difficultyControl;
    this.menuLabel = menuLabel;
    this.menuButton = menuButton;
    this.nameText = nameText;
    this.firstSegmentButton = firstSegmentButton;
    this.secondSegmentButton = secondSegmentButton;
    this.thirdSegmentButton = thirdSegmentButton;
    this.fourthSegmentButton = fourthSegmentButton;
    this.fifthSegmentButton = fifthSegmentButton;
    this.sixthSegmentButton = sixthSegmentButton;
    this.segmentsLayout = segmentsLayout;
    this.seventhSegmentButton = seventhSegmentButton;
    this.eighthSegmentButton = eighthSegmentButton;
    this.okButton = okButton;
    this.ninthSegmentButton = ninthSegmentButton;
    this.tenthSegmentButton = tenthSegmentButton;
    this.eleventhSegmentButton = eleventhSegmentButton;
    this.twelfthSegmentButton = twelfthSegmentButton;
    this.thirteenthSegmentButton = thirteenthSegmentButton;
  }

  /**
   * A subclass decides how a new Settings is stored and applied to the views, and the protected
   * settings field is available to hold it.
   */
  public abstract void setSettings(Settings settings);

  /**
   * Counterpart of setSettings for the SettingsFragment, which both the field and this setter call
   * gameState.
   */
  public abstract void setGameState(SettingsFragment gameState);

}
