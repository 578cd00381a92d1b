/*
 * Orders users by unformatted name with the given Collator and puts users with empty or missing
 * names after named ones.
 */
package com.drabenex.gamescommon.findfriend;

import android.text.TextUtils;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

import java.text.Collator;
import java.util.Comparator;

public class UserNameComparator implements Comparator {

    private Collator collator;

    @Override
    public int compare(Object first, Object second) {
        return compareNames((UserDTO) first, (UserDTO) second);
    }

    @Override
    public boolean equals(Object object) {
        return false;
    }

    /**
     * The collator sets the ordering rules applied to each pair of named users.
     */
    public UserNameComparator(Collator collator) {
        this.collator = collator;
    }
    public int compareNames(UserDTO user1, UserDTO user2) {
        String name1 = user1.getNameUnformatted();
        String name2 = user2.getNameUnformatted();
        // Example: a named user against an unnamed one gives -1, the reverse gives 1, and two
        // unnamed users give 0.
        if (!TextUtils.isEmpty(name1) && !TextUtils.isEmpty(name2))
            return collator.compare(name1, name2);
        else if (!TextUtils.isEmpty(name1) && TextUtils.isEmpty(name2))
            return -1;
        else if (TextUtils.isEmpty(name1) && !TextUtils.isEmpty(name2))
            return 1;
        else
            return 0;
    }
}
