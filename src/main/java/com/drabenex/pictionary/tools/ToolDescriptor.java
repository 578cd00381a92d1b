/*
 * Describes one gameplay tool: its id and name, the strokes, color slots and augmentations it
 * offers, its icon and level drawables, and whether it is enabled and selected. Instances come
 * from the nested Builder, which checks the id and name and keeps empty lists in place of null or
 * empty ones. The selected flag is the only state that changes after construction, through select
 * and deselect. Equality goes by name alone, ignoring case.
 */
package com.drabenex.pictionary.tools;

import android.text.TextUtils;

import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.model.tool.Augmentation;

import java.util.Collections;
import java.util.List;

public class ToolDescriptor {

    private String name;
    private int id;
    private List<Stroke> strokes;
    private List<ColorSlot> colorSlots;
    private List<Augmentation> augmentations;
    private int lockedIconRes;
    private int selectedIconRes;
    private int unselectedIconRes;
    /**
     * Starts false for every new descriptor; the constructor takes no value for it.
     */
    private boolean selected = false;
    private boolean enabled;
    private int opponentIconRes;
    private int levelDrawable;
    private int altLevelDrawable;
    private int nameRes;

    /**
     * Protected, so only this package and subclasses call it directly. It stores arguments as
     * given, without the checks Builder applies.
     */
    protected ToolDescriptor( int id, String name, boolean enabled, List<Stroke> strokes, List<ColorSlot> colorSlots,
                              List<Augmentation> augmentations, int opponentIconRes, int lockedIcon,
                              int selectedIcon, int unselectedIcon, int levelDrawable, int altLevelDrawable,
                              int nameRes ) {
        this.name = name;
        this.id = id;
        this.strokes = strokes;
        this.colorSlots = colorSlots;
        this.augmentations = augmentations;
        this.enabled = enabled;
        this.opponentIconRes = opponentIconRes;
        this.lockedIconRes = lockedIcon;
        this.selectedIconRes = selectedIcon;
        this.unselectedIconRes = unselectedIcon;
        this.nameRes = nameRes;
        this.levelDrawable = levelDrawable;
        this.altLevelDrawable = altLevelDrawable;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals( Object o ) {
        // Compares names ignoring case and ignores the id, so descriptors named "Pen" and "pen"
        // are equal.
        return o instanceof ToolDescriptor && name.equalsIgnoreCase( ((ToolDescriptor)o).getName() );
    }

    @Override
    public int hashCode() {
        // Example: id 1 with name "a" gives 1 * 31 + 97 = 128.
        return id * 31 + name.hashCode();
    }

    public List<Stroke> getStrokes() {
        // Returns the stored list itself, not a copy. Lists left at the Builder default are
        // Collections.emptyList(), which rejects changes.
        return strokes;
    }

    public int getId() {
        return id;
    }

    public int getLockedIconRes() {
        return lockedIconRes;
    }

    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    public int getUnselectedIconRes() {
        return unselectedIconRes;
    }

    public int getOpponentIconRes() {
        return opponentIconRes;
    }

    public int getLevelDrawable() {
        return levelDrawable;
    }

    public int getAltLevelDrawable() {
        return altLevelDrawable;
    }

    public int getNameRes() {
        return nameRes;
    }

    public List<ColorSlot> getColorSlots() {
        return colorSlots;
    }

    public List<Augmentation> getAugmentations() {
        return augmentations;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void select() {
        // select and deselect only flip this flag, with no synchronization.
        this.selected = true;
    }

    public void deselect() {
        this.selected = false;
    }

    /**
     * Collects values with defaults of zero for resource ids, false for enabled and empty lists,
     * then passes them to the protected constructor.
     */
    public static class Builder{

        private int id;
        private String name;
        private List<ColorSlot> colorSlots = Collections.emptyList();
        private List<Stroke> strokes = Collections.emptyList();
        private List<Augmentation> augmentations = Collections.emptyList();
        private boolean enabled = false;
        private int opponentIconRes = 0;
        private int lockedIconRes = 0;
        private int selectedIconRes = 0;
        private int unselectedIconRes = 0;
        private int nameRes = 0;
        private int levelDrawable = 0;
        private int altLevelDrawable = 0;

        public Builder( int id, String name ){
            // TextUtils.isEmpty is true for a null or zero-length name. Ids below 1 are rejected
            // too, so new Builder(0, "pen") throws.
            if( TextUtils.isEmpty( name ) || id < 1 ){
                throw new RuntimeException( "Id or name invalid" );
            }
            this.id = id;
            this.name = name;
        }

        public Builder setColorSlots( List<ColorSlot> colorSlots ) {
            // A null or empty argument is ignored and the current list kept, so these setters
            // cannot clear a list that was set before.
            if( colorSlots != null && !colorSlots.isEmpty() ){
                this.colorSlots = colorSlots;
            }
            return this;
        }

        public Builder setStrokes( List<Stroke> strokes ) {
            if( strokes != null && !strokes.isEmpty() ) {
                this.strokes = strokes;
            }
            return this;
        }

        public Builder setAugmentations( List<Augmentation> augmentations ) {
            if( augmentations != null && !augmentations.isEmpty() ) {
                this.augmentations = augmentations;
            }
            return this;
        }

        public Builder setEnabled( boolean enabled ) {
            // Unlike the list setters, the scalar setters overwrite without checks, so passing 0
            // resets a resource id.
            this.enabled = enabled;
            return this;
        }

        public Builder setAltLevelDrawable( int altLevelDrawable ) {
            this.altLevelDrawable = altLevelDrawable;
            return this;
        }

        public Builder setLevelDrawable( int levelDrawable ) {
            this.levelDrawable = levelDrawable;
            return this;
        }

        public Builder setNameRes( int nameRes ) {
            this.nameRes = nameRes;
            return this;
        }

        public Builder setUnselectedIconRes( int unselectedIconRes ) {
            this.unselectedIconRes = unselectedIconRes;
            return this;
        }

        public Builder setSelectedIconRes( int selectedIconRes ) {
            this.selectedIconRes = selectedIconRes;
            return this;
        }

        public Builder setLockedIconRes( int lockedIconRes ) {
            this.lockedIconRes = lockedIconRes;
            return this;
        }

        public Builder setOpponentIconRes( int opponentIconRes ) {
            this.opponentIconRes = opponentIconRes;
            return this;
        }

        /**
         * Package-private, so only code in this package can finish a Builder. Each call makes a
         * new descriptor that shares the Builder's lists.
         */
        ToolDescriptor build(){
            return new ToolDescriptor( id, name, enabled, strokes, colorSlots, augmentations, opponentIconRes,
                    lockedIconRes,selectedIconRes, unselectedIconRes, levelDrawable, altLevelDrawable, nameRes );
        }
    }

}
