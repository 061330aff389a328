package com.quasanex.app.huov7.model;

/** Row of the editor-recommend provider; the page builds none (it shows the editor row as a ThisWeekHotGameBean). */
public class EditorRecommendGameBean {
}
