package com.garrilix.common.bean.ccy;

import java.util.List;

/**
 * One question: its level number, the idiom with its blank, the characters to pick from, and what the
 * idiom means.
 */
public class QuestionsBean {
    private int question_num;
    private String idiom;
    private List<String> options;
    private String analysis;

    public int getQuestion_num() {
        return question_num;
    }

    public String getIdiom() {
        return idiom;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnalysis() {
        return analysis;
    }
}
