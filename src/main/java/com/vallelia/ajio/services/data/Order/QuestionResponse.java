/*
 * Wraps a list of questions, which stays null until assigned.
 */
package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionResponse implements Serializable {
    public ArrayList<Question> questions;
}
