package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

/**
 * A sub-rating the user gave a product: the question (its id and title) and the answer text;
 * an unanswered question has no subQuestionText.
 */
public class UserSubRating implements Serializable {

    private int questionId;
    private String title;
    private String subQuestionText;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubQuestionText() {
        return subQuestionText;
    }

    public void setSubQuestionText(String subQuestionText) {
        this.subQuestionText = subQuestionText;
    }

}
