/*
 * Carries a list of CapitalDto to subscribers in a public final field that holds the list passed
 * in.
 */
package com.drabenex.pictionary.events2;

import com.drabenex.pictionary.model.drabenex.CapitalDto;

import java.util.List;

public class CapitalsEvent
{
    public final List<CapitalDto> capitals;

    public CapitalsEvent(List<CapitalDto> capitals) {
        this.capitals = capitals;
    }
}
