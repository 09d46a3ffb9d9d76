/*
 * Declares the views of a team color picker: six toggle buttons, a name edit field, a label and a
 * container. It also declares three variables for a generated subclass to bind: a position, a
 * TeamSettingsAdapter and a Team. The constructor hands the root and observed-field count to
 * ViewDataBinding and then only stores the views. TeamColorsBindingImpl implements each abstract
 * setter by recording the value, marking it dirty and requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import controls.OpenSansBold;
import controls.OpenSansEditText;
import controls.SameSizeToggleButton;

import objects.Team;

import app.contrib.TeamSettingsAdapter;

public abstract class TeamColorsBinding extends ViewDataBinding {
  public final SameSizeToggleButton colorButton4;

  public final SameSizeToggleButton colorButton3;

  public final SameSizeToggleButton colorButton2;

  public final SameSizeToggleButton colorButton1;

  public final SameSizeToggleButton colorButton0;

  public final SameSizeToggleButton colorButton5;

  public final OpenSansEditText teamNameEdit;

  public final OpenSansBold hintLabel;

  public final LinearLayout teamContainer;

  /**
   * Boxed so it can be null; the binding code unboxes it with safeUnbox, which gives 0 for null.
   */
  protected Integer mPosition;

  protected TeamSettingsAdapter mColorSelection;

  protected Team mTeam;

  protected TeamColorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SameSizeToggleButton colorButton4, SameSizeToggleButton colorButton3,
      SameSizeToggleButton colorButton2, SameSizeToggleButton colorButton1,
      SameSizeToggleButton colorButton0, SameSizeToggleButton colorButton5,
      OpenSansEditText teamNameEdit, OpenSansBold hintLabel, LinearLayout teamContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorButton4 = colorButton4;
    this.colorButton3 = colorButton3;
    this.colorButton2 = colorButton2;
    this.colorButton1 = colorButton1;
    this.colorButton0 = colorButton0;
    this.colorButton5 = colorButton5;
    this.teamNameEdit = teamNameEdit;
    this.hintLabel = hintLabel;
    this.teamContainer = teamContainer;
  }

  public abstract void setPosition(Integer position);

  public abstract void setColorSelection(TeamSettingsAdapter colorSelection);

  public abstract void setTeam(Team team);
}
