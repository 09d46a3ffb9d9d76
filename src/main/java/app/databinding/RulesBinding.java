/*
 * Holds typed references to the rules screen's views and declares the RulesFragment view-model
 * slot; the concrete binding reads the fragment's rules text from that slot and shows it in
 * rulesTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import controls.OpenSans;
import controls.OpenSansBold;
import controls.PaperBackRelativeLayout;

import app.screens.RulesFragment;

public abstract class RulesBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;

  public final OpenSansBold rulesLabel;

  public final PaperBackRelativeLayout rulesRoot;

  public final ScrollView rulesScrollView;

  public final OpenSans rulesTitle;

  /**
   * Written by the concrete setViewModel before it requests a rebind; each rebind reads
   * getRulesText from it.
   */
  protected RulesFragment mViewModel;

  protected RulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, OpenSansBold rulesLabel, PaperBackRelativeLayout rulesRoot,
      ScrollView rulesScrollView, OpenSans rulesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.rulesLabel = rulesLabel;
    this.rulesRoot = rulesRoot;
    this.rulesScrollView = rulesScrollView;
    this.rulesTitle = rulesTitle;
  }

  public abstract void setViewModel(RulesFragment viewModel);
}
