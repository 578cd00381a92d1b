/*
 * An ArrayAdapter that puts each item's drawable, scaled to 32 dp tall, to the left of the row's
 * text1 view.
 */
package com.drabenex.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class DrawableItemAdapter<T extends DrawableItem> extends ArrayAdapter<T> {

    public DrawableItemAdapter(Context context, int spinnerLayout, int resourceId, List<T> items) {
        super(context, spinnerLayout, resourceId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        TextView textView = (TextView) view.findViewById(android.R.id.text1);


        DrawableItem item = (DrawableItem) getItem(position);

        Drawable drawable = item.getDrawable(getContext());

        // scale the drawable to a height of 32dp, keeping its aspect ratio
        int newDrawHeight = 32;
        // The width keeps the aspect ratio using integer math, then both sizes go from dp to px
        // with rounding. Example: a 64 by 48 drawable is 32*64/48 = 42 dp wide, and at density 2
        // its bounds are 84 by 64 px.
        int newDrawWidth = newDrawHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0,
                (int) (newDrawWidth * getContext().getResources().getDisplayMetrics().density + 0.5f),
                (int) (newDrawHeight * getContext().getResources().getDisplayMetrics().density + 0.5f));


        // setCompoundDrawables uses the bounds just set, not the drawable's intrinsic size.
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding((int) (5 * getContext().getResources().getDisplayMetrics().density + 0.5f));

        return view;

    }
}
