/*
 * A simple title and value row. bind localizes the key for the title and shows the bound object as
 * the value.
 */
package controls.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import base.BaseCell;

import pes.vres.R;

public class ProfileTextCell extends BaseCell {

    private TextView titleView;
    private TextView valueView;

    @Override
    protected void findViews() {
        titleView = (TextView) findViewById(R.id.profileTextCellLabel);
        valueView = (TextView) findViewById(R.id.profileTextCellValue);
    }

    /**
     * obj must be a String. Any other type throws ClassCastException.
     */
    @Override
    public void bind(String key, Object obj) {
        titleView.setText(localize(key));
        valueView.setText((String) obj);
    }

    public ProfileTextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
