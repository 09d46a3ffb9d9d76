/*
 * Builds an ImageButton whose image is a StateListDrawable made from two instances of a Drawable
 * class named in XML, each optionally colored through ColorableDrawable. The button also carries
 * its own checked flag. setChecked refreshes the drawable state, and onCreateDrawableState adds
 * state_checked so the list picks the colored instance while checked or pressed.
 */
package controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.widget.Checkable;
import android.widget.ImageButton;

import pes.vres.R;

/**
 * Shows one drawable normally and a second, recolored instance of it when checked or pressed.
 */
public class DynamicImageButton extends ImageButton implements Checkable {
    /**
     * Kept here because ImageButton has no checked state of its own; onCreateDrawableState reads
     * it.
     */
    private boolean checked;

    public DynamicImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Loads and initializes the named class through the context class loader and calls its
     * no-argument constructor, so the class must be a Drawable with such a constructor. A null
     * name gives null, and the constructor then sets no image.
     */
    private Drawable createDrawable(String drawableClass) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return drawableClass != null ? (Drawable) Class.forName(drawableClass, true, getContext().getClassLoader()).newInstance() : null;
    }

    public DynamicImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DynamicImageButton);
            try {
                String drawableClass = ta.getString(R.styleable.DynamicImageButton_drawableClass);
                Drawable normalImage = createDrawable(drawableClass);

                if (normalImage != null) {
                    // Create the drawables with each specified color.
                    int idNormColor = ta.getResourceId(R.styleable.DynamicImageButton_normalColor, 0);
                    // Color is applied only when a resource id was given and the instance
                    // implements ColorableDrawable; otherwise it keeps its default look.
                    if (idNormColor != 0 && ColorableDrawable.class.isAssignableFrom(normalImage.getClass())) {
                        ((ColorableDrawable) normalImage)
                                .dynamicImageButtonImageSetColor(getContext().getResources().getColor(idNormColor));
                    }
                    // A second instance rather than the same one, so coloring it leaves the normal
                    // image unchanged.
                    Drawable pressedImage = createDrawable(drawableClass);
                    int idPressColor = ta.getResourceId(R.styleable.DynamicImageButton_pressedColor, 0);
                    if (idPressColor != 0 && ColorableDrawable.class.isAssignableFrom(pressedImage.getClass())) {
                        ((ColorableDrawable) pressedImage)
                                .dynamicImageButtonImageSetColor(getContext().getResources().getColor(idPressColor));
                    }

                    // Add the drawables and their appropriate states to the StateListDrawable.
                    StateListDrawable drawable = new StateListDrawable();
                    // StateListDrawable uses the first entry that matches, so the checked and
                    // pressed entries go before the wildcard, which catches every other state.
                    drawable.addState(new int[]{android.R.attr.state_checked}, pressedImage);
                    drawable.addState(new int[]{android.R.attr.state_pressed}, pressedImage);
                    drawable.addState(StateSet.WILD_CARD, normalImage);

                    // Finally, assign the StateListDrawable as the ImageView's drawable.
                    setImageDrawable(drawable);
                }
            } catch (Exception e) {
                // Any failure here, such as an unknown class name or a class that is not a
                // Drawable, is printed and leaves the button without this image.
                e.printStackTrace();
            } finally {
                // Recycled in every case once the attributes are read.
                ta.recycle();
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Makes the view rebuild its drawable state, which runs onCreateDrawableState and swaps
        // the shown image.
        refreshDrawableState();
    }

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    /** Adds state_checked while checked, so the checked entry of the image's state list applies. */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        final int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Drawables named by drawableClass implement this to take the resolved color value of
     * normalColor or pressedColor.
     */
    public interface ColorableDrawable {
        void dynamicImageButtonImageSetColor(int color);
    }
}
