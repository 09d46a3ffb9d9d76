/*
 * Lets the user pick categories from a grid that lists every category in CardDatabase, starting
 * from the IDs the selector supplies. Tapping a cell toggles its ID in selectedIds, while the
 * select-all and clear-all buttons replace the whole set, and the adapter redraws cells from that
 * set. The OK button hands a non-empty selection to the selector and closes the screen, by a pop
 * on phones and a fade on tablets. With nothing selected it shows an alert and the screen stays
 * open. While the screen is shown, a registered ad-block checker runs the same confirm step.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.anim.ViewAnimations;

import app.databinding.SelectCategoriesBaseBinding;

import app.utils.AdBlockManager;
import app.utils.HtmlImageGetter;
import app.utils.ResultCallback;

import controls.ActionClickListener;

import controls.cells.SelectCategoriesCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import objects.Category;

import pes.vres.AlertView;
import pes.vres.CardDatabase;
import pes.vres.MainActivity;
import pes.vres.R;

public class SelectCategoriesScreen extends RewardShareBase<SelectCategoriesBaseBinding> implements HtmlImageGetter.DrawableProvider {
	/**
	 * Supplies the starting selection and receives the confirmed IDs.
	 */
	public static abstract class CategorySelector {
		public abstract ArrayList<Number> getSelectedIds();
		public abstract void onSelectionConfirmed(ArrayList<Number> selectedIds);
	}

	/**
	 * IDs of the checked categories; each cell reads its checked state from this set when it is
	 * bound.
	 */
	private final HashSet<Number> selectedIds;
	private final ArrayList<Category> categories;
	private final CategoryAdapter adapter;
	private final GridView grid;
	private final TextView selectAllButton, clearAllButton;

	/**
	 * Answers every check with true and schedules confirmSelection through post, so the confirm
	 * step runs later rather than inside the checker's own call.
	 */
	private AdBlockManager.AdBlockChecker adBlockChecker = new AdBlockManager.AdBlockChecker() {
		@Override
		public boolean isAdBlocking() {
			SelectCategoriesScreen.this.post(this::confirm);
			return true;
		}

		private void confirm() {
			confirmSelection();
		}
	};

	public SelectCategoriesScreen(Context context, CategorySelector selector) {
		super(ScreenType.SELECT_CATEGORIES, context, R.layout.select_categories);

		if (MainActivity.isTablet()) {
			// On tablets the panel is inset on all four sides by the standard button height. The
			// root also swallows touches and gets a background color, and the grid shows six
			// columns.
			int px = (int) context.getResources().getDimension(R.dimen.generic_button_height);

			RelativeLayout rl = findView(R.id.selectCategoriesMainRL);
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) rl.getLayoutParams();
			rlp.setMargins(px, px, px, px);
			rl.setLayoutParams(rlp);

			getRootView().setOnTouchListener((v,e) -> consumeTouch(v,e));
			rootView.setBackgroundColor(context.getResources().getColor(R.color.black_transparent));

			GridView gv = findView(R.id.selectCategoriesGridView);
			gv.setNumColumns(6);
		}

		AdBlockManager.getInstance(getContext()).addDetector(adBlockChecker);

		categories = CardDatabase.getInstance().getAllCategories();
		selectedIds = new HashSet<>();
		// A null selector starts with nothing selected.
		if(selector != null) selectedIds.addAll(selector.getSelectedIds());
		grid = findView(R.id.selectCategoriesGridView);
		// Removes itself on the first layout pass that gives the grid a non-zero width and height;
		// it does nothing else.
		grid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if(grid.getWidth() < 1 || grid.getHeight() < 1) return;
				grid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		adapter = new CategoryAdapter();
		grid.setAdapter(adapter);

		findView(R.id.selectCategoriesOKButton).setOnClickListener(v -> {
			submitSelection(selector, v);
		});

		// Each image source in the button HTML is a key here, and getDrawable below turns that key
		// into a drawable.
		HashMap<String,HtmlImageGetter.DrawableProvider> HTMLImages = new HashMap<>();
		HTMLImages.put("R.drawable.select", this);
		HTMLImages.put("R.drawable.clear", this);

		selectAllButton = findView(R.id.selectCategoriesSelectAllButton);
		HtmlImageGetter.setHtmlWithImages(selectAllButton, String.format(Locale.US, "<img src=\"%s\"/> %s", "R.drawable.select", getContext().getString(R.string.select_all)), HTMLImages);
		selectAllButton.setOnClickListener(v -> {
			selectAll(v);
		});

		clearAllButton = findView(R.id.selectCategoriesClearAllButton);
		HtmlImageGetter.setHtmlWithImages(clearAllButton, String.format(Locale.US, "<img src=\"%s\"/> %s", "R.drawable.clear", getContext().getString(R.string.clear_all)), HTMLImages);
		clearAllButton.setOnClickListener(v -> {
			clearAll(v);
		});
	}

	/**
	 * With no selection it shows an alert whose OK button does nothing and leaves the screen open;
	 * otherwise it closes the screen.
	 */
	private void confirmSelection() {
		if (selectedIds.size() == 0) {
			AlertView.builder( getContext() )
					.setTitle( R.string.app_name )
					.setMessage( R.string.error_categories_empty )
					.setPositiveButton(R.string.ok, new ActionClickListener() {
						@Override
						public void onAction(Object object) { }
					}).show();
			return;
		}

		if (MainActivity.isTablet())
			ViewAnimations.fadeInBinding(this);
		else
			ScreenNavigator.getInstance().popDefault();
	}

	/**
	 * The selector receives the selection only when it is not empty. An empty list is never
	 * delivered.
	 */
	private void submitSelection(CategorySelector selector, View v) {
		ArrayList<Number> selectedIdList = new ArrayList<>();
		selectedIdList.addAll(selectedIds);
		// confirmSelection runs either way, so an empty selection shows the alert instead of
		// closing.
		if (selectedIdList.size() > 0) selector.onSelectionConfirmed(selectedIdList);
		confirmSelection();
	}

	private void selectAll(View v) {
		// Clearing first makes the set hold exactly the current category IDs.
		selectedIds.clear();
		for (Category c : categories) {
			selectedIds.add(c.getCategoryID());
		}
		adapter.notifyDataSetChanged();
	}

	private void clearAll(View v) {
		selectedIds.clear();
		adapter.notifyDataSetChanged();
	}

	private static boolean consumeTouch(View view, MotionEvent event) {
		return true;
	}

	private class CategoryAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return categories.size();
		}

		@Override
		public Category getItem(int position) {
			return categories.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		private void toggleCategory(Category category, SelectCategoriesCell cell, View v) {
			long categoryId = category.getCategoryID();
			// Flips membership, then lets the cell animate to its new state; the callback
			// refreshes the whole grid once that animation finishes.
			if (selectedIds.contains(categoryId)) selectedIds.remove(categoryId);
			else selectedIds.add(categoryId);
			cell.applySelection(selectedIds.contains(categoryId), true, new ResultCallback<Void>() {
				@Override
				public void onCallback(Void t) {
					adapter.notifyDataSetChanged();
				}
			});
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SelectCategoriesCell cell = (SelectCategoriesCell) convertView;
			if (cell == null) {
				// New cells are as tall as a grid column is wide, so they come out square; for
				// example, a 180 px column gives 180 by 180 px cells.
				int colW = grid.getColumnWidth();
				cell = (SelectCategoriesCell) LayoutInflater.from(getContext()).inflate(R.layout.select_categories_cell, null);
				cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, colW));
			}

			Category c = getItem(position);
			cell.bindCategory(c);
			cell.setSelected(selectedIds.contains(c.getCategoryID()));

			CategoryAdapter self = this;
			SelectCategoriesCell finalCell = cell;
			// The click listener is set on every bind because a recycled cell may now show a
			// different category.
			cell.setOnClickListener(v -> self.toggleCategory(c, finalCell, v));
			return cell;
		}
	}

	@Override
	public void onViewDidDisappear() {
		super.onViewDidDisappear();
		// Stops the ad-block checker from reaching this screen once the screen is gone.
		AdBlockManager.getInstance(getContext()).removeDetector(adBlockChecker);
	}

	@Override
	public Drawable getDrawable(String source) {
		if ("R.drawable.select".equals(source))
			return getContext().getResources().getDrawable(R.drawable.tick_in_circle);
		if ("R.drawable.clear".equals(source))
			return getContext().getResources().getDrawable(R.drawable.x_in_circle_disabled);

		return null;
	}

	@Override
	protected void bindBinding(SelectCategoriesBaseBinding binding) {
		binding.setViewModel( this );
	}

	@Override
	protected RelativeLayout getDialogContainer() {
		return (RelativeLayout) MainActivity.getInstance().findViewById(R.id.all_fragments_container);
	}
}
