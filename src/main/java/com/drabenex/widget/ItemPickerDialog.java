/*
 * Builds a list dialog for picking one item: it can sort the items by their text, shows them with
 * their drawables through DrawableItemAdapter, and reports the tapped item to a listener. The
 * constructor builds the dialog once, and show then displays it.
 */
package com.drabenex.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.drabenex.widget.adapter.DrawableItem;
import com.drabenex.widget.adapter.DrawableItemAdapter;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ItemPickerDialog<T extends DrawableItem> {
    public interface ItemSelectListener<T> {
        void onItemSelected(T item);
    }


    private AlertDialog dialog;

    public ItemPickerDialog(Context context,
                            final List<T> items,
                            final ItemSelectListener<T> listener,
                            boolean shouldSort) {
        AlertDialog.Builder builder = createBuilder(context);
        // Sorts the caller's list in place. Primary strength compares base letters only, so
        // differences in case and accents don't change the order.
        if ( shouldSort ) {
            Collator collator = Collator.getInstance();
            collator.setStrength( Collator.PRIMARY );
            Collections.sort(items, new CollatorComparator( collator ) );
        }
        builder.setAdapter(new DrawableItemAdapter<T>(context, android.R.layout.select_dialog_item, android.R.id.text1, items), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // which indexes the same list the adapter shows, so the reported item matches the
                // tapped row even after sorting. Cancelling reports nothing to the listener.
                listener.onItemSelected(items.get(which));
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            
            public void onCancel(DialogInterface dialog) {
            }
        });

        dialog = builder.create();
    }

    private AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public void show() {
        dialog.show();
    }

    public class CollatorComparator implements Comparator<T> {

        private Collator collator;
        
        public CollatorComparator(Collator collator) {
            this.collator = collator;
        }
        
        @Override
        public int compare(T lhs, T rhs) {
            return compareItems(lhs, rhs);
        }

        @Override
        public boolean equals(Object object) {
            return false;
        }
        
        public int compareItems( T lhs, T rhs ) {
            // ArrayAdapter also labels rows with each item's toString, so the sort order matches
            // the visible text.
            return collator.compare( lhs.toString(), rhs.toString());
        }
    }
    
}
