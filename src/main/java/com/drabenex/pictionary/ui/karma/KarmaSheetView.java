/*
 * Draws the karma sheet by inflating its layout into itself over a sheet background and binding
 * child views through ButterKnife. bindKarma copies a KarmaModel's icon, title, title colors and
 * date onto those views and passes the description block to the nested KarmaDescriptionView.
 */
package com.drabenex.pictionary.ui.karma;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class KarmaSheetView extends ConstraintLayout {

    @BindView(R.id.icon_title_karma)
    protected ImageView iconTitle;

    @BindView(R.id.title_karma)
    protected TextView title;

    @BindView(R.id.title_container_karma)
    protected ViewGroup titleContainer;

    @BindView(R.id.date_karma)
    protected TextView dateKarma;

    @BindView(R.id.description_karma_view)
    protected KarmaDescriptionView karmaDescriptionView;

    public KarmaSheetView(Context context) {
        super(context);
        initViews();
    }

    public KarmaSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KarmaSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.karma_sheet_layout, this);
        // Inflating with this as root returns this view, so binding targets the just-attached
        // children.
        ButterKnife.bind(inflate);
        setBackgroundResource(R.drawable.general_sheet);
    }

    public void bindKarma(KarmaModel karma) {
        iconTitle.setImageResource(karma.getIconRes());
        title.setText(karma.getTitleRes());
        // getTitleColorRes holds a color resource id, so it is resolved to an ARGB int first; the
        // background takes a resource id directly.
        title.setTextColor(ContextCompat.getColor(getContext(), karma.getTitleColorRes()));
        titleContainer.setBackgroundResource(karma.getTitleBackgroundRes());
        // The date is the string the builder filled in with the date of the build.
        dateKarma.setText(karma.getDate());
        karmaDescriptionView.bindKarma(karma);
    }
}
