/*
 * Converts between a stored row and a timed word list. The words are stored as a JSON string
 * array, and the timeout is spread across separate fields. Reading rebuilds a Timeout from the
 * row's ttl, unit and last-update values. Writing passes the timeout's start time, duration and
 * unit name to the row constructor.
 */
package com.drabenex.pictionary.db.entity.converter;

import com.drabenex.pictionary.db.entity.AmplitudeEventsToSampleEntity;
import com.drabenex.pictionary.timer.TimedWordList;
import com.drabenex.pictionary.timer.Timeout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AmplitudeEventsToSampleConverter {

    private Gson gson = new Gson();

    private List<String> parseStringList(String list) {
        // The TypeToken keeps the ArrayList<String> element type available to Gson at runtime,
        // which a plain class literal cannot do.
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return gson.fromJson(list, listType);
    }

    private String serializeStringList(List<String> list) {
        return gson.toJson(list);
    }

    public TimedWordList toDto(AmplitudeEventsToSampleEntity entity) {
        // Built before the word list, so the list and its timeout both come from the same row.
        Timeout timeout = new Timeout(entity.getTtl(), entity.getUnit(), entity.getLastUpdate());
        return new TimedWordList(parseStringList(entity.getList()), timeout);
    }

    public AmplitudeEventsToSampleEntity toEntity(TimedWordList wordList) {
        // The arguments must follow the entity constructor's order: serialized words, then start
        // time, duration and unit name.
        return new AmplitudeEventsToSampleEntity(serializeStringList(wordList.getWords()),
                wordList.getTimeout().getStartTime(), wordList.getTimeout().getDuration(), wordList.getTimeout().getUnitName());
    }

}
