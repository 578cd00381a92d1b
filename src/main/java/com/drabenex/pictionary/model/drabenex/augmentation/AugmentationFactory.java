/*
 * Turns a list of numeric strings into Augmentation objects, keeping only values strictly greater
 * than 1 and accepting a comma as the decimal separator.
 */
package com.drabenex.pictionary.model.drabenex.augmentation;

import com.annimon.stream.Stream;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.model.tool.Augmentation;

import java.util.ArrayList;
import java.util.List;

public class AugmentationFactory {

    public List<Augmentation> getAugmentationList(List<String> augmentationsDto) {
        // Null or empty input yields a new, mutable empty list.
        if (augmentationsDto != null && !augmentationsDto.isEmpty()) {
            return Stream.of(augmentationsDto)
                    .filter((Predicate<String>) this::isValid)
                    .map((Function<String, Augmentation>) this::build)
                    .toList();
        }

        return new ArrayList<>();
    }

    private Augmentation build(String augmentation) {
        // Only reached for strings that passed isValid, so this parse succeeds.
        return new Augmentation(Float.parseFloat(augmentation.replaceAll(",", ".")));
    }

    private boolean isValid(String augmentation) {
        try {
            // "1,5" becomes "1.5" and is kept, while "1" and "0,8" are dropped. An unparsable or
            // null entry throws inside the try and is dropped.
            return Float.parseFloat(augmentation.replaceAll(",", ".")) > 1f;
        } catch (Exception e) {
            return false;
        }
    }
}
