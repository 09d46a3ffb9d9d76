/*
 * A layout that holds the two banner views, custom and official, and picks them out by tag as
 * children are added. AdManager reads both through the getters. swapInOfficialAdView replaces the
 * official child with the view class that AdMobManager needs, keeping the child's parent and
 * layout params.
 */
package ads;

import ads.custom.CustomBannerAdView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import pes.vres.R;

public class AdViewWrapper extends RelativeLayout {
  private CustomBannerAdView customAdView;
  private ViewGroup officialAdView;

  public AdViewWrapper(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomBannerAdView getCustomAdView() {
    return customAdView;
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    String customTagName = getContext().getString(R.string.custom_banner_ad);
    String officialTagName = getContext().getString(R.string.official_banner_ad);
    // The tag is cast to String, so a child with a tag of another type throws ClassCastException;
    // a child without a tag matches neither name and is ignored.
    String tag = (String)child.getTag();
    if (officialTagName.equals(tag)) {
      officialAdView = (ViewGroup) child;
    } else if (customTagName.equals(tag)) {
      customAdView = (CustomBannerAdView) child;
    }
  }

  /**
   * An unchecked cast, so the type is fixed by whatever the caller assigns the result to.
   */
  public <T> T getOfficialAdView() {
    return (T) officialAdView;
  }

  public void setOfficialAdView(ViewGroup officialAdView) {
    this.officialAdView = officialAdView;
  }

  public void swapInOfficialAdView(Context context, AdMobManager manager) {
    Class bannerClass = manager.getBannerClass();
    // Nothing changes if the current view is already of the banner class or a subclass. An
    // official child with a parent must already exist. The new view starts GONE, so it stays
    // hidden until shown.
    if (!bannerClass.isAssignableFrom(getOfficialAdView().getClass())) {
      ViewGroup currentView = (ViewGroup) getOfficialAdView();
      ViewGroup.LayoutParams layoutParams = currentView.getLayoutParams();
      ViewGroup parent = (ViewGroup) currentView.getParent();
      parent.removeView(currentView);
      ViewGroup newView = manager.createBannerView(context);
      parent.addView(newView, layoutParams);
      newView.setVisibility(GONE);
      setOfficialAdView(newView);
    }
  }
}
