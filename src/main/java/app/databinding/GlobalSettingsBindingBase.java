/*
 * Holds typed references to the views of the settings layout and declares setters for two binding
 * variables, a Settings object and a GlobalSettingsFragment presenter. A subclass passes every
 * view to the protected constructor in one fixed order. The constructor first hands the binding
 * component, root view and local field count to ViewDataBinding, then stores each view in its
 * field. Setting the two variables is left to the abstract setters, and the protected fields
 * mSettings and mPresenter are held here for a subclass to use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import controls.CloseButton;
import controls.CustomSegmentControl;
import controls.DifficultySegmentControl;
import controls.OkButton;
import controls.OpenSans;
import controls.OpenSansBold;
import controls.SegmentButton;

import objects.Settings;

import app.references.GlobalSettingsFragment;

/**
 * Views of the settings layout plus two binding variables: the Settings data and the presenter
 * fragment. Each view field is final and is assigned once in the constructor.
 */
public abstract class GlobalSettingsBindingBase extends ViewDataBinding {
  /**
   * Each view field is public and final, so code holding the binding reads views from it directly
   * and can never repoint a field after construction.
   */
  public final ImageView soundIcon;

  public final OpenSansBold soundLabel;

  public final ImageView musicIcon;

  public final LinearLayout firstRow;

  public final Button extraButton;

  public final LinearLayout buttonsRow;

  public final CloseButton closeButton;

  public final ImageView closeIcon;

  /**
   * difficultyControl is the only DifficultySegmentControl parameter, so the compiler rejects a
   * plain view in its place.
   */
  public final DifficultySegmentControl difficultyControl;

  public final OpenSansBold difficultyLabel;

  public final LinearLayout difficultyRow;

  public final ImageView vibrationIcon;

  public final ImageView notificationIcon;

  public final ImageView aiIcon;

  public final ImageView cameraIcon;

  public final ImageView hintIcon;

  public final LinearLayout hintRow;

  public final OpenSansBold hintTitle;

  public final OpenSansBold hintText;

  public final OpenSansBold infoTitle;

  public final OpenSansBold infoText;

  public final OpenSansBold creditsTitle;

  /**
   * speedControl is typed as CustomSegmentControl, a separate declared type from
   * difficultyControl's DifficultySegmentControl.
   */
  public final CustomSegmentControl speedControl;

  public final ToggleButton fullscreenToggle;

  public final ImageView fullscreenIcon;

  public final LinearLayout fullscreenRow;

  public final OpenSansBold languageTitle;

  /**
   * languageRow and sensitivityContainer are the two RelativeLayout fields, so swapping them in
   * the argument list would still compile.
   */
  public final RelativeLayout languageRow;

  public final OkButton saveButton;

  public final LinearLayout qualityRow;

  public final OpenSansBold qualityTitle;

  public final LinearLayout sensitivityRow;

  public final RelativeLayout sensitivityContainer;

  public final LinearLayout cameraRow;

  /**
   * cameraModeButton, cameraModeButtonB and modeButtonC to modeButtonE are five buttons of one
   * type. Only their order in the constructor ties each one to its view.
   */
  public final SegmentButton cameraModeButton;

  public final SegmentButton cameraModeButtonB;

  public final SegmentButton modeButtonC;

  public final SegmentButton modeButtonD;

  public final SegmentButton modeButtonE;

  /**
   * The thirteen option buttons A to M are SegmentButtons, like lastOptionButton and the mode
   * buttons. Nothing but position tells them apart when the fields are assigned.
   */
  public final SegmentButton optionButtonA;

  public final SegmentButton optionButtonB;

  public final SegmentButton optionButtonC;

  public final SegmentButton optionButtonD;

  public final SegmentButton optionButtonE;

  public final SegmentButton optionButtonF;

  public final SegmentButton optionButtonG;

  public final SegmentButton optionButtonH;

  public final SegmentButton optionButtonI;

  public final SegmentButton optionButtonJ;

  public final SegmentButton optionButtonK;

  public final SegmentButton optionButtonL;

  public final SegmentButton optionButtonM;

  public final ImageView logoIcon;

  public final OpenSansBold copyrightLabel;

  public final OpenSansBold legalLabel;

  /**
   * settingsScroll is the only ScrollView field and sits between legalLabel and lastOptionButton
   * in the constructor order.
   */
  public final ScrollView settingsScroll;

  /**
   * lastOptionButton is another SegmentButton, but it comes after settingsScroll rather than next
   * to optionButtonM. Adding a button next to optionButtonM shifts the position of
   * lastOptionButton.
   */
  public final SegmentButton lastOptionButton;

  public final LinearLayout optionsRow;

  /**
   * versionLabel is declared as OpenSans rather than OpenSansBold, the type of the other text
   * fields, and it is the last constructor argument.
   */
  public final OpenSans versionLabel;

  /**
   * mSettings and mPresenter are set through separate setters. Each stays null until its own
   * setter is called.
   */
  protected Settings mSettings;

  /**
   * mPresenter is typed as the GlobalSettingsFragment class, not as an interface.
   */
  protected GlobalSettingsFragment mPresenter;

  /**
   * Arguments are matched to fields only by position. Many share a type: ImageView, OpenSansBold,
   * SegmentButton and LinearLayout. Swapping two of the same type still compiles and casts, and
   * silently binds a field to the wrong view. Keep this list, the fields and every caller in the
   * same order.
   */
  protected GlobalSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView soundIcon, OpenSansBold soundLabel, ImageView musicIcon, LinearLayout firstRow,
      Button extraButton, LinearLayout buttonsRow, CloseButton closeButton, ImageView closeIcon,
      DifficultySegmentControl difficultyControl, OpenSansBold difficultyLabel,
      LinearLayout difficultyRow, ImageView vibrationIcon, ImageView notificationIcon,
      ImageView aiIcon, ImageView cameraIcon, ImageView hintIcon, LinearLayout hintRow,
      OpenSansBold hintTitle, OpenSansBold hintText, OpenSansBold infoTitle, OpenSansBold infoText,
      OpenSansBold creditsTitle, CustomSegmentControl speedControl, ToggleButton fullscreenToggle,
      ImageView fullscreenIcon, LinearLayout fullscreenRow, OpenSansBold languageTitle,
      RelativeLayout languageRow, OkButton saveButton, LinearLayout qualityRow,
      OpenSansBold qualityTitle, LinearLayout sensitivityRow, RelativeLayout sensitivityContainer,
      LinearLayout cameraRow, SegmentButton cameraModeButton, SegmentButton cameraModeButtonB,
      SegmentButton modeButtonC, SegmentButton modeButtonD, SegmentButton modeButtonE,
      SegmentButton optionButtonA, SegmentButton optionButtonB, SegmentButton optionButtonC,
      SegmentButton optionButtonD, SegmentButton optionButtonE, SegmentButton optionButtonF,
      SegmentButton optionButtonG, SegmentButton optionButtonH, SegmentButton optionButtonI,
      SegmentButton optionButtonJ, SegmentButton optionButtonK, SegmentButton optionButtonL,
      SegmentButton optionButtonM, ImageView logoIcon, OpenSansBold copyrightLabel,
      OpenSansBold legalLabel, ScrollView settingsScroll, SegmentButton lastOptionButton,
      LinearLayout optionsRow, OpenSans versionLabel) {
    // Java requires the super call first. ViewDataBinding takes the root view and the count of
    // local fields it may observe, and every field assignment below follows it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is copied to the field of the same name. Because every field is final,
    // leaving out one assignment, or assigning one twice, stops the class from compiling.
    this.soundIcon = soundIcon;
    this.soundLabel = soundLabel;
    this.musicIcon = musicIcon;
    this.firstRow = firstRow;
    this.extraButton = extraButton;
    this.buttonsRow = buttonsRow;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.difficultyControl = difficultyControl;
    this.difficultyLabel = difficultyLabel;
    this.difficultyRow = difficultyRow;
    this.vibrationIcon = vibrationIcon;
    this.notificationIcon = notificationIcon;
    this.aiIcon = aiIcon;
    this.cameraIcon = cameraIcon;
    this.hintIcon = hintIcon;
    this.hintRow = hintRow;
    this.hintTitle = hintTitle;
    this.hintText = hintText;
    this.infoTitle = infoTitle;
    this.infoText = infoText;
    this.creditsTitle = creditsTitle;
    this.speedControl = speedControl;
    this.fullscreenToggle = fullscreenToggle;
    this.fullscreenIcon = fullscreenIcon;
    this.fullscreenRow = fullscreenRow;
    this.languageTitle = languageTitle;
    this.languageRow = languageRow;
    this.saveButton = saveButton;
    this.qualityRow = qualityRow;
    this.qualityTitle = qualityTitle;
    this.sensitivityRow = sensitivityRow;
    this.sensitivityContainer = sensitivityContainer;
    this.cameraRow = cameraRow;
    // These five assignments keep the order of the mode button parameters. Because all five share
    // the SegmentButton type, swapping two names here would compile and bind each field to another
    // button.
    this.cameraModeButton = cameraModeButton;
    this.cameraModeButtonB = cameraModeButtonB;
    this.modeButtonC = modeButtonC;
    this.modeButtonD = modeButtonD;
    this.modeButtonE = modeButtonE;
    // The option buttons are assigned A to M in parameter order. A mismatch here fails silently in
    // the same way as with the mode buttons.
    this.optionButtonA = optionButtonA;
    this.optionButtonB = optionButtonB;
    this.optionButtonC = optionButtonC;
    this.optionButtonD = optionButtonD;
    this.optionButtonE = optionButtonE;
    this.optionButtonF = optionButtonF;
    this.optionButtonG = optionButtonG;
    this.optionButtonH = optionButtonH;
    this.optionButtonI = optionButtonI;
    this.optionButtonJ = optionButtonJ;
    this.optionButtonK = optionButtonK;
    this.optionButtonL = optionButtonL;
    this.optionButtonM = optionButtonM;
    this.logoIcon = logoIcon;
    this.copyrightLabel = copyrightLabel;
    this.legalLabel = legalLabel;
    this.settingsScroll = settingsScroll;
    // lastOptionButton is assigned after settingsScroll to match its place in the parameter list.
    this.lastOptionButton = lastOptionButton;
    this.optionsRow = optionsRow;
    this.versionLabel = versionLabel;
  }

  /**
   * setSettings is left abstract, so any effect it has, such as storing into mSettings or
   * requesting a rebind, comes only from the subclass.
   */
  public abstract void setSettings(Settings settings);

  /**
   * Like setSettings, setPresenter is only declared here. mPresenter stays null until a subclass
   * implementation sets it.
   */
  public abstract void setPresenter(GlobalSettingsFragment presenter);
}
