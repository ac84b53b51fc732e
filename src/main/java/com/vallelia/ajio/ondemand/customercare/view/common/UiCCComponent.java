package com.vallelia.ajio.ondemand.customercare.view.common;

import com.vallelia.ajio.services.data.CustomerCare.CCFaq;
import com.vallelia.ajio.services.data.CustomerCare.CCHelpInterface;

/**
 * One row of a customer-care list that is not a server item itself: its view type (the adapters
 * pick the row layout from it), a title, the FAQ question or help item it shows, and for a
 * divider its height and side margins in dp.
 */
public class UiCCComponent {

    private int type;
    private String name;
    private CCFaq.QuestionAnswer questionAnswerList;
    private CCHelpInterface qAItem;
    private int height;
    private int leftMargin;
    private int rightMargin;

    public UiCCComponent(int type) {
        this.type = type;
    }

    public UiCCComponent(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /** A divider row of the given height and side margins, in dp. */
    public UiCCComponent(int type, int height, int leftMargin, int rightMargin) {
        this.type = type;
        this.height = height;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CCFaq.QuestionAnswer getQuestionAnswerList() {
        return questionAnswerList;
    }

    public void setQuestionAnswerList(CCFaq.QuestionAnswer questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }

    public CCHelpInterface getQAItem() {
        return qAItem;
    }

    public void setQAItem(CCHelpInterface qAItem) {
        this.qAItem = qAItem;
    }

    public int getHeight() {
        return height;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }
}
