/* Stand-in for Appboy's Gender (the Appboy SDK is not served). */
package com.appboy.enums;

public enum Gender {
    MALE,
    FEMALE,
    OTHER,
    UNKNOWN
}
