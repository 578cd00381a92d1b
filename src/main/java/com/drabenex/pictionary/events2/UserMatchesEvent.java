/*
 * Mutable event whose public UserMatchesDto field starts null and is set directly.
 */
package com.drabenex.pictionary.events2;

import com.drabenex.pictionary.model.drabenex.UserMatchesDto;

public class UserMatchesEvent
{
    public UserMatchesDto userMatches;

    public UserMatchesEvent() {
    }
}
