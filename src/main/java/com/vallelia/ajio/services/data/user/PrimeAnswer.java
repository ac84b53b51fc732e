/*
 * Holds one public answer string, readable through a getter; it has no setter.
 */
package com.vallelia.ajio.services.data.user;

public class PrimeAnswer {

    public String answer;

    /* Getter methods section */
    public String getAnswer ()
    {
        return answer;
    }
}
