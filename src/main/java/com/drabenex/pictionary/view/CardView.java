/*
 * Card layout that inflates layout_card into itself, binds its word, category and pencil image
 * views, and shows one of three pencil drawables chosen at random. Word and category text are set
 * from outside, and getWord reads the word back through TextViewUtils.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.util.ImageUtils;
import com.drabenex.pictionary.util.TextViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CardView extends RelativeLayout {


    @BindView(R.id.card_word)
    protected TextView mWord;

    @BindView(R.id.card_category)
    protected TextView mCategory;

    @BindView(R.id.card_pencil_boy)
    protected ImageView mPencilBoy;

    /**
     * Candidate images for setRandomCharacter; an empty list would make nextInt throw
     * IllegalArgumentException.
     */
    private List<Integer> pencilDrawables = new ArrayList<>(Arrays.asList(
            R.drawable.img_pick_card_picked_pencil_1,
            R.drawable.img_pick_card_picked_pencil_2,
            R.drawable.img_pick_card_picked_pencil_3
    ));

    public CardView(Context context) {
        super(context);
        init(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        // Inflation must come before ButterKnife.bind, because binding looks up child views that
        // exist only after layout_card is added. setRandomCharacter in turn needs the bound
        // mPencilBoy.
        inflate(context, R.layout.layout_card, this);
        ButterKnife.bind(this);
        setRandomCharacter();
    }

    public void setRandomCharacter() {
        // A new Random is created on each call. With three drawables, nextInt(3) returns 0, 1 or
        // 2, and each value picks one image, so repeated calls can show the same one.
        Random random = new Random();
        int randomPos = random.nextInt(pencilDrawables.size());
        mPencilBoy.setImageDrawable(ImageUtils.getDrawable(pencilDrawables.get(randomPos)));
    }

    public void setWord(String word){
        mWord.setText(word);
    }

    public String getWord() {
        return TextViewUtils.getText(mWord);
    }

    public void setCategory(String category){
        mCategory.setText(category);
    }
}
