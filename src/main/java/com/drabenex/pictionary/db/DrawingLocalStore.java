/*
 * Saves and loads drawings through DrawingDao, converting between DrawingDto and DrawingEntity
 * with DrawingConverter. When the segments text is over 2 MiB in UTF-8, save writes it to a file
 * named after the id and stores the row with empty segments. load then reads the text back from a
 * file of that name in cacheDirectory, so cacheDirectory must be the directory FileTextStorage
 * writes to.
 */
package com.drabenex.pictionary.db;

import android.text.TextUtils;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.db.entity.DaoSession;
import com.drabenex.pictionary.db.entity.DrawingDao;
import com.drabenex.pictionary.db.entity.DrawingEntity;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class DrawingLocalStore {

    private DrawingConverter converter;
    private File cacheDirectory;
    private FileTextStorage fileStorage;
    private DaoSessionHolder sessionHolder;

    public DrawingLocalStore(DaoSessionHolder daoSessionHolder, File cacheDirectory, DrawingConverter converter, FileTextStorage fileStorage) {
        this.sessionHolder = daoSessionHolder;
        this.cacheDirectory = cacheDirectory;
        this.converter = converter;
        this.fileStorage = fileStorage;
    }

    public DrawingDto load(Long sketchId) {
        DaoSession session = sessionHolder.getSession();

        // sketchId is the _id primary key, so unique() gives at most one row, or null when nothing
        // was saved under this id.
        DrawingEntity drawingEntity = session
                .getDrawingDao()
                .queryBuilder()
                .where(DrawingDao.Properties.sketchId.eq(sketchId))
                .unique();

        File file = new File(cacheDirectory, sketchId.toString());

        if (drawingEntity != null) {
            if (!TextUtils.isEmpty(drawingEntity.getSegments())) {
                return converter.toDto(drawingEntity);

            } else {
                if (file.exists()) {
                    // readFile ends every line with '\n', so "a\nb" comes back as "a\nb\n".
                    String segments = fileStorage.readFile(file);
                    drawingEntity.setSegments(segments);
                    return converter.toDto(drawingEntity);
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    public void save(Long id, DrawingDto drawingDto) {
        DrawingEntity entity = converter.toEntity(drawingDto);
        // The caller's id becomes the row key and replaces any id the converter set.
        entity.setId(id);

        // Large segment data goes to a cache file instead of the database row
        if (exceedsSizeLimit(entity)) {
            // Must be written before the segments are cleared below, or the text would be lost. A
            // row over the limit cannot be read back, so if the file fails the stored row stays.
            if (!fileStorage.writeContent(id, entity.getSegments())) {
                return;
            }
            entity.setSegments("");
        }
        // insertOrReplace overwrites any row already stored under this id.
        sessionHolder.getSession().insertOrReplace(entity);
    }

    public void delete(Long id) {
        getDrawingDao().deleteByKey(id);
    }

    private DrawingDao getDrawingDao() {
        return sessionHolder.getSession().getDrawingDao();
    }

    private boolean exceedsSizeLimit(DrawingEntity entity) {
        // The limit is 2,097,152 bytes. For example, 800,000 characters of 3 UTF-8 bytes each make
        // 2,400,000 bytes and go to the file, even though the character count is under the limit.
        return utf8Length(entity) > 1024 * 1024 * 2;
    }

    private int utf8Length(DrawingEntity drawingEntity) {

        try {
            return drawingEntity.getSegments().getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
    }
}
