package com.drabenex.pictionary.model.drabenex.augmentation;

import com.c.a.a.e_2;
import com.c.a.a.g_2;
import com.drabenex.pictionary.model.tool.Augmentation;

import java.util.ArrayList;
import java.util.List;

public class AugmentationFactory {

    /**
     * Null or empty input gives an empty list. Only entries parsing to a value strictly above 1
     * are built. For example, "1,5" becomes 1.5, while "1" and "abc" are dropped.
     */
    public List<Augmentation> getAugmentationList(List<String> augmentationsDto) {
        if (augmentationsDto != null && !augmentationsDto.isEmpty()) {
            return com.c.a.g_2.a(augmentationsDto)
                    .a((g_2<String>) this::isValid)
                    .a((e_2<String, Augmentation>) this::build)
                    .f();
        }

        return new ArrayList<>();
    }

    private Augmentation build(String augmentation) {
        return new Augmentation(Float.parseFloat(augmentation.replaceAll(",", ".")));
    }

    private boolean isValid(String augmentation) {
        try {
            // A comma is read as a decimal point. Unparseable text counts as invalid instead of
            // throwing.
            return Float.parseFloat(augmentation.replaceAll(",", ".")) > 1f;
        } catch (Exception e) {
            return false;
        }
    }
}
