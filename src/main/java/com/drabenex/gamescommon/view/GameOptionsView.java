/*
 * A row of GameOptionButtons, one per GameOption, that shows only the options a screen asks for
 * and turns taps into calls on a GameOptionListener. init inflates the layout and maps each option
 * to its button. setGameOptions then hides every button, shows and activates the requested ones
 * and installs the listener, and onClick maps the tapped button's id to the matching listener
 * method. The row background setters pick the drawable that fits the row's position in a stack.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.drabenex.gamescommon.AppResources;

import java.util.HashMap;
import java.util.Map;

public class GameOptionsView extends LinearLayout implements View.OnClickListener {

    public enum GameOption {
        PROFILE, CHAT, POKE, REJECT, RESIGN, DELETE, REMATCH, PUBLISH
    };

    public interface GameOptionListener {
        void onProfile();
        void onChat();
        void onPoke();
        void onReject();
        void onResign();
        void onDelete();
        void onRematch();
        void onPublish();
    }

    /**
     * Filled by init with every option; stays empty in edit mode, where init returns early.
     */
    private Map<GameOption, GameOptionButton> buttons = new HashMap<GameOption, GameOptionButton>();
    private GameOptionListener listener;

    public GameOptionsView(Context context) {
        super(context);
        init(context);
    }

    public GameOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        // In the layout editor preview nothing is inflated or bound.
        if (isInEditMode()) return;
        inflate(context, AppResources.Layout2.game_options_layout, this);
        buttons.put(GameOption.PROFILE, (GameOptionButton) findViewById(AppResources.Id.game_option_profile));
        buttons.put(GameOption.CHAT, (GameOptionButton) findViewById(AppResources.Id.game_option_chat));
        buttons.put(GameOption.POKE, (GameOptionButton) findViewById(AppResources.Id.game_option_poke));
        buttons.put(GameOption.REJECT, (GameOptionButton) findViewById(AppResources.Id.game_option_reject));
        buttons.put(GameOption.RESIGN, (GameOptionButton) findViewById(AppResources.Id.game_option_resign));
        buttons.put(GameOption.DELETE, (GameOptionButton) findViewById(AppResources.Id.game_option_delete));
        buttons.put(GameOption.REMATCH, (GameOptionButton) findViewById(AppResources.Id.game_option_rematch));
        buttons.put(GameOption.PUBLISH, (GameOptionButton) findViewById(AppResources.Id.game_option_publish));
        for (GameOption option : buttons.keySet()) {
            buttons.get(option).setOnClickListener(this);
        }
        // Clicks are handled per button; the container itself gets no click listener.
        this.setOnClickListener(null);
    }

    /**
     * Each call replaces the listener and the visible set. Example: PROFILE and CHAT leave those
     * two VISIBLE and active and the other six GONE, so they take no room. Repeating an option is
     * harmless, and with no options every button is hidden.
     */
    public void setGameOptions(GameOptionListener listener, GameOption... options) {
        this.listener = listener;
        for (GameOption option : buttons.keySet()) {
            buttons.get(option).setVisibility(GONE);
        }
        for (GameOption option : options) {
            buttons.get(option).setVisibility(VISIBLE);
            buttons.get(option).setActive();
        }
    }

    /**
     * Sets a button's label at run time, replacing the text from XML.
     */
    public void setText(GameOption opt, String text){
    	buttons.get(opt).setText(text);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are ignored; the id chain covers each of the eight option
        // buttons.
        if (listener != null) {
            int id = view.getId();
            //Icons presses
            if (id == AppResources.Id.game_option_profile) {
                listener.onProfile();
            } else if (id == AppResources.Id.game_option_chat) {
                listener.onChat();
            } else if (id == AppResources.Id.game_option_poke) {
                listener.onPoke();
            } else if (id == AppResources.Id.game_option_reject) {
                listener.onReject();
            } else if (id == AppResources.Id.game_option_resign) {
                listener.onResign();
            } else if (id == AppResources.Id.game_option_delete) {
                listener.onDelete();
            } else if (id == AppResources.Id.game_option_rematch) {
                listener.onRematch();
            } else if (id == AppResources.Id.game_option_publish) {
                listener.onPublish();
            }

        }

    }

    /**
     * The top, middle, bottom and only-row variants choose the background drawable by the row's
     * place in a group.
     */
    public void setBottomRowBackground(){
        setBackgroundResource(AppResources.DrawableResources.item_bottom_options_background);
    }
    public void setTopRowBackground(){
        setBackgroundResource(AppResources.DrawableResources.item_top_options_background);
    }
    public void setMiddleRowBackground(){
        setBackgroundResource(AppResources.DrawableResources.item_options_background);
    }
    public void setOnlyOneRowBackground(){
        setBackgroundResource(AppResources.DrawableResources.item_only_options_background);
    }
}
