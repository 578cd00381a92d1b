/*
 * Shows a karma message's main description plus up to two optional item rows, inflating its layout
 * into itself and binding child views through ButterKnife. Both item rows start hidden, and
 * bindKarma reveals one row for each description id the KarmaModel supplies.
 */
package com.drabenex.pictionary.ui.karma;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class KarmaDescriptionView extends LinearLayout {

    @BindView(R.id.description_karma)
    protected TextView description;
    @BindView(R.id.item_1_description_karma)
    protected TextView description1Karma;
    @BindView(R.id.item_2_description_karma)
    protected TextView description2Karma;
    @BindView(R.id.item_1_karma)
    protected ViewGroup item1Karma;
    @BindView(R.id.item_2_karma)
    protected ViewGroup item2Karma;

    public KarmaDescriptionView(Context context) {
        super(context);
        initViews();
    }

    public KarmaDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KarmaDescriptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public KarmaDescriptionView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews();
    }

    private void initViews() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.description_karma_layout, this);
        // Inflating with this as root returns this view, so the bind fills the annotated fields
        // from the freshly attached children.
        ButterKnife.bind(inflate);
        setOrientation(VERTICAL);

        // Hidden by default, so a model without item descriptions shows only the main text.
        item1Karma.setVisibility(GONE);
        item2Karma.setVisibility(GONE);
    }

    public void bindKarma(KarmaModel karma) {
        description.setText(karma.getDescriptionRes());
        int[] descriptionResIds = karma.getDescriptionResIds();
        // For example, the warning model carries two ids and reveals both rows, while a model
        // built without ids keeps both hidden; ids past the second are ignored, and rows are only
        // ever made visible here, never hidden again.
        if(descriptionResIds.length>0){
            item1Karma.setVisibility(VISIBLE);
            description1Karma.setText(descriptionResIds[0]);
        }
        if(descriptionResIds.length>1){
            item2Karma.setVisibility(VISIBLE);
            description2Karma.setText(descriptionResIds[1]);
        }
    }
}
