package com.drabenex.pictionary.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.SegmentDto;
import com.drabenex.pictionary.db.entity.DrawingEntity;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.json.SegmentJsonConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawingLocalStoreTest {

    private static DrawingDto drawing(int segments) {
        List<SegmentDto> list = new ArrayList<>();
        for (int i = 0; i < segments; i++) {
            SegmentDto segment = new SegmentDto();
            segment.setIndex(i);
            segment.setColor("ff0000");
            segment.setCurve("0,0 10,10 20,20 30,30 40,40 50,50 60,60 70,70 80,80 90,90");
            list.add(segment);
        }
        DrawingDto dto = new DrawingDto();
        dto.setCanvasSize(480);
        dto.setSketchUrl("sketch");
        dto.setSegmentDtos(list);
        return dto;
    }

    @Test
    public void drawingsAreStoredInTheDatabaseAndLargeSegmentsSpillToACacheFile() {
        Context context = RuntimeEnvironment.getApplication();
        File cache = context.getCacheDir();
        DaoSessionHolder holder = new DaoSessionHolder(context);
        DrawingLocalStore store = new DrawingLocalStore(holder, cache,
                new DrawingConverter(new SegmentJsonConverter()), new FileTextStorage(cache));

        store.save(7L, drawing(3));
        DrawingDto small = store.load(7L);
        assertEquals(3, small.getSegmentDtos().size());
        assertEquals(480, small.getCanvasSize());
        assertFalse(new File(cache, "7").exists());

        // Over 2 MB of segment text goes to cacheDir/<id>; the row keeps an empty text.
        store.save(8L, drawing(20000));
        assertTrue(new File(cache, "8").exists());
        DrawingEntity row = holder.getSession().getDrawingDao().load(8L);
        assertEquals("", row.getSegments());
        assertEquals(20000, store.load(8L).getSegmentDtos().size());

        // Saving again under the same id replaces the row.
        store.save(7L, drawing(1));
        assertEquals(1, store.load(7L).getSegmentDtos().size());

        store.delete(7L);
        assertNull(store.load(7L));
    }

    @Test
    public void aLargeDrawingWhoseCacheFileCannotBeWrittenLeavesTheStoredDrawing() {
        Context context = RuntimeEnvironment.getApplication();
        DrawingLocalStore store = new DrawingLocalStore(new DaoSessionHolder(context), context.getCacheDir(),
                new DrawingConverter(new SegmentJsonConverter()), new FileTextStorage(new File(context.getCacheDir(), "missing")));

        store.save(9L, drawing(3));
        store.save(9L, drawing(20000));
        assertEquals(3, store.load(9L).getSegmentDtos().size());
    }
}
