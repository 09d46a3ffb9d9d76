/*
 * A selectable category tile. Selection is shown by image opacity (1 selected, 0.5 not) and a tick
 * or plus badge. applySelection either applies this at once or animates the alpha, then swaps the
 * badge. setSelected is routed through the non-animated path. bindCategory sets the image and
 * name.
 */
package controls.cells;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import controls.ChangeNotifyingLayout;

import objects.Category;

import pes.vres.R;

import app.utils.AnimatorEndListener;
import app.utils.ResultCallback;

public class SelectCategoriesCell extends ChangeNotifyingLayout {

    private ImageView categoryImage;
    private ImageView checkImage;
    private TextView nameView;

    private boolean selected;

    /**
     * The badge changes only when the alpha animation ends. The callback, if any, runs after that
     * with null.
     */
    private void animateSelection(final boolean selected, final ResultCallback callback) {
        float fromValue = selected ? 0.5f : 1f;
        float toValue = selected ? 1f : 0.5f;

        ObjectAnimator aplhaAnimation = ObjectAnimator.ofFloat(categoryImage, "alpha", fromValue, toValue);
        aplhaAnimation.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                checkImage.setImageResource(selected ? R.drawable.tick_in_circle : R.drawable.plus_in_circle_disabled);

                if (callback != null) {
                    callback.onCallback(null);
                }
            }
        });
        aplhaAnimation.start();
    }

    @Override
    protected void onChildrenChanged() {
        categoryImage = (ImageView) findViewById(R.id.selectCategoriesCellCategoryImage);
        checkImage = (ImageView) findViewById(R.id.selectCategoriesCellCategoryCheck);
        nameView = (TextView) findViewById(R.id.selectCategoriesCellCategoryName);
    }

    /**
     * super.setSelected is not called, so the view's own selected state stays as it was.
     */
    @Override
    public void setSelected(boolean selected) {
        applySelection(selected, false, null);
    }

    /**
     * With animate, the animation is posted and starts on a later pass of the message queue. The
     * callback then fires only when it ends. Without animate, the alpha and badge change
     * immediately and the callback runs synchronously.
     */
    public void applySelection(final boolean selected, boolean animate, final ResultCallback<Void> callback) {
        this.selected = selected;

        if (animate) {
            post(new Runnable() {
                @Override
                public void run() {
                    animateSelection(selected, callback);
                }
            });
        } else {
            categoryImage.setAlpha(selected ? 1.f : 0.5f);
            checkImage.setImageResource(selected ? R.drawable.tick_in_circle : R.drawable.plus_in_circle_disabled);
            if (callback != null) {
                callback.onCallback(null);
            }
        }
    }

    public void bindCategory(Category category) {
        categoryImage.setImageDrawable(Category.imageForID(getContext(), category.getCategoryID()));
        nameView.setText(category.getName());
    }

    public SelectCategoriesCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
