/*
 * Builds the "ltm_err" report. content is appended raw after errid, so it can carry its own
 * caret-separated pairs.
 */
package com.alipay.mapp.content.client.analysis;

public class LTMErrorAnalysis extends ClientBaseAnalysis{

    public static final String ERR_INVALID_TEMPLATE = "inv_tmp";

    public String errid;
    public String content;

    public LTMErrorAnalysis() {
        super("ltm_err");
    }

    @Override
    public String getAnalysisContent() {
        return String.format("errid=%s^%s",
                errid,
                content);
    }
}
