/*
 * Collects the four Facebook fields the app has and turns them into an Appboy FacebookUser,
 * translating the app's gender enum to Appboy's. A field that is never set stays null.
 */
package com.drabenex.pictionary.appboy;

import com.appboy.enums.Gender;
import com.appboy.models.outgoing.FacebookUser;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

import java.util.Collections;

public class FacebookUserBuilder {

    private String facebookId;
    private String facebookName;
    private String email;
    private UserDTO.Gender gender;


    public static FacebookUserBuilder create() {
        return new FacebookUserBuilder();
    }

    public FacebookUserBuilder withFacebookId(String id) {
        this.facebookId = id;
        return this;
    }

    public FacebookUserBuilder withFacebookName(String name) {
        this.facebookName = name;
        return this;
    }

    public FacebookUserBuilder withEmail(String email) {
        this.email = email;
        return this;
    }

    public FacebookUserBuilder withGender(UserDTO.Gender gender) {
        this.gender = gender;
        return this;
    }

    public FacebookUser build(){
        // Besides id, name, email and gender, the constructor gets null, zero or an empty list for
        // every other slot.
        return new FacebookUser(facebookId, facebookName, null, email, null,null, toAppboyGender(gender), 0, Collections.<String>emptyList(), null);
    }

    private Gender toAppboyGender(UserDTO.Gender gender) {
        // equals is called on the constant, so a null gender falls through to the else branch. Any
        // value other than male or female maps to null.
        if(UserDTO.Gender.male.equals(gender)){
            return Gender.MALE;
        }else if(UserDTO.Gender.female.equals(gender)){
            return Gender.FEMALE;
        }else{
            return null;
        }
    }

}
