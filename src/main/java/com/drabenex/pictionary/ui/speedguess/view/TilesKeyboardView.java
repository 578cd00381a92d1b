/*
 * Builds a grid of TileView cells beside a fixed-keys panel and forwards tile, delete and trash
 * clicks to a presenter. Construction reads the grid size from XML attributes, inflates the
 * layout, binds its views, then creates rows and tiles, so the size is known before the grid is
 * built. Callers then set a presenter and fill cells with setTiles, and can show or hide single
 * cells or all of them. Clicks that arrive while no presenter is set are dropped.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;

import java.util.List;

public class TilesKeyboardView extends LinearLayout {

    private TileView[][] tiles;

    @BindView(R.id.tiles_container)
    protected LinearLayout tilesContainer;

    @BindView(R.id.fixed_keys_container)
    protected View fixedKeysView;

    private TilesKeyboardPresenter presenter;

    private int rowsCount;

    private int columnsCount;

    public TilesKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public TilesKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public TilesKeyboardView(Context context) {
        super(context);

        initDefault(context);
    }

    private void initDefault(Context context) {
        // Without attributes both counts stay 0, so the grid has no rows or columns.
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        inflateLayout(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                AppIds.ColorableProgressBarStyleable.TilesKeyboardView,
                0, 0
            );

            // Rows come from styleable index 1 and columns from index 0, each defaulting to 3; the
            // array is recycled once both are read.
            rowsCount = typedArray.getInt(1, 3);
            columnsCount = typedArray.getInt(0, 3);
            typedArray.recycle();
        }
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_tiles_keyboard, this, true);
        // Binds tilesContainer, fixedKeysView and both button handlers, which setAttributes and
        // createTiles then use.
        ButterKnife.bind(this);
        setAttributes(context);
        createTiles();
    }

    private void setAttributes(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.blue_3));
        // Width is split into columnsCount + 1 weights: the tiles container takes columnsCount and
        // the fixed keys 1, so with 3 columns the keys get a quarter of the width.
        setWeightSum(columnsCount + 1);
        fixedKeysView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void createTiles() {
        tiles = new TileView[rowsCount][columnsCount];
        // Clears earlier children so a rebuild does not stack a second grid.
        tilesContainer.removeAllViews();
        tilesContainer.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, columnsCount));
        tilesContainer.setWeightSum(rowsCount);
        for (int i = 0; i < rowsCount; i++) {
            LinearLayout rowView = createRow();
            rowView.setWeightSum(columnsCount);
            tilesContainer.addView(rowView, i);
            for (int j = 0; j < columnsCount; j++) {
                TileView tileView = createTile(i, j);
                rowView.addView(tileView);
                tileView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                // Stored at tiles[row][column] so later calls reach a cell directly by its grid
                // position.
                tiles[i][j] = tileView;
            }
        }
    }

    private LinearLayout createRow() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        layout.setOrientation(HORIZONTAL);
        return layout;
    }

    private TileView createTile(int row, int column) {
        TileView tile = new TileView(getContext());
        // The lambda captures this cell's row and column, which the presenter maps back to its
        // tile.
        tile.setOnClickListener((v) -> {
            if (presenter != null) {
                presenter.onTileClicked(row, column);
            }
        });
        return tile;
    }

    public void setPresenter(TilesKeyboardPresenter presenter) {
        this.presenter = presenter;
    }

    public void setTiles(List<KeyboardTile> tiles) {
        // Each tile's row and column must lie within the grid, or the array lookup throws.
        Stream.of(tiles).forEach((tile) -> this.tiles[tile.getRow()][tile.getColumn()].setText(tile.getText()));
    }

    @OnClick(R.id.delete_last_character_button)
    public void deleteLastCharacterClicked() {
        if (presenter != null) {
            presenter.onDeleteClicked();
        }
    }

    @OnClick(R.id.trash_button)
    public void resetTilesClicked() {
        if (presenter != null) {
            presenter.onResetRequested();
        }
    }

    public void requestClear() {
        if (presenter != null) {
            presenter.clearGuess();
        }
    }

    public void revealTile(int row, int column) {
        tiles[row][column].show();
    }

    public void concealTile(int row, int column) {
        tiles[row][column].hide();
    }

    public int getColumnsCount() {
        return columnsCount;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void revealAll() {
        for (int i = 0; i < rowsCount; ++i) {
            for (int j = 0; j < columnsCount; ++j) {
                tiles[i][j].show();
            }
        }
    }

    public void revealTiles(List<KeyboardTile> tiles) {
        Stream.of(tiles).forEach(this::revealTileAt);
    }

    private void revealTileAt(KeyboardTile tile) {
        tiles[tile.getRow()][tile.getColumn()].show();
    }
}
