/*
 * Copies the non-empty fields of a UserProfileData into a map and passes that map to the instance
 * returned by AJIOApplication.getCleverTapInstance(), with gender shortened to M or F.
 */
package com.vallelia.ajio.view.login;

import android.text.TextUtils;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.services.data.user.UserProfileData;

import java.util.HashMap;

public class LoginUtil {


    /**
     * Gender is matched ignoring case, so "MALE" gives "M"; any other value, such as "other",
     * leaves the Gender key out. Names and identity are added only when non-empty, so an empty
     * profile sends an empty map.
     */
    public static void setUserProfile(UserProfileData userProfileData) {
        String gender = "";
        HashMap<String, Object> profileUpdate = new HashMap<>();
        if (userProfileData.getGenderType() != null && !userProfileData.getGenderType().isEmpty()) {
            if (userProfileData.getGenderType().equalsIgnoreCase("male")) {
                gender = "M";
                profileUpdate.put("Gender", gender);
            } else if (userProfileData.getGenderType().equalsIgnoreCase("female")) {
                gender = "F";
                profileUpdate.put("Gender", gender);
            }
        }

        if (!TextUtils.isEmpty(userProfileData.getFirstName()))
            profileUpdate.put("FirstName", userProfileData.getFirstName());

        if (!TextUtils.isEmpty(userProfileData.getLastName()))
            profileUpdate.put("LastName", userProfileData.getLastName());

        if (userProfileData.getIdentity() != null && !userProfileData.getIdentity().isEmpty())
            profileUpdate.put("Identity", userProfileData.getIdentity());
        AJIOApplication.getCleverTapInstance().b(profileUpdate);
    }


}
