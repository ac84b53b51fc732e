/*
 * Holds one question's id, title, type, target, category and answer choices as public fields with
 * no accessors.
 */
package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;
import java.util.ArrayList;

public class Question implements Serializable {
    public int questionId;
    public String title;
    public String type;
    public String target;
    public String category;
    public ArrayList<ResponseOption> responseOptions;
}
