/*
 * Holds customer-care FAQs as a list of topics, each with a name and a list of question-and-answer
 * pairs. The same QuestionAnswer type also carries FAQ search results.
 */
package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;
import java.util.List;

/**
 * Customer-care FAQs, grouped by topic; each topic holds its questions with their answers.
 */
public class CCFaq implements Serializable {
    /**
     * There are no setters, so this list and the nested ones are null until something fills the
     * private fields.
     */
    private List<Topic> topics;

    public List<Topic> getTopics() {
        return topics;
    }

    public static class Topic implements Serializable {
        private String name;
        private List<QuestionAnswer> questions;

        public String getName() {
            return name;
        }

        public List<QuestionAnswer> getQuestions() {
            return questions;
        }
    }

    /**
     * Also the element type of CCFaqSearch results, so a change here changes both.
     */
    public static class QuestionAnswer implements Serializable {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
