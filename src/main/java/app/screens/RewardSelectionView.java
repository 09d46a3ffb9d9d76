/*
 * Shows a titled list of reward options, each row an icon and an HTML-rendered label, and reports
 * taps back through callbacks. The builder collects the title, message, items, a callback argument
 * and two listeners, then build creates the view and pushes each value into it. The adapter reads
 * the view's own items list, which setItems refills before signalling a redraw. A row tap sends
 * that item's key plus the stored argument to the item listener, and the close button sends null
 * for both to the close listener.
 */
package app.screens;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.databinding.RewardSelectionBindingBase;

import controls.CloseButton;

import java.util.ArrayList;

import pes.vres.R;

/* The list view that shows the user to select a reward */
public class RewardSelectionView extends BaseScreen<RewardSelectionBindingBase> {

  /**
   * Backing list for the adapter; setItems refills it in place, so the adapter keeps reading the
   * same list object.
   */
  private final ArrayList<RewardShareBase.RewardItem> items = new ArrayList<>();

  private int titleRes;
  private int messageRes;

  private final ListView listView;
  private final TextView titleView;
  private final TextView messageView;

  private RewardShareBase.SelectionCallback itemListener;
  private RewardShareBase.SelectionCallback closeListener;
  private Object itemArg;
  private final CloseButton closeButton;

  /**
   * Adapter over items; every row reports id 0, so rows are told apart by position only.
   */
  private BaseAdapter adapter = new BaseAdapter() {
    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public RewardShareBase.RewardItem getItem(int position) {
      return items.get(position);
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Rows are inflated without a parent, so the root gets no layout params from XML; they are
      // set here to full width and content height.
      if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.reward_selection_cell, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(params);
      }

      RewardShareBase.RewardItem item = getItem(position);

      ImageView imageView = (ImageView) convertView.findViewById(R.id.rewardSelectionCellImage);
      imageView.setImageDrawable(item.getIcon());

      TextView textView = (TextView) convertView.findViewById(R.id.rewardSelectionCellValue);
      // The label is parsed as HTML, so markup in the string resource shows as styling rather than
      // as raw tags.
      textView.setText(Html.fromHtml(item.getLabel()));

      return convertView;
    }
  };

  @Override
  protected void bindBinding(RewardSelectionBindingBase bindings) {
    bindings.setViewModel(this);
  }

  public RewardSelectionView(Context context) {
    super(BaseScreen.ScreenType.REWARD_SELECTION, context, R.layout.reward_selection);

    this.listView = (ListView) findView(R.id.rewardSelectionViewListView);
    this.titleView = (TextView) findView(R.id.rewardSelectionViewTitle);
    this.messageView = (TextView) findView(R.id.rewardSelectionViewMessage);
    this.closeButton = (CloseButton) findView(R.id.rewardSelectionViewCloseButton);

    closeButton.setOnClickListener(view -> onCloseClicked(view));
    listView.setAdapter(adapter);
    listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
  }

  /**
   * Reads the tapped item back from the adapter by position and forwards its key with itemArg;
   * itemListener has to be set before the first tap.
   */
  private void onItemClicked(AdapterView listView, View view, int position, long id) {
    // Get item
    RewardShareBase.RewardItem rewardItem = (RewardShareBase.RewardItem) listView.getAdapter().getItem(position);
    itemListener.accept(rewardItem.getKey(), this.itemArg);
  }

  /**
   * Copies the given elements into the view's own list, so later changes to the caller's list are
   * not shown; a null list throws from addAll.
   */
  public void setItems(ArrayList<RewardShareBase.RewardItem> items) {
    this.items.clear();
    this.items.addAll(items);

    adapter.notifyDataSetChanged();
  }

  /**
   * Stores the resource id and shows its text at once; the id must name a string resource.
   */
  public void setMessage(int messageRes) {
    this.messageRes = messageRes;
    messageView.setText(messageRes);
  }

  public void setTitle(int titleRes) {
    this.titleRes = titleRes;
    titleView.setText(titleRes);
  }

  public void setItemListener(RewardShareBase.SelectionCallback itemListener) {
    this.itemListener = itemListener;
  }

  /**
   * Both arguments are null, so the close listener gets neither a key nor the callback argument.
   */
  private void onCloseClicked(View view) {
    this.closeListener.accept(null, null);
  }

  public void setCloseListener(RewardShareBase.SelectionCallback closeListener) {
    this.closeListener = closeListener;
  }

  public void setCallbackArg(Object itemArg) {
    this.itemArg = itemArg;
  }

  /**
   * Fields keep their defaults until set: 0 for the resource ids and null for the rest. build
   * calls setItems, setTitle and setMessage every time, so items and both resource ids need to be
   * set before build.
   */
  public static class RewardSelectionViewBuilder {

    private int titleRes;
    private int messageRes;
    private ArrayList<RewardShareBase.RewardItem> items;
    private Object callbackArg;
    private RewardShareBase.SelectionCallback closeListener;
    private RewardShareBase.SelectionCallback itemListener;

    /**
     * The listeners are set last, but they are in place before build returns, so no tap can reach
     * the view before them.
     */
    public RewardSelectionView build(Context context) {
      RewardSelectionView view = new RewardSelectionView(context);
      view.setTitle(titleRes);
      view.setMessage(messageRes);
      view.setItems(items);
      view.setCallbackArg(callbackArg);
      view.setCloseListener(closeListener);
      view.setItemListener(itemListener);
      return view;
    }

    public RewardSelectionViewBuilder items(ArrayList<RewardShareBase.RewardItem> items) {
      this.items = items;
      return this;
    }

    public RewardSelectionViewBuilder messageRes(int messageRes) {
      this.messageRes = messageRes;
      return this;
    }

    public RewardSelectionViewBuilder itemListener(RewardShareBase.SelectionCallback itemListener) {
      this.itemListener = itemListener;
      return this;
    }

    public RewardSelectionViewBuilder closeListener(RewardShareBase.SelectionCallback closeListener) {
      this.closeListener = closeListener;
      return this;
    }

    public RewardSelectionViewBuilder titleRes(int titleRes) {
      this.titleRes = titleRes;
      return this;
    }

    public RewardSelectionViewBuilder callbackArg(Object callbackArg) {
      this.callbackArg = callbackArg;
      return this;
    }
  }

}
