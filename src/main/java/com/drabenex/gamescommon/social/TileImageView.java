/*
 * Avatar tile that shows a big letter and a number on a tile background until a downloaded picture
 * replaces them. All three constructors call init, which inflates the tile layout into this view
 * and caches the two text views. setImageIcon puts the bitmap in the image view, makes the
 * background transparent and hides both texts.
 */
package com.drabenex.gamescommon.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drabenex.gamescommon.R;
import com.drabenex.tools.widget.CustomFontTextView;

public class TileImageView  extends RelativeLayout
{
   private CustomFontTextView numberText;
   private CustomFontTextView bigLetterText;
   
   public TileImageView(Context context) 
   {
      super(context);
   
      init();
   }
   
   public TileImageView(Context context, AttributeSet attrs) 
   {
      super(context, attrs);
      
      init();
   }
   
   public TileImageView(Context context, AttributeSet attrs, int defStyle) 
   {
      super(context, attrs, defStyle);
   
      init();
   }

   private void init()
   {
      // This view is passed as the root, so the layout's children become its own and the
      // findViewById calls below can reach them.
      inflate(getContext(), R.layout.tile_avatar_layout, this);
      
      setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
      setBackgroundResource(R.drawable.chat_tile);
      bigLetterText = ((CustomFontTextView)findViewById(R.id.tile_image_big_letter));
      numberText = ((CustomFontTextView)findViewById(R.id.tile_image_number_value));
      setFocusableInTouchMode(false);
   }
   
   public void setBigLetter(String letter)
   {
      bigLetterText.setText(letter);
   }
   
   public void setImageIcon(Bitmap image)
   {
      ImageView icon = (ImageView) findViewById(R.id.tile_image_downloaded);
      if(icon != null)
      {
         icon.setImageBitmap(image);
         // Color 0 is fully transparent, so the chat_tile background no longer shows behind the
         // picture.
         setBackgroundColor(0);
      }
      
      // Both texts are hidden even when no image view is found.
      bigLetterText.setVisibility(View.GONE);
      numberText.setVisibility(View.GONE);
   }

}
